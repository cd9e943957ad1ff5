/*
 * Runs a 20-question sign test as a swiping pager. onCreate reads the scenario and opener id from
 * the intent, builds a TestViewModel through TestViewModelFactory, and hands the scenario to
 * SectionPagerAdapter, which supplies the pages. The ViewModel's finished flag controls the
 * floating button: while it is true the button shows, and on the last page it becomes a finish
 * button and a toast grades the score. Clicking the button moves one page forward or closes the
 * activity, then sets the flag back to false, which hides the button. Each page change rewrites
 * the toolbar title as the page's title out of 20.
 */
package ru.lanviza.roadsigns.activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import es.dmoral.toasty.Toasty
import ru.lanviza.roadsigns.BaseActivity
import ru.lanviza.roadsigns.DepthPageTransformer
import ru.lanviza.roadsigns.R
import ru.lanviza.roadsigns.ResourceIds
import ru.lanviza.roadsigns.adapters.SectionPagerAdapter

class TestActivity : BaseActivity(), View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Text shown before the counter. onCreate sets it from the opener id, and onPageSelected
     * reuses it, so it must be set before any page change.
     */
    private var titlePrefix = ""

    private val toolbar: Toolbar by lazy { findViewById<Toolbar>(ResourceIds.toolbar) }
    private val titleTextView: AppCompatTextView by lazy { findViewById<AppCompatTextView>(ResourceIds.titleTextView) }
    private val viewPager: ViewPager by lazy { findViewById<ViewPager>(ResourceIds.viewPager) }
    private val floatingActionButton: FloatingActionButton by lazy { findViewById<FloatingActionButton>(ResourceIds.floatingActionButton) }
    private val floatingActionButtonTextView: TextView by lazy { findViewById<TextView>(R.id.floatingActionButtonTextView) }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads; an openerId of 1 selects the teal
         * true-or-false look.
         */
        fun launch(context: Context, scenario: Int, openerId: Int = 0) {
            val intent = Intent(context, TestActivity::class.java)
            intent.putExtra("arg_test_scenario", scenario)
            intent.putExtra("arg_opener_id", openerId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_test)

        val scenario = intent.getIntExtra("arg_test_scenario", 0)

        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        titlePrefix = getString(R.string.testing)
        if (intent.getIntExtra("arg_opener_id", 0) == 1) {
            titlePrefix = getString(R.string.true_or_false)
            supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.colorTeal)))
            floatingActionButton.supportBackgroundTintList = ContextCompat.getColorStateList(this, R.color.colorTeal)
        }

        // Set by hand because onPageSelected does not fire when the pager stays on its first page,
        // 0.
        titleTextView.text = "$titlePrefix 1/20"

        // The factory is needed because TestViewModel takes the scenario in its constructor. After
        // recreation the stored instance is returned, and the scenario argument is not used again.
        val viewModel = ViewModelProviders.of(this, TestViewModelFactory(scenario)).get(TestViewModel::class.java)

        viewPager.adapter = SectionPagerAdapter(supportFragmentManager, scenario)
        viewPager.setPageTransformer(false, DepthPageTransformer())
        viewPager.addOnPageChangeListener(this)
        // Set after the listener is added, so restoring a nonzero position also updates the title.
        viewPager.currentItem = viewModel.getCurrentPosition()

        floatingActionButton.setOnClickListener(this)

        viewModel.getFinishedLiveData().observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // The ViewModel seeds the flag with false; a null value would throw here.
                if (t!!) {
                    floatingActionButton.show()
                    floatingActionButtonTextView.visibility = View.VISIBLE

                    // 19 is the last of the 20 pages, where the button finishes the test instead
                    // of advancing.
                    if (viewPager.currentItem == 19) {
                        floatingActionButton.setImageDrawable(ContextCompat.getDrawable(this@TestActivity, R.drawable.ic_check_white_24dp))
                        floatingActionButtonTextView.setText(R.string.finish)

                        // Grades the score: 20 gives a green toast, 18 or 19 a yellow one, and
                        // anything lower, such as 17, a red one.
                        when {
                            viewModel.getCorrectAnswers() == 20 -> Toasty.custom(
                                this@TestActivity,
                                "Вы ответили верно на все вопросы! Отлично!",
                                R.drawable.ic_sentiment_satisfied_white_24dp,
                                R.color.colorGreen,
                                Toast.LENGTH_LONG,
                                true,
                                true
                            ).show()
                            viewModel.getCorrectAnswers() >= 18 -> Toasty.custom(
                                this@TestActivity,
                                "Вы ответили верно на ${viewModel.getCorrectAnswers()} из 20 вопросов. Неплохо!",
                                R.drawable.ic_sentiment_neutral_white_24dp,
                                R.color.colorYellow,
                                Toast.LENGTH_LONG,
                                true,
                                true
                            ).show()
                            else -> Toasty.custom(
                                this@TestActivity,
                                "Вы ответили верно всего на ${viewModel.getCorrectAnswers()} из 20 вопросов. Плохо!",
                                R.drawable.ic_sentiment_dissatisfied_white_24dp,
                                R.color.colorRed,
                                Toast.LENGTH_LONG,
                                true,
                                true
                            ).show()
                        }
                    }
                } else {
                    floatingActionButton.hide()
                    floatingActionButtonTextView.visibility = View.GONE
                }


            }
        })
    }


    /**
     * Home closes the test, and every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

    override fun onClick(view: View) {
        // No factory is passed here. This works only because onCreate already put the instance in
        // the activity's store; the default factory cannot build a TestViewModel, which needs a
        // scenario argument.
        val viewModel = ViewModelProviders.of(this).get(TestViewModel::class.java)
        when (view.id) {
            R.id.floatingActionButton -> {
                if (viewPager.currentItem == 19) finish()
                else viewPager.currentItem = viewPager.currentItem + 1
                // Resetting the flag makes the observer hide the button until the flag is set to
                // true again.
                viewModel.getFinishedLiveData().value = false
            }
        }
    }


    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // The counter comes from the adapter's page title, with an empty string used when there is
        // no adapter or no title.
        titleTextView.text = "$titlePrefix ${viewPager.adapter?.getPageTitle(position) ?: ""}/20"
    }


}
