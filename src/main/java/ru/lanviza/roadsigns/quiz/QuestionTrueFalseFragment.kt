/*
 * Shows one true/false quiz question: the image of one sign is paired with the title of another,
 * and the user answers whether they are the same sign. The question index comes from the arguments
 * bundle built in newInstance and read in onCreate, before onCreateView uses it. Answers, the
 * score and the finished flag live in a TestViewModel scoped to the activity, so all question
 * pages share them. onCreateView repaints an earlier answer from that state, and onClick records
 * only the first answer and scores it.
 */
package ru.lanviza.roadsigns.quiz

import android.annotation.SuppressLint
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
import com.google.android.material.button.MaterialButton
import ru.lanviza.roadsigns.R
import ru.lanviza.roadsigns.RoadSignsApp
import ru.lanviza.roadsigns.activities.TestViewModel

class QuestionTrueFalseFragment: Fragment(), View.OnClickListener {

    /**
     * Index into the view model's question pairs and answer states; it stays 0 unless the
     * arguments supply a value.
     */
    private var position = 0

    @SuppressLint("RestrictedApi")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = layoutInflater.inflate(R.layout.fragment_question_true_false, container, false)

        val imageView = view.findViewById<ImageView>(R.id.imageView)
        val signTitle = view.findViewById<TextView>(R.id.signTitle)
        val btnTrue = view.findViewById<MaterialButton>(R.id.btnTrue)
        val btnFalse = view.findViewById<MaterialButton>(R.id.btnFalse)
        val rightAnswerTextView = view.findViewById<TextView>(R.id.rightAnswerTextView)
        val rightAnswerTitle = view.findViewById<TextView>(R.id.rightAnswerTitle)

        btnTrue.setOnClickListener(this)
        btnFalse.setOnClickListener(this)

        // Scoped to the activity so every question fragment reads and writes the same answers and
        // score; activity!! throws if the fragment is not attached.
        val viewModel = ViewModelProviders.of(activity!!).get(TestViewModel::class.java)
        // Runs each time this page's view is created, marking it as the current question.
        viewModel.setCurrentPosition(position)
        // The first sign supplies the picture and the correct title; the second supplies the title
        // shown. The pair matches only when their ids are equal.
        val questionSign = viewModel.getQuestionPair(position).first
        val answerSign = viewModel.getQuestionPair(position).second

        // e.g. "1.2.3" -> "sign_1_2_3", plus a random variant suffix when the sign has several images
        val baseImageName = "sign_" + questionSign.sign.split(".").joinToString("_")
        // The variant index is drawn from 0 to imagesCount - 1, so imagesCount 3 picks index 0, 1
        // or 2. It is drawn again each time the view is recreated.
        val imageName = if (questionSign.imagesCount > 1)
            baseImageName + "_" + RoadSignsApp.imageVariantLetters[(0..questionSign.imagesCount - 1).random()]
        else baseImageName
        // The drawable is looked up by name at runtime, so the built name must match a drawable
        // resource.
        imageView.setImageResource(resources
            .getIdentifier(imageName, "drawable", context?.packageName))
        signTitle.text = answerSign.title

        // The correct title stays hidden unless the user answered True to a pair that does not
        // match.
        rightAnswerTextView.visibility = View.GONE
        rightAnswerTitle.visibility = View.GONE
        rightAnswerTitle.text = questionSign.title


        // A null state means the question is unanswered, true means True was pressed and false
        // means False was pressed. This block repeats the colours that handleAnswer set, so an
        // answered page looks the same when it is rebuilt.
        viewModel.getAnswerStates()[position]?.let {
            if (it) {
                if (questionSign.id == answerSign.id) {
                    btnTrue.setSupportBackgroundTintList(ContextCompat
                        .getColorStateList(context!!, R.color.colorGreen))
                }
                else {
                    btnTrue.setSupportBackgroundTintList(ContextCompat
                        .getColorStateList(context!!, R.color.colorRed))

                    rightAnswerTextView.visibility = View.VISIBLE
                    rightAnswerTitle.visibility = View.VISIBLE
                }
               btnTrue.setTextColor(ContextCompat.getColor(context!!, android.R.color.white))
            }

            else {
                if (questionSign.id == answerSign.id)
                    btnFalse.setSupportBackgroundTintList(ContextCompat
                        .getColorStateList(context!!, R.color.colorRed))
                else
                    btnFalse.setSupportBackgroundTintList(ContextCompat
                        .getColorStateList(context!!, R.color.colorGreen))

                btnFalse.setTextColor(ContextCompat.getColor(context!!, android.R.color.white))

            }
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt(ARG_QUESTION_POSITION)
        }
    }

    override fun onClick(view: View) {
        val viewModel = ViewModelProviders.of(activity!!).get(TestViewModel::class.java)
        // Only the first tap is handled. Once a state is stored, later taps do nothing, so the
        // score cannot be raised twice for one question.
        if (viewModel.getAnswerStates()[position] == null ) {
            handleAnswer(viewModel, view)
            viewModel.getFinishedLiveData().value = true
        }
    }

    @SuppressLint("RestrictedApi")
    private fun handleAnswer(viewModel: TestViewModel, view: View) {
        val questionSign = viewModel.getQuestionPair(position).first
        val answerSign = viewModel.getQuestionPair(position).second

        // This assumes the button's grandparent is a LinearLayout holding both answer views. If
        // the layout is nested differently, the cast throws.
        val rightAnswerTextView = (view.parent.parent as LinearLayout)
            .findViewById<TextView>(R.id.rightAnswerTextView)
        val rightAnswerTitle = (view.parent.parent as LinearLayout)
            .findViewById<TextView>(R.id.rightAnswerTitle)

        when(view.id) {
            R.id.btnFalse -> {
                viewModel.getAnswerStates()[position] = false
                // False is correct only when the ids differ. For example, ids 5 and 5 make False
                // wrong: the button turns red and the score is unchanged.
                if (questionSign.id == answerSign.id)
                    (view as MaterialButton).setSupportBackgroundTintList(ContextCompat.getColorStateList
                        (context!!, R.color.colorRed))
                else {
                    viewModel.setCorrectAnswers(viewModel.getCorrectAnswers() + 1)
                    (view as MaterialButton).setSupportBackgroundTintList(ContextCompat.getColorStateList
                        (context!!, R.color.colorGreen))
                }
                view.setTextColor(ContextCompat.getColor
                    (context!!, android.R.color.white))
            }
            R.id.btnTrue -> {
                viewModel.getAnswerStates()[position] = true
                // True is correct only when the ids are equal. A wrong True also reveals the
                // correct title.
                if (questionSign.id == answerSign.id) {
                    viewModel.setCorrectAnswers(viewModel.getCorrectAnswers() + 1)
                    (view as MaterialButton).setSupportBackgroundTintList(ContextCompat.getColorStateList
                        (context!!, R.color.colorGreen))
                } else {
                    (view as MaterialButton).setSupportBackgroundTintList(ContextCompat.getColorStateList
                        (context!!, R.color.colorRed))

                    rightAnswerTextView.visibility = View.VISIBLE
                    rightAnswerTitle.visibility = View.VISIBLE
                }
                view.setTextColor(ContextCompat.getColor
                    (context!!, android.R.color.white))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_QUESTION_POSITION = "arg_question_position"

        /**
         * Stores the position in the arguments bundle, which the system keeps when it recreates
         * the fragment, unlike a constructor parameter.
         */
        fun newInstance(position: Int) =
            QuestionTrueFalseFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_QUESTION_POSITION, position)
                }
            }
    }

}
