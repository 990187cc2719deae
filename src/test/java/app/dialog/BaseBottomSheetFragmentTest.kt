/*
 * Robolectric tests of how BaseBottomSheetFragment configures its BottomSheetBehavior, and of the
 * player sheet's content and play/pause toggle.
 */
package app.dialog

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import nl.npo.player.library.domain.player.NPOPlayer
import nl.obleria.npo.presentation.player.PlayerControlSheetFragment
import nl.obleria.npo.presentation.player.PlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseBottomSheetFragmentTest {
    /**
     * Reuses the player sheet layout but turns off full expansion, to test only the flag's effect.
     */
    class FittedSheet : BaseBottomSheetFragment() {
        override fun getLayoutResId() = R.layout.player_control_sheet
        override fun shouldExpandFully() = false
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Idling the main looper lets the dialog be created and its behaviour configured before it is
     * read.
     */
    private fun show(sheet: BaseBottomSheetFragment): BottomSheetBehavior<*> {
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return (sheet.dialog as BottomSheetDialog).behavior
    }

    @Test
    fun playerSheetOpensExpandedShowingTheItemAndTogglesPlayback() {
        // The test assumes the sheet reads this same activity-scoped PlayerViewModel, so live
        // playback has already started when the sheet opens.
        val viewModel = ViewModelProvider(activity)[PlayerViewModel::class.java]
        viewModel.player = NPOPlayer()
        viewModel.playLive()
        val sheet = PlayerControlSheetFragment()
        val behavior = show(sheet)
        // A sheet that expands fully skips the collapsed state, fits its contents and opens
        // expanded.
        assertTrue(behavior.skipCollapsed)
        assertTrue(behavior.isFitToContents)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)

        val view = sheet.requireView()
        assertEquals("NPO Radio 1", view.findViewById<TextView>(R.id.playerTitle).text)
        val button = view.findViewById<Button>(R.id.playPauseButton)
        assertEquals(activity.getString(R.string.pause), button.text)
        // While playing, the button reads "pause", and one click switches it to "play".
        button.performClick()
        assertEquals(activity.getString(R.string.play), button.text)
    }

    @Test
    fun aSheetThatMustNotExpandFullyStopsFittingItsContents() {
        // With shouldExpandFully false, isFitToContents becomes false.
        assertFalse(show(FittedSheet()).isFitToContents)
    }
}
