/*
 * Loads the sign data from a raw JSON resource when the application starts and keeps it, sorted,
 * in the shared appData that screens read. The companion also holds fixed settings. It reads and
 * writes a few values in the private appPrefs preferences: whether the rate button is shown, the
 * test launch counter and the last seen sign. appData is lateinit, so it can be read only after
 * onCreate has filled it.
 */
package ru.lanviza.roadsigns

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.lanviza.roadsigns.data.SignsData
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class RoadSignsApp : Application() {
    companion object {
        val imageVariantLetters = arrayOf("a", "b", "c", "d", "e", "f", "g", "h", "i", "j")
        val signsPerTest = 10
        val testInterval = 3     // 0 - launch counter disabled
        val adsInterval = 10
        val rateAppEnabled = true

        lateinit var appData: SignsData

        fun isRateButtonShown(context: Context): Boolean {
            // Defaults to true, so the button shows until hideRateButton stores false.
            return context.getSharedPreferences("appPrefs", Context.MODE_PRIVATE).getBoolean("arg_show_rate_btn", true)
        }

        fun setTestLaunchCounter(context: Context, value: Int) {
            context.getSharedPreferences("appPrefs", Context.MODE_PRIVATE).edit()
                .putInt("arg_test_launch_counter", value).apply()
        }

        fun getTestLaunchCounter(context: Context): Int {
            return context.getSharedPreferences("appPrefs", Context.MODE_PRIVATE).getInt("arg_test_launch_counter", 0)
        }

        fun hideRateButton(context: Context) {
            context.getSharedPreferences("appPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("arg_show_rate_btn", false).apply()
        }

        fun setLastSeenSign(context: Context, signIndex: Int) {
            context.getSharedPreferences("appPrefs", Context.MODE_PRIVATE).edit()
                .putInt("arg_last_seen_sign", signIndex).apply()
        }

        fun getLastSeenSign(context: Context): Int {
            // Returns 1 when no sign index has been stored yet.
            return context.getSharedPreferences("appPrefs", Context.MODE_PRIVATE).getInt("arg_last_seen_sign", 1)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val gson = Gson()
        val inputStream = resources.openRawResource(R.raw.data)
        val dataStr = readStream(inputStream)
        // The TypeToken gives Gson the full target type for the parsed JSON.
        val dataType = object : TypeToken<SignsData>() {}.type
        appData = gson.fromJson(dataStr, dataType)

        // Orders signs by group, then by weight within a group. For example, a sign with group 1
        // and weight 5 comes before one with group 2 and weight 0.
        appData.signs.sortWith(compareBy({ it.group }, { it.weight }))
    }

    /**
     * Builds the text line by line, adding a newline after every line. Any read or decoding error
     * becomes a RuntimeException without the original cause.
     */
    private fun readStream(stream: InputStream): String {
        try {
            val reader = BufferedReader(InputStreamReader(stream, "utf-8"))
            var line: String? = reader.readLine()
            val lines = StringBuilder()
            while (line != null) {
                lines.append(line).append("\n")
                line = reader.readLine()
            }
            stream.close()
            return lines.toString()
        } catch (e: Exception) {
            throw RuntimeException("Can't read from file")
        }
    }

}
