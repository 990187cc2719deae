/*
 * Checks PlayerService's LocalBinder over the service's NPOPlayer. After the bind the player
 * exists, and reloadPlayer takes it through LOADING back to PLAYING once the main looper runs the
 * posted step. After unloadPlayer, a reload leaves it INITIAL with no source, and destroying the
 * service clears binder.player.
 */
package nl.obleria.npo.presentation.player

import android.content.Intent
import android.os.Looper
import nl.npo.player.library.domain.player.NPOPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerServiceTest {
    @Test
    fun binderReloadsAndUnloadsTheServicePlayer() {
        val controller = Robolectric.buildService(PlayerService::class.java).create()
        val binder = controller.get().onBind(Intent()) as PlayerService.LocalBinder
        val player = binder.player!!
        player.load("https://example.org/live/radio1", true)
        // Running the step that load posts makes the player PLAYING before the reload.
        shadowOf(Looper.getMainLooper()).idle()

        binder.reloadPlayer()
        // Right after the reload the state is LOADING. It only turns PLAYING after the main looper
        // idles.
        assertEquals(NPOPlayer.State.LOADING, player.state)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NPOPlayer.State.PLAYING, player.state)

        binder.unloadPlayer()
        binder.reloadPlayer()
        // With the source unloaded, the reload leaves the player INITIAL.
        assertEquals(NPOPlayer.State.INITIAL, player.state)
        assertNull(player.source)

        controller.destroy()
        assertNull(binder.player)
    }
}
