/*
 * Home screen that sends each menu button to a feature screen. onCreate routes all five buttons to
 * this activity's onClick, and shows the rate button only while RoadSignsApp allows it. onClick
 * logs one analytics event per button and then starts the matching screen. Both test modes go
 * through runAfterAd, so the launch counter stored in preferences advances before the test opens.
 * The toolbar menu offers an info screen.
 */
package ru.lanviza.roadsigns

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import ru.lanviza.roadsigns.activities.InfoActivity
import ru.lanviza.roadsigns.activities.SignActivity
import ru.lanviza.roadsigns.activities.SignsListActivity
import ru.lanviza.roadsigns.activities.TestActivity

class MainActivity : AppCompatActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        findViewById<Toolbar>(ResourceIds.toolbar).title = ""
        setSupportActionBar(findViewById<Toolbar>(ResourceIds.toolbar))

        findViewById<MaterialButton>(ResourceIds.btnAllSigns).setOnClickListener(this)
        findViewById<MaterialButton>(ResourceIds.btnLearnSigns).setOnClickListener(this)
        findViewById<MaterialButton>(ResourceIds.btnTesting).setOnClickListener(this)
        findViewById<MaterialButton>(ResourceIds.btnTrueOrFalse).setOnClickListener(this)
        findViewById<MaterialButton>(ResourceIds.btnRateApp).setOnClickListener(this)

        // The button is shown only when the rateAppEnabled flag is on and the stored preference
        // still allows it; that preference stays true until hideRateButton runs.
        findViewById<MaterialButton>(ResourceIds.btnRateApp).visibility =
            if (RoadSignsApp.rateAppEnabled && RoadSignsApp.isRateButtonShown(this))
                View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * This returns true for every item, so any selection counts as handled, even one other than
     * action_info.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                InfoActivity.start(this)
            }
        }
        return true
    }

    // Counts the launches, resets the counter each time it reaches testInterval (an ad's turn), and runs the action
    private fun runAfterAd(action: () -> Unit) {
        // With testInterval 3, the stored counter goes 0, 1, 2, 3 and then back to 0, so it wraps
        // on every fourth call. When testInterval is 0, the counter is left alone and the action
        // still runs.
        if (RoadSignsApp.testInterval != 0) {
            val counter = RoadSignsApp.getTestLaunchCounter(applicationContext)
            RoadSignsApp.setTestLaunchCounter(
                applicationContext,
                if (counter == RoadSignsApp.testInterval) 0 else counter + 1
            )
        }
        action()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnAllSigns -> {
                Analytics.logEvent(this, "main_all_signs", null)
                SignsListActivity.start(this)
            }
            R.id.btnLearnSigns -> {
                Analytics.logEvent(this, "main_learn", null)
                // Reopens the sign last stored by setLastSeenSign, or sign 1 if nothing was
                // stored.
                SignActivity.start(this, RoadSignsApp.getLastSeenSign(this), 1)
            }
            R.id.btnTesting -> {
                Analytics.logEvent(this, "main_test", null)
                runAfterAd { TestActivity.launch(this, 0) }
            }
            R.id.btnTrueOrFalse -> {
                Analytics.logEvent(this, "main_true_false", null)
                runAfterAd {
                    TestActivity.launch(this, 1, 1)
                }
            }
            R.id.btnRateApp -> {
                Analytics.logEvent(this, "main_rate_app", null)
                IntentHelper.openUrl(this, "https://play.google.com/store/apps/details?id=" + packageName)
                // Only the preference changes here; the button stays visible until this activity
                // is created again.
                RoadSignsApp.hideRateButton(this)
            }
        }
        // The fade is applied after every click, including the rate branch, which opens a link
        // instead of an activity.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }
}
