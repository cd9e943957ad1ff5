/*
 * Shows road signs one per page in a ViewPager fed by SignPagerAdapter. It starts at the sign id
 * passed in the intent, and the menu can jump to the first sign of any of eight groups. Pager
 * positions include extra pages placed every RoadSignsApp.adsInterval signs, so onCreate and
 * scrollToSignGroup convert a list index to a page index before setting currentItem.
 * onPageSelected keeps the title in sync and, when the screen was opened with opener id 1, records
 * each viewed sign as the last seen one.
 */
package ru.lanviza.roadsigns.activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import kotlin.math.floor

import ru.lanviza.roadsigns.BaseActivity
import ru.lanviza.roadsigns.DepthPageTransformer
import ru.lanviza.roadsigns.R
import ru.lanviza.roadsigns.RoadSignsApp
import ru.lanviza.roadsigns.ResourceIds
import ru.lanviza.roadsigns.adapters.SignPagerAdapter

class SignActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    companion object {
        /**
         * openerId defaults to 0; passing 1 turns on the purple toolbar and last-seen tracking.
         */
        fun start(context: Context, signId: Int, openerId: Int = 0) {
            val intent = Intent(context, SignActivity::class.java)
            intent.putExtra("arg_sign_id", signId)
            intent.putExtra("arg_opener_id", openerId)
            context.startActivity(intent)
        }
    }

    /**
     * Copied from the intent in onCreate and read later by onPageSelected; only the value 1
     * changes behaviour.
     */
    private var openerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign)

        setSupportActionBar(findViewById(ResourceIds.toolbar)) // toolbar
        with(supportActionBar) {
            this?.title = ""
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeButtonEnabled(true)
        }

        // A missing sign id falls back to 1.
        val signId = intent.getIntExtra("arg_sign_id", 1)
        openerId = intent.getIntExtra("arg_opener_id", 0)
        if (openerId == 1) {
            with(supportActionBar) {
                this?.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            this@SignActivity,
                            R.color.colorPurple
                        )
                    )
                )
            }
        }

        val signs = RoadSignsApp.appData.signs
        // Index in the app's sign list, or -1 when no sign has this id, because indexOf finds no
        // null element.
        val signPosition = signs.indexOf(signs.firstOrNull { it.id == signId })

        with(findViewById<ViewPager>(ResourceIds.viewPager)) {
            // The adapter is attached before currentItem is set, so the jump has pages to land on.
            // The listener is added before the jump, so the jump reaches onPageSelected, which
            // fills in the title.
            this.adapter = SignPagerAdapter(this@SignActivity.supportFragmentManager)
            this.setPageTransformer(false, DepthPageTransformer())
            this.addOnPageChangeListener(this@SignActivity)

            // Adds one page for each full adsInterval block before the sign. With an interval of
            // 10, list index 23 becomes page 23 + floor(2.3) = 25.
            this.currentItem = signPosition +
                    floor(signPosition.toFloat() / RoadSignsApp.adsInterval).toInt()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * The title falls back to an empty string when the adapter or its title is null. getSignId may
     * return null for a position, and then nothing is recorded.
     */
    override fun onPageSelected(pos: Int) {
        findViewById<AppCompatTextView>(ResourceIds.titleTextView).text =
            findViewById<ViewPager>(ResourceIds.viewPager).adapter
                ?.getPageTitle(pos) ?: ""

        if (openerId == 1) {
            (findViewById<ViewPager>(ResourceIds.viewPager).adapter as? SignPagerAdapter)
                ?.getSignId(pos)?.let { signId ->
                RoadSignsApp.setLastSeenSign(this, signId)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.sign_group_menu, menu)
        return true
    }

    /**
     * Each group item maps to its group number; every item, including unknown ones, is reported as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_group_1 -> {
                scrollToSignGroup(1)
            }
            R.id.action_group_2 -> {
                scrollToSignGroup(2)
            }
            R.id.action_group_3 -> {
                scrollToSignGroup(3)
            }
            R.id.action_group_4 -> {
                scrollToSignGroup(4)
            }
            R.id.action_group_5 -> {
                scrollToSignGroup(5)
            }
            R.id.action_group_6 -> {
                scrollToSignGroup(6)
            }
            R.id.action_group_7 -> {
                scrollToSignGroup(7)
            }
            R.id.action_group_8 -> {
                scrollToSignGroup(8)
            }
        }
        return true
    }

    /**
     * Finds the first sign whose group matches and converts its list index to a page index the
     * same way onCreate does. A group with no signs gives index -1 and so a negative page index.
     */
    private fun scrollToSignGroup(groupId: Int) {
        val signs = RoadSignsApp.appData.signs
        val signPosition = signs.indexOf(signs.firstOrNull { it.group == groupId })
        with(findViewById<ViewPager>(ResourceIds.viewPager)) {
            this.currentItem = signPosition +
                    floor(signPosition.toFloat() / RoadSignsApp.adsInterval).toInt()
        }
    }
}
