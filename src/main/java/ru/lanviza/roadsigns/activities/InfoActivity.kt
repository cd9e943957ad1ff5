/*
 * Shows an about screen that fills in the installed version name, wires the social, email, site
 * and companion-app controls to one click handler, and offers a share action in the toolbar menu.
 * onClick routes each control by view id either to IntentHelper or to a direct app launch, and
 * logs an analytics event for each. The two companion-app buttons use isPackageInstalled in two
 * places: onResume labels them open or download, and onClick checks again at click time to either
 * launch the app or open its store page. No state is kept between calls besides the views.
 */
package ru.lanviza.roadsigns.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.floatingactionbutton.FloatingActionButton

import ru.lanviza.roadsigns.Analytics
import ru.lanviza.roadsigns.BaseActivity
import ru.lanviza.roadsigns.IntentHelper
import ru.lanviza.roadsigns.R
import ru.lanviza.roadsigns.ResourceIds

class InfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Entry point for callers; the screen reads no extras.
     */
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, InfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Reports whether the package manager knows a package: getPackageInfo succeeds for an
     * installed package and throws NameNotFoundException otherwise, which turns the flag to false.
     * Other exceptions are not caught and propagate.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        var found = true
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            found = false
        }

        return found
    }

    /**
     * Dispatches on R.id values, while onCreate registers the listeners through ResourceIds; both
     * must name the same ids, or a click matches no branch and does nothing. Each branch opens its
     * target and then logs an event, except the companion-app branches, which log first.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnVk -> {
                IntentHelper.openUrl(this, "https://vk.com/example_company")
                Analytics.logEvent(this, "social_vk", null)
            }
            R.id.btnFacebook -> {
                IntentHelper.openUrl(this, "https://www.facebook.com/example_company")
                Analytics.logEvent(this, "social_facebook", null)
            }
            R.id.btnTwitter -> {
                IntentHelper.openUrl(this, "https://twitter.com/example_company")
                Analytics.logEvent(this, "social_twitter", null)
            }
            R.id.btnEmail -> {
                IntentHelper.sendEmail(this, arrayOf("support@company.example"))
                Analytics.logEvent(this, "social_email", null)
            }
            R.id.urlTextView -> {
                IntentHelper.openUrl(this, "https://company.example")
                Analytics.logEvent(this, "social_pdde", null)
            }
            R.id.otherAppBtnABM -> {
                Analytics.logEvent(this, "go_to_tickets_abm", null)
                // Checked at click time rather than trusting the label set in onResume, because
                // the app may have been removed since the screen was shown. An installed app is
                // launched; otherwise its store page opens with a referrer query that marks this
                // button as the source.
                if (isPackageInstalled("ru.lanviza.pddtickets")) {
                    val intentOpenApp = packageManager
                        .getLaunchIntentForPackage("ru.lanviza.pddtickets")
                    startActivity(intentOpenApp)
                } else {
                    IntentHelper.openUrl(
                        this,
                        "https://play.google.com/store/apps/details?id=ru.lanviza.pddtickets" +
                                "&referrer=utm_source%3Droad_signs_app%26utm_medium%3Dinfobtn"
                    )
                }
            }
            R.id.otherAppBtnCD -> {
                Analytics.logEvent(this, "go_to_tickets_cd", null)
                // Same pattern as the button above, for the second companion package.
                if (isPackageInstalled("ru.lanviza.pddtickets.cd")) {
                    val intentOpenApp = packageManager
                        .getLaunchIntentForPackage("ru.lanviza.pddtickets.cd")
                    startActivity(intentOpenApp)
                } else {
                    IntentHelper.openUrl(
                        this,
                        "https://play.google.com/store/apps/details?id=ru.lanviza.pddtickets.cd" +
                                "&referrer=utm_source%3Droad_signs_app%26utm_medium%3Dinfobtn"
                    )
                }
            }
        }
    }

    /**
     * Inflates the layout and sets an untitled toolbar with an up arrow. It then shows the version
     * and registers this activity as the click listener for every control onClick handles.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)

        setSupportActionBar(findViewById(ResourceIds.toolbar)) // toolbar
        with(supportActionBar) {
            this?.title = ""
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeButtonEnabled(true)
        }

        try {
            // Looks up this app's own package; if the lookup fails, the stack trace is printed and
            // the version view keeps whatever text the layout gave it.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            findViewById<TextView>(ResourceIds.appVersionTextView).text = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // ссылки на соцсети
        findViewById<FloatingActionButton>(ResourceIds.btnVk).setOnClickListener(this)
        findViewById<FloatingActionButton>(ResourceIds.btnFacebook).setOnClickListener(this)
        findViewById<FloatingActionButton>(ResourceIds.btnTwitter).setOnClickListener(this)
        findViewById<FloatingActionButton>(ResourceIds.btnEmail).setOnClickListener(this)
        findViewById<TextView>(ResourceIds.urlTextView).setOnClickListener(this)

        // кнопки другтих приложений
        findViewById<AppCompatButton>(ResourceIds.otherAppBtnABM).setOnClickListener(this)
        findViewById<AppCompatButton>(ResourceIds.otherAppBtnCD).setOnClickListener(this)
    }

    /**
     * Returning true makes the inflated info menu, which holds the share action, visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.info, menu)
        return true
    }

    /**
     * Home closes the screen. Share builds a plain-text message from the app's short name and a
     * store link derived from the running packageName, tagged with a referrer. resolveActivity
     * guards startActivity, so if no app can take ACTION_SEND, nothing happens and no share is
     * logged. Every item, matched or not, is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_share -> {
                val uri = "https://play.google.com/store/apps/details?id=" +
                        packageName + "&referrer=utm_source%3Dappshare%26utm_medium%3Dinfo"
                val text = "Рекомендую приложение \"${getString(R.string.app_name_short)}\". \n$uri"
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                sendIntent.type = "text/plain"
                if (sendIntent.resolveActivity(packageManager) != null) {
                    Analytics.logShare(this, "App link from info", null)
                    startActivity(sendIntent)
                }
            }
        }
        return true
    }

    /**
     * Runs on each return to the screen, so after the user installs or removes a companion app
     * from the store page, the button text switches between open and download.
     */
    override fun onResume() {
        super.onResume()

        // проверка установленности других приложений
        if (isPackageInstalled("ru.lanviza.pddtickets")) {
            findViewById<AppCompatButton>(ResourceIds.otherAppBtnABM).text = getString(R.string.open)
        } else {
            findViewById<AppCompatButton>(ResourceIds.otherAppBtnABM).text = getString(R.string.download)
        }

        if (isPackageInstalled("ru.lanviza.pddtickets.cd")) {
            findViewById<AppCompatButton>(ResourceIds.otherAppBtnCD).text = getString(R.string.open)
        } else {
            findViewById<AppCompatButton>(ResourceIds.otherAppBtnCD).text = getString(R.string.download)
        }
    }
}
