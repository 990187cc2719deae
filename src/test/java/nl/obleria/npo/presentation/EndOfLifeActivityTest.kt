/*
 * Checks that EndOfLifeActivity shows the end-of-life message from remote config and acts on its
 * two buttons. The JSON entry is written to a temp file named by the npo.remoteConfig property and
 * loaded with reload before the activity is built. The message must therefore already be in place
 * when the activity reads it.
 */
package nl.obleria.npo.presentation

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EndOfLifeActivityTest {
    @After
    fun tearDown() {
        System.clearProperty("npo.remoteConfig")
    }

    @Test
    fun showsTheRemoteMessageWithButtonAndClose() {
        val file = File.createTempFile("remote", ".json")
        // The entry is for radio-2, sets cancelable to true and has no endDate; with these values
        // the close button is expected to be shown.
        file.writeText("""{"endOfLifeMessage":[{"channel":"radio-2","title":"Wij stoppen","description":"Luister verder","cancelable":true}]}""")
        System.setProperty("npo.remoteConfig", file.path)
        FirebaseRemoteConfig.getInstance().reload()
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(EndOfLifeActivity::class.java).setup().get()
        assertEquals("Wij stoppen", activity.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("Luister verder", activity.findViewById<TextView>(R.id.descriptionText).text.toString())
        // The primary button must start an intent whose data is the store page URL asserted below.
        activity.findViewById<View>(R.id.primaryButton).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=nl.obleria.npo.luister",
            shadowOf(activity).nextStartedActivity.dataString)
        // Close finishes the activity instead of starting another one.
        activity.findViewById<View>(R.id.closeButton).apply { assertTrue(isShown) }.performClick()
        assertTrue(activity.isFinishing)
    }
}
