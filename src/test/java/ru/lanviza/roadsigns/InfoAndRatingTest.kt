/*
 * Exercises the info screen and the main screen's rate button under Robolectric. Each test taps a
 * view or menu item, then reads the intent Robolectric recorded as the next started activity and
 * checks its action, data and extras. The installApp helper registers a package and a launcher
 * entry in the shadow package manager so the info screen sees that app as installed. The share
 * test registers a plain-text SEND target the same way. The rating test relies on state that
 * outlives one MainActivity and is read by a second one in the same test.
 */
package ru.lanviza.roadsigns

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.lanviza.roadsigns.activities.InfoActivity

@RunWith(RobolectricTestRunner::class)
class InfoAndRatingTest {
    /**
     * Taps a view and returns the intent it started, or null when nothing started;
     * nextStartedActivity removes the intent it returns, so each tap's result is read once.
     */
    private fun InfoActivity.click(id: Int): Intent? {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Both registrations are needed: the PackageInfo makes the package known, and the resolve
     * entry answers a MAIN/LAUNCHER query limited to that package, so a lookup of its launch
     * intent finds an activity.
     */
    private fun installApp(packageName: String) {
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.installPackage(PackageInfo().also { it.packageName = packageName })
        val launcher = ResolveInfo().also {
            it.activityInfo = ActivityInfo().also { info -> info.packageName = packageName; info.name = "$packageName.Main" }
        }
        packageManager.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher)
    }

    @Test
    fun infoScreenOpensFromTheMenuShowsTheVersionAndOpensItsLinks() {
        val main = Robolectric.setupActivity(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.action_info)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(InfoActivity::class.java.name, intent.component?.className)

        // Built from the recorded intent so InfoActivity starts with whatever extras the menu
        // action put into it.
        val info = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        assertEquals("1.0", info.findViewById<TextView>(ResourceIds.appVersionTextView).text.toString())
        val vk = info.click(ResourceIds.btnVk)!!
        assertEquals(Intent.ACTION_VIEW, vk.action)
        assertEquals("https://vk.com/example_company", vk.dataString)
        assertEquals("https://company.example", info.click(ResourceIds.urlTextView)!!.dataString)
        val email = info.click(ResourceIds.btnEmail)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        assertArrayEquals(arrayOf("support@company.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // android.R.id.home is the toolbar's up button; it is expected to finish the screen rather
        // than start another.
        shadowOf(info).clickMenuItem(android.R.id.home)
        assertTrue(info.isFinishing)
    }

    @Test
    fun anInstalledOtherAppIsOpenedAndAMissingOneDownloaded() {
        installApp("ru.lanviza.pddtickets")
        val info = Robolectric.setupActivity(InfoActivity::class.java)

        assertEquals("Открыть", info.findViewById<TextView>(ResourceIds.otherAppBtnABM).text.toString())
        // The button's intent targets the installed package itself, so the app is opened rather
        // than looked up in the store.
        assertEquals("ru.lanviza.pddtickets", info.click(ResourceIds.otherAppBtnABM)!!.component?.packageName)

        // Only the base package was installed, so the package with the .cd suffix is missing and
        // its button offers the download, whose store link carries URL-encoded referrer
        // parameters.
        assertEquals("Скачать", info.findViewById<TextView>(ResourceIds.otherAppBtnCD).text.toString())
        val store = info.click(ResourceIds.otherAppBtnCD)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=ru.lanviza.pddtickets.cd" +
                "&referrer=utm_source%3Droad_signs_app%26utm_medium%3Dinfobtn", store.dataString)
    }

    @Test
    fun shareSendsTheStoreLinkOnlyWhenSomethingCanTakeIt() {
        val info = Robolectric.setupActivity(InfoActivity::class.java)
        shadowOf(info).clickMenuItem(R.id.action_share)
        // With no activity registered for a plain-text SEND, the share action starts nothing at
        // all.
        assertNull(shadowOf(info).nextStartedActivity)

        val taker = ResolveInfo().also {
            it.activityInfo = ActivityInfo().also { info -> info.packageName = "messenger.example"; info.name = "Share" }
        }
        // A target for exactly this action and type is what lets the second share attempt go
        // through.
        shadowOf(info.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), taker)
        shadowOf(info).clickMenuItem(R.id.action_share)
        val shared = shadowOf(info).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("Рекомендую приложение \"Дорожные знаки\". \nhttps://play.google.com/store/apps/details?id=" +
                "ru.lanviza.roadsigns&referrer=utm_source%3Dappshare%26utm_medium%3Dinfo",
            shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateOpensTheStorePageAndTheButtonIsGoneOnTheNextStart() {
        val main = Robolectric.setupActivity(MainActivity::class.java)
        assertEquals(View.VISIBLE, main.findViewById<View>(ResourceIds.btnRateApp).visibility)
        main.findViewById<View>(ResourceIds.btnRateApp).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=ru.lanviza.roadsigns", store.dataString)

        // This second MainActivity sees state left by the click on the first, so the rate button
        // is hidden once it has been used.
        val next = Robolectric.setupActivity(MainActivity::class.java)
        assertEquals(View.GONE, next.findViewById<View>(ResourceIds.btnRateApp).visibility)
    }
}
