/*
 * Starts the app through the launcher intent the manifest declares. It then checks that the main
 * screen shows its toolbar and all five buttons, that 36 signs are loaded, and that tapping the
 * all-signs button starts SignsListActivity, read from the intent Robolectric recorded.
 */
package ru.lanviza.roadsigns

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.lanviza.roadsigns.activities.SignsListActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherShowsMainScreenAndAllSignsOpensTheList() {
        // The cast is needed because launchMain returns a plain Activity, whose class is only
        // known once the manifest's launcher entry resolves.
        val activity = Launch.launchMain() as AppCompatActivity

        assertTrue(activity is MainActivity)
        assertEquals(36, RoadSignsApp.appData.signs.size)
        assertTrue(activity.findViewById<Toolbar>(ResourceIds.toolbar).isShown)
        listOf(ResourceIds.btnAllSigns, ResourceIds.btnLearnSigns, ResourceIds.btnTesting,
            ResourceIds.btnTrueOrFalse, ResourceIds.btnRateApp).forEach {
            assertTrue(activity.findViewById<MaterialButton>(it).isShown)
        }

        activity.findViewById<View>(ResourceIds.btnAllSigns).performClick()
        assertEquals(SignsListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
