package ru.lanviza.roadsigns

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the app's launcher activity under Robolectric and prints what its screen shows (README: the start command). */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        val activity = launchMain()
        println("${activity.title} (${activity.javaClass.simpleName}), ${RoadSignsApp.appData.signs.size} signs loaded")
        printViews(activity.window.decorView)
    }

    private fun printViews(view: View) {
        // GONE and INVISIBLE views are skipped with all their children, so the printout shows only
        // what is visible.
        if (view.visibility != View.VISIBLE) return
        // Buttons are TextViews too, so their labels are printed.
        if (view is TextView && view.text.isNotEmpty()) println("  [${view.javaClass.simpleName}] ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printViews(view.getChildAt(it)) }
    }

    companion object {
        /** The launcher activity that the manifest names, started as the system starts it. */
        fun launchMain(): Activity {
            val context = RuntimeEnvironment.getApplication()
            // !! throws here if the manifest declares no launcher activity.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // setup() takes the activity through create, start and resume, as a real launch would.
            return Robolectric.buildActivity(activityClass, intent).setup().get()
        }
    }
}
