// Stand-in for the player of the NPO player library, which cannot be had here: it keeps and
// reports the state of one stream and decodes nothing.
package nl.npo.player.library.domain.player

import android.os.Handler
import android.os.Looper

class NPOPlayer {
    enum class State { INITIAL, LOADING, PLAYING, PAUSED, STOPPED }

    private val handler = Handler(Looper.getMainLooper())

    /** Told each new state, on the main thread. */
    var listener: ((State) -> Unit)? = null

    var state = State.INITIAL
        private set(value) {
            field = value
            listener?.invoke(value)
        }

    var source: String? = null
        private set

    var isLive = false
        private set

    /** Loads the stream and plays it once it is ready, on a later turn of the main looper. */
    fun load(url: String, live: Boolean) {
        source = url
        isLive = live
        state = State.LOADING
        handler.post { if (state == State.LOADING) state = State.PLAYING }
    }

    fun play() {
        if (source != null && state != State.LOADING) state = State.PLAYING
    }

    fun pause() {
        if (state == State.PLAYING || state == State.LOADING) state = State.PAUSED
    }

    fun stop() {
        if (source != null) state = State.STOPPED
    }

    fun unload() {
        source = null
        isLive = false
        state = State.INITIAL
    }
}
