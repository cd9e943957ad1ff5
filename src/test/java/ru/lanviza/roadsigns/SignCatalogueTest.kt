/*
 * Checks the sign list and the sign viewer against RoadSignsApp.appData. The list interleaves a
 * disabled header per group with that group's signs in weight order and can jump to a group. The
 * viewer's pager holds one page per sign plus an ad page after every adsInterval signs. The
 * signActivity helper starts SignActivity through SignActivity.start from a main screen and builds
 * it from the recorded intent, with an opener id that picks the viewer's mode. The learn-mode test
 * shows the last sign seen being stored and then reused by the main screen's learn button.
 */
package ru.lanviza.roadsigns

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.lanviza.roadsigns.activities.SignActivity
import ru.lanviza.roadsigns.activities.SignsListActivity
import ru.lanviza.roadsigns.adapters.SignAdapter
import ru.lanviza.roadsigns.adapters.SignPagerAdapter

@RunWith(RobolectricTestRunner::class)
class SignCatalogueTest {
    private val signs get() = RoadSignsApp.appData.signs

    /**
     * Opener id 1 is the value the learn button sends, as the learn-mode test checks; the default
     * 0 gives the plain viewer.
     */
    private fun signActivity(signId: Int, openerId: Int = 0): SignActivity {
        val opener = Robolectric.setupActivity(MainActivity::class.java)
        SignActivity.start(opener, signId, openerId)
        val intent = shadowOf(opener).nextStartedActivity
        return Robolectric.buildActivity(SignActivity::class.java, intent).setup().get()
    }

    private fun SignActivity.title() = findViewById<AppCompatTextView>(ResourceIds.titleTextView).text.toString()
    private fun SignActivity.pager() = findViewById<ViewPager>(ResourceIds.viewPager)

    @Test
    fun listShowsGroupsWithTheirSignsJumpsToAGroupAndOpensASign() {
        val activity = Robolectric.setupActivity(SignsListActivity::class.java)
        val listView = activity.findViewById<ListView>(ResourceIds.listView)
        val adapter = listView.adapter as SignAdapter

        assertEquals("Предупреждающие знаки", (adapter.getView(0, null, listView) as TextView).text.toString())
        // Header rows are disabled, so taps on them do nothing.
        assertFalse(adapter.isEnabled(0))
        val row = adapter.getView(1, null, listView)!!
        // The row text is a Spanned whose only bold span covers just the sign number before the
        // title.
        val text = row.findViewById<TextView>(R.id.textView).text as Spanned
        assertEquals("1.1 Железнодорожный переезд со шлагбаумом", text.toString())
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals("1.1", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
        // 1.11.1 has two images, shown side by side
        val twoImages = adapter.getView(4, null, listView)!!
        assertEquals(View.VISIBLE, twoImages.findViewById<View>(R.id.imageViewB).visibility)
        assertEquals(View.GONE, twoImages.findViewById<View>(R.id.imageViewC).visibility)

        // each group's header comes before its signs, in weight order
        val expected = RoadSignsApp.appData.groups!!.flatMap { group ->
            listOf(group.title) + signs.filter { it.group == group.id }.sortedBy { it.weight }.map { it.title }
        }
        // Every row, header or sign, is a SignAdapter.ListItem with a title, so list positions
        // line up with the expected flat list.
        assertEquals(expected, (0 until adapter.count).map { (adapter.getItem(it) as SignAdapter.ListItem).title })

        shadowOf(activity).clickMenuItem(R.id.action_group_3)
        // The jump to the group is handled through the main looper, so queued work is run before
        // the list position is read.
        ShadowLooper.idleMainLooper()
        // Row 12 is group 3's header: two earlier headers and the ten signs of groups 1 and 2 come
        // before it.
        assertEquals(12, adapter.findGroupPosition(3))
        assertEquals(12, listView.firstVisiblePosition)

        // Position 1 is the first sign row; its sign id 1 reaches the viewer as the arg_sign_id
        // extra.
        shadowOf(listView).performItemClick(1)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SignActivity::class.java.name, started.component?.className)
        assertEquals(1, started.getIntExtra("arg_sign_id", 0))
    }

    @Test
    fun viewerOpensAtTheSignPastAnAdPageAndJumpsToAGroup() {
        // the 11th sign (3.1) comes after ten signs and one ad page
        val activity = signActivity(signs[10].id)
        assertEquals(11, activity.pager().currentItem)
        assertEquals("Знак 3.1", activity.title())
        assertEquals("Реклама", activity.pager().adapter!!.getPageTitle(10))

        shadowOf(activity).clickMenuItem(R.id.action_group_5)
        // Page 20 for sign 5.1 means 19 sign pages and the single ad page at 10 come before it.
        assertEquals(20, activity.pager().currentItem)
        assertEquals("Знак 5.1", activity.title())

        // a page beyond the neighbours of the one shown is left as it is
        val farPage = View(activity)
        DepthPageTransformer().transformPage(farPage, 2f)
        assertEquals(1f, farPage.scaleX)
    }

    @Test
    fun learnModeRemembersTheLastSignSeenAndMainReopensThere() {
        // Opener id 1 selects learn mode, which colours the toolbar purple and stores each sign
        // page shown as the last one seen.
        val activity = signActivity(signs[6].id, openerId = 1)
        val bar = activity.findViewById<Toolbar>(ResourceIds.toolbar).background as ColorDrawable
        assertEquals(ContextCompat.getColor(activity, R.color.colorPurple), bar.color)
        assertEquals(signs[6].id, RoadSignsApp.getLastSeenSign(activity))

        activity.pager().currentItem = 7
        assertEquals(signs[7].id, RoadSignsApp.getLastSeenSign(activity))
        activity.pager().currentItem = 10 // the ad page is no sign
        assertEquals("Реклама", activity.title())
        // The ad page stores nothing, so the last sign seen stays at the 8th sign.
        assertEquals(signs[7].id, RoadSignsApp.getLastSeenSign(activity))

        val main = Robolectric.setupActivity(MainActivity::class.java)
        // The learn button reopens the viewer at the stored sign, again with opener id 1.
        main.findViewById<View>(ResourceIds.btnLearnSigns).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SignActivity::class.java.name, started.component?.className)
        assertEquals(signs[7].id, started.getIntExtra("arg_sign_id", 0))
        assertEquals(1, started.getIntExtra("arg_opener_id", 0))
    }

    @Test
    fun everySignHasOnePageAndAnAdFollowsEveryTenSigns() {
        val activity = signActivity(signs[0].id)
        val adapter = activity.pager().adapter as SignPagerAdapter
        // With 36 signs and an interval of 10 this gives 36 + 3 = 39 pages; the division rounds
        // down, so no ad follows the last six signs.
        assertEquals(signs.size + signs.size / RoadSignsApp.adsInterval, adapter.count)

        // getSignId returns null on ad pages, so dropping the nulls must leave the sign ids in
        // catalogue order.
        val pagesOfSigns = (0 until adapter.count).mapNotNull { adapter.getSignId(it) }
        assertEquals(signs.map { it.id }, pagesOfSigns)
        (0 until adapter.count).filter { adapter.getSignId(it) == null }.forEach {
            // Ad pages sit at every (adsInterval + 1)th position: with an interval of 10 these are
            // pages 10, 21 and 32.
            assertEquals(0, (it + 1) % (RoadSignsApp.adsInterval + 1))
        }
        // the viewer's own sign-to-page rule lands on each group's first sign, past every ad page
        for (group in 1..8) {
            // Menu ids are looked up by name, so action_group_1 through action_group_8 must all
            // exist in the menu.
            shadowOf(activity).clickMenuItem(activity.resources.getIdentifier("action_group_$group", "id", activity.packageName))
            assertEquals(signs.first { it.group == group }.id, adapter.getSignId(activity.pager().currentItem))
        }
    }
}
