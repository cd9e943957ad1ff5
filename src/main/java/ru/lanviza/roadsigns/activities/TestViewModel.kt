/*
 * Holds the questions and progress of one test run so they survive activity recreation. init
 * builds 20 questions from a shuffled copy of the app's signs, according to the scenario. Scenario
 * 0 fills questionOptions and answerIndices, scenario 1 fills questionPairs and answerStates, and
 * any other value leaves all four lists empty. The getters return the live lists and the finished
 * LiveData themselves, so the pages and the activity share and change this state directly.
 */
package ru.lanviza.roadsigns.activities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.lanviza.roadsigns.RoadSignsApp
import ru.lanviza.roadsigns.data.Sign

class TestViewModel(
    private val scenario: Int
) : ViewModel() {

    private val finishedLiveData = MutableLiveData<Boolean>()

    fun getFinishedLiveData() : MutableLiveData<Boolean> {
        return finishedLiveData
    }


    /**
     * For each question: the correct sign and four shuffled choices that include it.
     */
    private var questionOptions = mutableListOf<Pair<Sign, MutableList<Sign>>>()

    /**
     * For each question: the sign, paired either with itself or with another sign of the same
     * group.
     */
    private var questionPairs = mutableListOf<Pair<Sign, Sign>>()

    fun getOptions(position: Int) : Pair<Sign, MutableList<Sign>> {
        return questionOptions[position]
    }

    fun getQuestionPair(position: Int) : Pair<Sign, Sign> {
        return questionPairs[position]
    }

    private var currentPosition = 0

    fun getCurrentPosition() : Int {
        return currentPosition
    }

    fun setCurrentPosition(value: Int) {
        currentPosition = value
    }


    private var correctAnswers = 0

    fun getCorrectAnswers() : Int {
        return correctAnswers
    }

    fun setCorrectAnswers(value: Int) {
        correctAnswers = value
    }


    private val answerIndices = mutableListOf<Int?>()

    fun getAnswerIndices() : MutableList<Int?> {
        return answerIndices
    }


    private val answerStates = mutableListOf<Boolean?>()

    fun getAnswerStates() : MutableList<Boolean?> {
        return answerStates
    }


    init {
        finishedLiveData.value = false
        when (scenario) {
            // Each question offers the sign and three other signs of the same group
            0 -> {
                // Needs at least 20 signs, or subList throws. Shuffling first makes the 20 signs
                // distinct and randomly chosen.
                for (sign in RoadSignsApp.appData.signs.shuffled().subList(0, 20)) {
                    val options = mutableListOf<Sign>()
                    options.add(sign)
                    val wrongOptions = mutableListOf<Sign>()
                    for (wrongSign in RoadSignsApp.appData.signs) {
                        if (wrongSign.group == sign.group && wrongSign.title != sign.title) wrongOptions.add(wrongSign)
                    }
                    // Needs at least three other signs in the group. The final shuffle puts the
                    // correct sign at a random index from 0 to 3.
                    options.addAll(wrongOptions.shuffled().subList(0, 3))
                    options.shuffle()

                    questionOptions.add(Pair(sign, options))
                    answerIndices.add(null)
                }
            }
            // Each question pairs the sign either with itself or with another sign of the same group
            1 -> {
                for (sign in RoadSignsApp.appData.signs.shuffled().subList(0, 20)) {

                    // With even odds, 1 pairs the sign with a different sign of its group and 0
                    // pairs it with itself.
                    val checked = (0..1).random()

                    if (checked == 1) {
                        val wrongSigns = mutableListOf<Sign>()
                        for (wrongSign in RoadSignsApp.appData.signs) {
                            if (wrongSign.group == sign.group && wrongSign.title != sign.title) wrongSigns.add(wrongSign)
                        }
                        // Picks a random index from 0 to size minus 1, for example 0 to 3 when
                        // there are four candidates; an empty group would throw.
                        questionPairs.add(Pair(sign, wrongSigns[(0..(wrongSigns.size - 1)).random()]))
                    } else {
                        questionPairs.add(Pair(sign, sign))
                    }
                    answerStates.add(null)
                }
            }
        }




    }

}
