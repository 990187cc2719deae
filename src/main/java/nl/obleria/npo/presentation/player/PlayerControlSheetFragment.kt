/*
 * A bottom sheet that uses the activity's PlayerViewModel. It shows the current item's title and
 * subtitle, switches its button between pause and play by state, and tells the view model when it
 * closes, which miniPlayerVisible depends on.
 */
package nl.obleria.npo.presentation.player

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.R
import app.dialog.BaseBottomSheetFragment
import nl.obleria.npo.domain.model.PlayerState

/**
 * The full player: the current item and its play/pause button.
 */
class PlayerControlSheetFragment : BaseBottomSheetFragment() {
    /**
     * Scoped to the activity, so the player state outlives this sheet.
     */
    private val playerViewModel: PlayerViewModel by activityViewModels()

    override fun getLayoutResId() = R.layout.player_control_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.playerTitle)
        val subtitle = view.findViewById<TextView>(R.id.playerSubtitle)
        val playPause = view.findViewById<Button>(R.id.playPauseButton)

        // A null item blanks both texts.
        playerViewModel.currentPlayerItem.observe(viewLifecycleOwner) { item ->
            title.text = item?.title
            subtitle.text = item?.subtitle
        }
        // Every state but PLAYING shows play, including LOADING.
        playerViewModel.playerState.observe(viewLifecycleOwner) { state ->
            playPause.setText(if (state == PlayerState.PLAYING) R.string.pause else R.string.play)
        }
        playPause.setOnClickListener { playerViewModel.togglePlayPause() }
    }

    /**
     * Closing resets fullPlayerOpen, so the mini player can show again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        playerViewModel.onFullPlayerClosed()
    }
}
