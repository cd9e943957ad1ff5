/*
 * Supplies a pager with 20 question pages, each built from its position: scenario 0 gives
 * QuestionFragment pages and any other value gives QuestionTrueFalseFragment pages, titled with
 * 1-based numbers.
 */
package ru.lanviza.roadsigns.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.lanviza.roadsigns.quiz.QuestionFragment
import ru.lanviza.roadsigns.quiz.QuestionTrueFalseFragment

class SectionPagerAdapter(fm: FragmentManager, private val scenario : Int)
    : FragmentStatePagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence {
        return "${position + 1}"
    }

    override fun getItem(position: Int): Fragment {
        return when (scenario) {
            0 -> QuestionFragment.newInstance(position)
            else -> QuestionTrueFalseFragment.newInstance(position)
        }
    }

    override fun getCount() = 20

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged instead
     * of keeping existing fragments.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
