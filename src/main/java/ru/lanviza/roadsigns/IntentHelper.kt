/*
 * Starts outside activities from a caller's Context: one shows a URL in whatever app handles it,
 * the other opens an email composer with recipients filled in.
 */
package ru.lanviza.roadsigns

import android.content.Context
import android.content.Intent
import android.net.Uri

class IntentHelper {
    companion object {

        fun openUrl(context: Context, url: String) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        fun sendEmail(context: Context, addresses: Array<String>) {
            // A bare mailto URI with ACTION_SENDTO offers only apps handling the mailto scheme, so
            // recipients are supplied through EXTRA_EMAIL instead.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            intent.putExtra(Intent.EXTRA_EMAIL, addresses)
            context.startActivity(intent)
        }
    }
}
