package ru.lanviza.roadsigns

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs
import kotlin.math.max

class DepthPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val minScale = 0.95f

        when {
            // Pages more than one page width from center keep whatever transform they last had.
            position >= -1 && position <= 1 ->
            {
                // Scale drops by a quarter of the offset and never goes below minScale. Position
                // 0.1 gives 0.975, and from 0.2 on it stays at 0.95. Alpha then runs linearly from
                // 0.9 up to 1.
                val scale = max(minScale, 1 - abs(position / 4))

                val pageHeight = page.height
                val vertMargin = pageHeight * (1 - scale) / 2
                val pageWidth = page.width
                val horizMargin = pageWidth * (1 - scale) / 2

                // Set pivot to vertical center
                page.pivotY = pageHeight * .5f

                // Move pages horizontally to center child vertically within
                // container and center horizontally alongside adjacent views & to stack
                // views in series
                if (position < 0) {
                    page.translationX = horizMargin - vertMargin / 2
                } else {
                    page.translationX = -horizMargin + vertMargin / 2
                }

                // Scale the page
                page.scaleX = scale
                page.scaleY = scale

                // Fade the page relative to its size
                page.alpha = (0.9f + (scale - minScale) / (1 - minScale) * (1 - 0.9f))
            }
        }
    }
}
