/*
 * Shows one sign's detail page: its title, HTML description and image, found by id in the app-wide
 * sign data. newInstance puts the id in the arguments, onCreate finds the matching Sign, and
 * onCreateView fills the views. The image sits in an ImageSwitcher whose child views come from
 * makeView. Signs with two or more images are shown in turn by SignImageCycler, which fades
 * between them every two seconds.
 */
package ru.lanviza.roadsigns.quiz

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.fragment.app.Fragment

import ru.lanviza.roadsigns.R
import ru.lanviza.roadsigns.RoadSignsApp
import ru.lanviza.roadsigns.data.Sign

class SignFragment : Fragment(), ViewSwitcher.ViewFactory {

    /**
     * Null when no arguments were set or no sign has the requested id; the title text then stays
     * empty.
     */
    private var sign: Sign? = null

    companion object {
        private const val ARG_SIGN_ID = "arg_sign_id"

        fun newInstance(signId: Int): SignFragment {
            val fragment = SignFragment()

            val args = Bundle()
            args.putInt(ARG_SIGN_ID, signId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Linear search by id; if the id key is absent from the arguments, it falls back to 1.
            sign = RoadSignsApp.appData
                    .signs
                    .firstOrNull { it.id == arguments!!.getInt(ARG_SIGN_ID, 1) }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = layoutInflater.inflate(R.layout.fragment_sign, container, false)

        rootView.apply {
            val imageSwitcher = findViewById<ImageSwitcher>(R.id.imageSwitcher)
            val title = findViewById<TextView>(R.id.signTitle)
            val description = findViewById<TextView>(R.id.signDescription)
            title.text = sign?.title
            // API 24 added the flags overload of fromHtml; older devices use the single-argument
            // form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                description.text = Html.fromHtml(sign?.description, Html.FROM_HTML_MODE_LEGACY)
            else
                description.text = Html.fromHtml(sign?.description)
            // The factory is set before any image is assigned, because the switcher builds its
            // child views through makeView.
            imageSwitcher.setFactory(this@SignFragment)
            imageSwitcher.setInAnimation(this@SignFragment.context, R.anim.fadein)
            imageSwitcher.setOutAnimation(this@SignFragment.context, R.anim.fadeout)
            var signResourceName = "sign_${sign?.sign?.split(".")?.joinToString("_")}"
            // A missing sign counts as a single image.
            val imagesCount = sign?.imagesCount ?: 1
            // With one image, the base name is used with no variant suffix.
            if (imagesCount < 2) {
                imageSwitcher.setImageResource(
                        this@SignFragment.resources.getIdentifier(signResourceName,
                                "drawable", this@SignFragment.context?.packageName)
                )
            } else {
                // With several images, builds one resource id per variant; e.g. imagesCount 3
                // gives the base name with the letters at indices 0, 1 and 2 of
                // imageVariantLetters.
                val signResIds = (0 until imagesCount).map {
                    val imageName = signResourceName + "_" + RoadSignsApp.imageVariantLetters[it]
                    this@SignFragment.resources.getIdentifier(imageName, "drawable", this@SignFragment.context?.packageName)
                }.toCollection(ArrayList())
                // Shows the first variant at once, then starts the cycler after 2000 ms at index
                // 1.
                imageSwitcher.setImageResource(signResIds[0])
                imageSwitcher.postDelayed(SignImageCycler(imageSwitcher, signResIds, imagesCount), 2000)
            }
        }

        return rootView
    }

    /**
     * Called by the ImageSwitcher for each child view. Images keep their aspect ratio, align to
     * the top start corner and are capped at maxImageWidth.
     */
    override fun makeView(): View {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_START
        imageView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        imageView.adjustViewBounds = true
        imageView.maxWidth = resources.getDimensionPixelSize(R.dimen.maxImageWidth)

        return imageView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Shows the sign's images one after another, switching every two seconds
    class SignImageCycler(private val switcher: ImageSwitcher,
                          private val imageIds: ArrayList<Int>, private val imageCount: Int) :
            Runnable {

        /**
         * Starts at 1 because index 0 is already shown before the first run.
         */
        private var index = 1

        override fun run() {
            switcher.setImageResource(imageIds[index])
            // Wraps to 0 after the last image, so with imageCount 3 the shown order is 0, 1, 2, 0,
            // 1, 2.
            index = if (index < (imageCount - 1)) index + 1 else 0
            // Reposts itself on the switcher every 2000 ms; the cycle has no end condition of its
            // own.
            switcher.postDelayed(this, 2000)
        }
    }
}
