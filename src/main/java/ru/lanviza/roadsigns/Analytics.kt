/*
 * Holds static logging hooks for events and shares; both bodies are empty, so calls have no
 * effect.
 */
package ru.lanviza.roadsigns

import android.content.Context

class Analytics {
    companion object {

        // No-op.
        fun logEvent(context: Context, eventName: String, value: String?) {
        }

        // No-op.
        fun logShare(context: Context, value: String, extra: String?) {
        }
    }
}
