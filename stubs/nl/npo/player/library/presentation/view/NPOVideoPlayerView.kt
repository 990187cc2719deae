// Stand-in for the video view of the NPO player library, which cannot be had here: it holds the
// attached player and draws no video.
package nl.npo.player.library.presentation.view

import android.content.Context
import android.widget.FrameLayout
import nl.npo.player.library.domain.player.NPOPlayer

class NPOVideoPlayerView(context: Context) : FrameLayout(context) {
    var attachedPlayer: NPOPlayer? = null
        private set

    fun attachPlayer(player: NPOPlayer) {
        attachedPlayer = player
    }

    fun detachPlayer() {
        attachedPlayer = null
    }
}
