/*
 * Maps pager positions onto the app's sign list with ad pages placed between them. getItem,
 * getSignId and getPageTitle all use one formula: position p is an ad when p+1 is a multiple of
 * adsInterval+1, and otherwise it shows sign index p minus the number of ads before it. With
 * adsInterval 3, positions 0 to 2 are signs 0 to 2, position 3 is an ad, and position 4 is sign 3.
 */
package ru.lanviza.roadsigns.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.lanviza.roadsigns.RoadSignsApp
import ru.lanviza.roadsigns.quiz.AdsFragment
import ru.lanviza.roadsigns.quiz.SignFragment
import kotlin.math.floor

// An ad page follows every adsInterval sign pages
class SignPagerAdapter(fm: FragmentManager)  : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        val signsCount = RoadSignsApp.appData.signs.size
        // Adds one page for each full group of adsInterval signs. For example, 10 signs with
        // interval 3 give 10+3 = 13 pages, with ads at positions 3, 7 and 11.
        return signsCount + floor(signsCount.toFloat() / RoadSignsApp.adsInterval).toInt()
    }

    override fun getItem(position: Int): Fragment {
        val index = position + 1

        return if (index % (RoadSignsApp.adsInterval + 1) == 0) {
            AdsFragment()
        } else {
            val adjustedIndex = position - floor(index.toFloat() / (RoadSignsApp.adsInterval + 1)).toInt()
            SignFragment.newInstance(RoadSignsApp.appData.signs[adjustedIndex].id)
        }
    }

    /**
     * Returns null for ad positions, so callers can tell ads from signs without creating a
     * fragment.
     */
    fun getSignId(position: Int) : Int? {
        val index = position + 1

        return if (index % (RoadSignsApp.adsInterval + 1) == 0) {
            null
        } else {
            val adjustedIndex = position - floor(index.toFloat() / (RoadSignsApp.adsInterval + 1)).toInt()
            RoadSignsApp.appData.signs[adjustedIndex].id
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        val index = position + 1
        return if (index % (RoadSignsApp.adsInterval + 1) == 0) {
            "Реклама"
        } else {
            val adjustedIndex = position - floor(index.toFloat() / (RoadSignsApp.adsInterval + 1)).toInt()
            "Знак ${RoadSignsApp.appData.signs[adjustedIndex].sign}"
        }
    }

    /**
     * Makes the pager rebuild every page on notifyDataSetChanged, so a changed sign list or
     * interval is picked up.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
