package nl.obleria.npo.presentation.player

import android.app.Service
import android.content.Intent
import android.os.Binder
import nl.npo.player.library.domain.player.NPOPlayer

/**
 * Holds the app's player for as long as a screen is bound to it.
 */
class PlayerService : Service() {
    private var player: NPOPlayer? = null
    private val binder = LocalBinder()

    inner class LocalBinder : Binder() {
        val player: NPOPlayer? get() = this@PlayerService.player

        /** Loads the player's stream again, from its live point when it is live. */
        fun reloadPlayer() {
            player?.run { source?.let { load(it, isLive) } }
        }

        fun unloadPlayer() {
            player?.unload()
        }
    }

    override fun onCreate() {
        super.onCreate()
        player = NPOPlayer()
    }

    override fun onBind(intent: Intent) = binder

    override fun onDestroy() {
        player?.unload()
        player = null
        super.onDestroy()
    }
}
