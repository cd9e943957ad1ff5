/*
 * Builds TestViewModel with the test scenario, ignoring the requested class and casting the
 * result.
 */
package ru.lanviza.roadsigns.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TestViewModelFactory(private val scenario: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TestViewModel(scenario) as T
    }
}
