/*
 * Drives the quiz screen, TestActivity, through its ViewPager and TestViewModel. The helpers start
 * it either from a main-screen button or through TestActivity.launch. They reach the activity's
 * view model through ViewModelProviders, build a page's view by asking the pager adapter for that
 * position, and read answer marks from background colours or button tints. The tests answer every
 * question of a 20-question run and check that each answer counts once, that the floating button
 * appears only after an answer, and that the final toast follows the score. The last test checks
 * the launch counter the main-screen buttons share.
 */
package ru.lanviza.roadsigns

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ru.lanviza.roadsigns.activities.TestActivity
import ru.lanviza.roadsigns.activities.TestViewModel
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    /**
     * Lazy, so every helper within one test shares a single main screen, its queue of started
     * intents and the launch counter it raises.
     */
    private val main by lazy { Robolectric.setupActivity(MainActivity::class.java) }

    /** Starts a quiz as the main screen's button does. */
    private fun startQuiz(buttonId: Int): TestActivity {
        main.findViewById<View>(buttonId).performClick()
        // The tap is expected to start exactly one activity; its intent carries the quiz scenario
        // into the TestActivity built from it.
        val intent: Intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(TestActivity::class.java, intent).setup().get()
    }

    /** Starts the multiple-choice test as TestActivity.launch does, without the main screen's launch counter. */
    private fun multipleChoice(): ActivityController<TestActivity> {
        // Scenario 0 is the value the test button's intent carries in the last test; calling
        // launch directly leaves the launch counter untouched.
        TestActivity.launch(main, 0)
        return Robolectric.buildActivity(TestActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /**
     * ViewModelProviders.of returns the activity's existing view model, so this reads the same
     * state the pages write.
     */
    private val TestActivity.vm get() = ViewModelProviders.of(this).get(TestViewModel::class.java)
    private val TestActivity.pager get() = findViewById<ViewPager>(ResourceIds.viewPager)
    private val TestActivity.fab get() = findViewById<FloatingActionButton>(ResourceIds.floatingActionButton)
    private val TestActivity.shownTitle get() = findViewById<AppCompatTextView>(ResourceIds.titleTextView).text.toString()
    /**
     * Asking the adapter to instantiate a position gives that page's fragment, whose view is then
     * read; requireView throws if that view does not exist yet.
     */
    private fun TestActivity.page(position: Int) =
        (pager.adapter!!.instantiateItem(pager, position) as Fragment).requireView()

    private val TestActivity.fabWord get() = findViewById<TextView>(R.id.floatingActionButtonTextView)

    /** Whether the floating button shows; its word shows and hides with it. */
    private fun TestActivity.fabShown(): Boolean {
        // Runs queued main-thread work for up to a second so any pending show or hide has taken
        // effect before visibility is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(fab.visibility, fabWord.visibility)
        return fab.visibility == View.VISIBLE
    }

    /**
     * Answer options are marked with a ColorDrawable background, so the cast fails on an option
     * that has no background.
     */
    private fun colorOf(view: View) = (view.background as ColorDrawable).color
    private fun color(id: Int) = ContextCompat.getColor(main, id)
    /**
     * True-or-false buttons are marked by their background tint rather than their background.
     */
    private fun tintOf(button: MaterialButton) = button.supportBackgroundTintList!!.defaultColor

    /**
     * Keeps only TextView children of the options container, so no other child view is counted as
     * an option.
     */
    private fun options(page: View) =
        page.findViewById<LinearLayout>(ResourceIds.optionsContainer).let { container ->
            (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<TextView>()
        }

    @Test
    fun multipleChoiceMarksAnswersCountsThemOnceAndGivesTheResult() {
        val test = startQuiz(ResourceIds.btnTesting)
        assertEquals("Тестирование 1/20", test.shownTitle)
        assertFalse(test.fabShown())

        for (position in 0 until 20) {
            // getOptions gives a pair: the right sign first, and a list whose signs all share its
            // group. Option views are matched to signs through their tag, which holds the sign id.
            val right = test.vm.getOptions(position).first
            val options = options(test.page(position))
            assertEquals(4, options.size)
            assertEquals(setOf(right.group), test.vm.getOptions(position).second.map { it.group }.toSet())
            val rightView = options.single { it.tag == right.id }
            if (position == 0) {
                // a wrong answer: marked red, the right one green; a second tap is ignored
                val wrongView = options.first { it.tag != right.id }
                wrongView.performClick()
                rightView.performClick()
                assertEquals(color(R.color.colorRed), colorOf(wrongView))
                assertEquals(color(R.color.colorGreen), colorOf(rightView))
                // Zero, because question 0 is the only one answered wrong; from position 1 on, the
                // count equals the position, reaching 19 after the last question.
                assertEquals(0, test.vm.getCorrectAnswers())
            } else {
                rightView.performClick()
                // The second tap checks that an answer is counted only once.
                rightView.performClick()
                assertEquals(color(R.color.colorGreen), colorOf(rightView))
                assertEquals(position, test.vm.getCorrectAnswers())
            }
            assertTrue(test.fabShown())
            // No next-page tap after position 19; the result toast checked below comes from
            // answering the last question.
            if (position < 19) {
                test.fab.performClick()
                assertEquals("Тестирование ${position + 2}/20", test.shownTitle)
                assertFalse(test.fabShown())
            }
        }
        assertEquals("Вы ответили верно на 19 из 20 вопросов. Неплохо!", ShadowToast.getTextOfLatestToast())
        // At the last question the floating button's word becomes the finishing label, and tapping
        // it closes the quiz.
        assertEquals("Завершить", test.fabWord.text.toString())
        test.fab.performClick()
        assertTrue(test.isFinishing)
    }

    @Test
    fun anAnsweredQuestionShowsItsMarksWhenItsViewIsMadeAgain() {
        // The controller is kept so the activity can be recreated later with its view model
        // intact.
        val controller = multipleChoice()
        val right = controller.get().vm.getOptions(0).first
        options(controller.get().page(0)).first { it.tag != right.id }.performClick()

        // recreate destroys and rebuilds the activity while the view model survives, so the answer
        // must be redrawn from it. The right option shows green, only the tapped wrong option
        // shows red, and the others have no background.
        val test = controller.recreate().get()
        val options = options(test.page(0))
        assertEquals(color(R.color.colorGreen), colorOf(options.single { it.tag == right.id }))
        assertEquals(listOf(color(R.color.colorRed)), options.filter { it.tag != right.id && it.background != null }.map { colorOf(it) })
        assertTrue(test.fabShown())
    }

    @Test
    fun trueOrFalseMarksAnswersShowsTheRightTitleAndGivesTheResult() {
        val test = startQuiz(ResourceIds.btnTrueOrFalse)
        assertEquals("Правда или ложь 1/20", test.shownTitle)
        val teal = color(R.color.colorTeal)
        assertEquals(teal, (test.findViewById<Toolbar>(ResourceIds.toolbar).background as ColorDrawable).color)
        assertEquals(teal, test.fab.supportBackgroundTintList!!.defaultColor)

        // one wrong "true" on a question whose title is another sign's; every other answer right
        val wrongAt = (0 until 20).first { test.vm.getQuestionPair(it).let { pair -> pair.first.id != pair.second.id } }
        for (position in 0 until 20) {
            // getQuestionPair gives the pictured sign and the sign whose title is shown; they
            // share a group, and True is right only when their ids match.
            val (sign, shown) = test.vm.getQuestionPair(position)
            val page = test.page(position)
            assertEquals(shown.title, page.findViewById<TextView>(R.id.signTitle).text.toString())
            assertEquals(shown.group, sign.group)
            val btnTrue = page.findViewById<MaterialButton>(R.id.btnTrue)
            val btnFalse = page.findViewById<MaterialButton>(R.id.btnFalse)
            val rightAnswer = page.findViewById<TextView>(R.id.rightAnswerTitle)
            if (position == wrongAt) {
                btnTrue.performClick()
                // The False tap after the wrong True is ignored, so False never turns green.
                btnFalse.performClick()
                assertEquals(color(R.color.colorRed), tintOf(btnTrue))
                assertEquals(View.VISIBLE, rightAnswer.visibility)
                // After a wrong answer the right sign's title appears below; after a right one it
                // stays hidden.
                assertEquals(sign.title, rightAnswer.text.toString())
                assertNotEquals(color(R.color.colorGreen), btnFalse.supportBackgroundTintList?.defaultColor)
            } else {
                val button = if (sign.id == shown.id) btnTrue else btnFalse
                button.performClick()
                button.performClick()
                assertEquals(color(R.color.colorGreen), tintOf(button))
                assertEquals(View.GONE, rightAnswer.visibility)
            }
            // Counts trail by one from the wrong question on: with wrongAt at 3, positions 0 to 2
            // give 1 to 3 and position 3 stays at 3.
            assertEquals(if (position < wrongAt) position + 1 else position, test.vm.getCorrectAnswers())
            assertTrue(test.fabShown())
            if (position < 19) test.fab.performClick()
        }
        assertEquals("Вы ответили верно на 19 из 20 вопросов. Неплохо!", ShadowToast.getTextOfLatestToast())
        test.fab.performClick()
        assertTrue(test.isFinishing)
    }

    @Test
    fun theResultMessageFollowsTheScoreAtTheLastQuestion() {
        // Each score uses a fresh run: the pager is moved to the last question, the score is
        // written and finished is signalled directly on the view model, and the resulting toast is
        // read.
        val messages = listOf(20, 18, 17).map { score ->
            val test = multipleChoice().get()
            test.pager.currentItem = 19
            test.vm.setCorrectAnswers(score)
            test.vm.getFinishedLiveData().value = true
            ShadowToast.getTextOfLatestToast()
        }
        // A full 20 gets the top message, 18 the middle one (as 19 did above), and 17 the lowest
        // one.
        assertEquals(listOf(
            "Вы ответили верно на все вопросы! Отлично!",
            "Вы ответили верно на 18 из 20 вопросов. Неплохо!",
            "Вы ответили верно всего на 17 из 20 вопросов. Плохо!"), messages)
    }

    @Test
    fun everyLaunchCountsAndStartsItsQuizAlsoWhereTheCounterWraps() {
        // Taps a main-screen button and returns the intent it started.
        fun launched(buttonId: Int): Intent? {
            main.findViewById<View>(buttonId).performClick()
            return shadowOf(main).nextStartedActivity
        }
        // testInterval taps of the test button all start scenario 0 and raise the shared launch
        // counter to testInterval.
        repeat(RoadSignsApp.testInterval) { assertEquals(0, launched(ResourceIds.btnTesting)!!.getIntExtra("arg_test_scenario", -1)) }
        assertEquals(RoadSignsApp.testInterval, RoadSignsApp.getTestLaunchCounter(main))
        // At that count the next launch resets the counter to zero, and this true-or-false launch
        // still starts scenario 1 with opener id 1.
        val trueOrFalse = launched(ResourceIds.btnTrueOrFalse)!!
        assertEquals(0, RoadSignsApp.getTestLaunchCounter(main))
        assertEquals(1, trueOrFalse.getIntExtra("arg_test_scenario", -1))
        assertEquals(1, trueOrFalse.getIntExtra("arg_opener_id", -1))
    }
}
