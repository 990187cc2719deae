package nl.obleria.npo.data.player

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import nl.obleria.npo.domain.model.PlayerEvent

/**
 * Asks the screen that shows the player to reload live playback or to unload the player.
 */
object PlayerEvents {
    private val mutableEvents = MutableSharedFlow<PlayerEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<PlayerEvent> = mutableEvents

    fun emit(event: PlayerEvent) = mutableEvents.tryEmit(event)
}
