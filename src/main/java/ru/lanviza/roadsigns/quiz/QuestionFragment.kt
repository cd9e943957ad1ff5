/*
 * Shows one quiz question: a sign picture and a list of answer options that can be tapped. Answer
 * state lives in a TestViewModel shared across the host activity. newInstance stores the question
 * position in the arguments, onCreate reads it back, and onCreateView takes that position's
 * correct sign and option list from the view model to build the image and option rows. A tap
 * records the chosen option id, colours the choice green or red, and marks the correct row when
 * the choice was wrong. Once an answer is recorded, rebuilt views show the same colours and later
 * taps are ignored.
 */
package ru.lanviza.roadsigns.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import ru.lanviza.roadsigns.R
import ru.lanviza.roadsigns.RoadSignsApp
import ru.lanviza.roadsigns.activities.TestViewModel

class QuestionFragment : Fragment(), View.OnClickListener {

    /**
     * Index of this question in the view model; it stays 0 when no arguments were set.
     */
    private var questionPosition: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = layoutInflater.inflate(R.layout.fragment_question_test, container, false)
        val imageView = rootView.findViewById<ImageView>(R.id.imageView)
        val optionsContainer = rootView.findViewById<LinearLayout>(R.id.optionsContainer)
        // The view model is scoped to the activity, so every question page shares the same
        // options, answers and score.
        val vm = ViewModelProviders.of(activity!!).get(TestViewModel::class.java)
        // Reports this page's position to the shared view model as the current one.
        vm.setCurrentPosition(questionPosition)
        // getOptions returns a pair. first is the correct sign, and second is the list of options
        // shown; each option is compared with the correct sign by id.
        val correct = vm.getOptions(questionPosition).first
        correct.apply {
            // The drawable name is built from the sign code with dots turned into underscores,
            // e.g. sign "1.2" gives sign_1_2.
            val signFileName = "sign_${sign.split(".").joinToString("_")}"
            // Signs with several images pick one variant at random. With imagesCount 3 the index
            // is 0, 1 or 2, and the entry at that index in imageVariantLetters is appended after
            // another underscore.
            val signResourceName = if (imagesCount > 1) {
                signFileName + "_" + RoadSignsApp.imageVariantLetters[(0..imagesCount - 1).random()]
            } else signFileName
            // Looks the drawable up by name at runtime in this app's package, so the built name
            // must match a resource exactly.
            val resId: Int = resources.getIdentifier(signResourceName, "drawable", context?.packageName)
            imageView.setImageResource(resId)

            // Each option becomes a TextView tagged with its sign id and labelled with its code
            // and title.
            vm.getOptions(questionPosition).second.forEachIndexed { index, option ->
                optionsContainer.addView(createOptionView(
                        vm,
                        correct.id,
                        option.id,
                        "${option.sign} ${option.title}")
                )
                // A divider goes only between options, so 4 options get 3 dividers and none
                // follows the last one.
                if (index < vm.getOptions(questionPosition).second.size - 1) {
                    val divider = View(context)
                    divider.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(R.dimen.dividerHeight)
                    )
                    divider.setBackgroundColor(ContextCompat.getColor(context!!, R.color.transparent11))
                    optionsContainer.addView(divider)
                }
            }
        }
        return rootView
    }

    /**
     * Builds one option row; its tag holds the id that onClick and highlightAnswer compare with
     * the correct id. If the question already has an answer, the row is coloured as it was after
     * the tap: green for the correct option, red for a wrong option that was picked.
     */
    private fun createOptionView(vm: TestViewModel, correctId: Int, optionId: Int, text: String): View? {
        val optionView = layoutInflater.inflate(R.layout.list_item_option, null, false) as TextView
        optionView.text = text
        optionView.tag = optionId
        optionView.setOnClickListener(this)
        // A non-null entry means the question was answered earlier, so a recreated view shows the
        // earlier result.
        if (vm.getAnswerIndices()[questionPosition] != null) {
            if (correctId == optionId) {
                optionView.setBackgroundResource(R.color.colorGreen)
                optionView.setTextColor(ContextCompat.getColor(context!!, android.R.color.white))
            } else vm.getAnswerIndices()[questionPosition].apply {
                // Only the option that was picked turns red; the other wrong options keep the
                // default look.
                if (this != null && this == optionId) {
                    optionView.setBackgroundResource(R.color.colorRed)
                    optionView.setTextColor(ContextCompat.getColor(context!!, android.R.color.white))
                }
            }
            // Sets the finished flag again for an answered question, once for each option row
            // built.
            vm.getFinishedLiveData().value = true
        }
        return optionView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            questionPosition = arguments!!.getInt(ARG_QUESTION_POSITION)
        }
    }

    companion object {
        private const val ARG_QUESTION_POSITION = "arg_question_position"

        /**
         * Passes the position through the arguments bundle, which the fragment framework keeps
         * when it recreates the fragment.
         */
        fun newInstance(position: Int): QuestionFragment {
            val fragment = QuestionFragment()
            val args = Bundle()
            args.putInt(ARG_QUESTION_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Handles taps on option rows. Only the first tap on a question counts, because the answer
     * entry stays set once written.
     */
    override fun onClick(view: View) {
        val vm = ViewModelProviders.of(activity!!).get(TestViewModel::class.java)
        vm.getAnswerIndices()[questionPosition].apply {
            if (this == null) {
                highlightAnswer(vm, view)
                vm.getFinishedLiveData().value = true
            }
            // else ignore click because of already answered once
        }
    }

    private fun highlightAnswer(vm: TestViewModel, view: View) {
        val rightAnswer = vm.getOptions(questionPosition).first
        // Stores the tapped option's id before colouring; this stored id is what makes onClick
        // ignore later taps.
        vm.getAnswerIndices()[questionPosition] = view.tag as? Int
        rightAnswer.apply {
            view.tag.let {
                val selectedAnswerId: Int? = it as? Int
                // Inside apply, id is the correct sign's id. This compares the picked option with
                // the right answer and adds one to the score on a match.
                if (selectedAnswerId == id) {
                    vm.setCorrectAnswers(vm.getCorrectAnswers() + 1)
                    view.setBackgroundResource(R.color.colorGreen)
                    view as TextView
                    view.setTextColor(
                            ContextCompat.getColor(context!!, android.R.color.white))
                } else {
                    view.setBackgroundResource(R.color.colorRed)
                    view as TextView
                    view.setTextColor(
                            ContextCompat.getColor(context!!, android.R.color.white))
                    // On a wrong pick, walks every child of the options container. Dividers are
                    // plain Views and are skipped, and the row whose tag equals the correct id is
                    // painted green.
                    requireView().findViewById<LinearLayout>(R.id.optionsContainer).apply {
                        (0..childCount - 1).forEach {
                            val option = getChildAt(it)
                            if (option is TextView) {
                                if (option.tag != null && option.tag as? Int == rightAnswer.id) {
                                    // right answer
                                    option.setBackgroundResource(R.color.colorGreen)
                                    option.setTextColor(
                                            ContextCompat.getColor(context!!, android.R.color.white))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
