/*
 * Shows a fragment that only inflates the fragment_ads layout; its other lifecycle overrides just
 * call the superclass.
 */
package ru.lanviza.roadsigns.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ru.lanviza.roadsigns.R

class AdsFragment : Fragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater instead of the passed inflater.
        // attachToRoot is false, so the fragment manager adds the view to the container.
        return layoutInflater.inflate(R.layout.fragment_ads, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
