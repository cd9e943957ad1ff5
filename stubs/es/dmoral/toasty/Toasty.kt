// Stand-in for GrenderG's Toasty library, which no registry here serves: only the one member the app calls.
// It shows a plain Toast of the message for the duration; the icon and its tint are not drawn.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {
    @JvmStatic
    fun custom(
        context: Context, message: CharSequence, iconRes: Int, tintColorRes: Int,
        duration: Int, withIcon: Boolean, shouldTint: Boolean
    ): Toast = Toast.makeText(context, message, duration)
}
