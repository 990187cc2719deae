/*
 * Robolectric tests of PlayerViewModel driving NPOPlayer. NPOPlayer's load posts the step from
 * LOADING to PLAYING to the main looper, so the tests idle to let playback start. The tests cover
 * the default live channel loading before a player is handed over, playing a named channel while
 * ignoring an unknown one, and pause then resume reloading live. They also cover stop and release
 * clearing state, now-playing updates that refresh only the current channel, and the full player
 * hiding the mini player.
 */
package nl.obleria.npo.presentation.player

import android.os.Looper
import nl.npo.player.library.domain.player.NPOPlayer
import nl.obleria.npo.domain.model.NowPlayingItem
import nl.obleria.npo.domain.model.PlayerItemType
import nl.obleria.npo.domain.model.PlayerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    private val viewModel = PlayerViewModel(RuntimeEnvironment.getApplication()).apply {
        // Empty observers keep these LiveData active, so their values can be read in the tests.
        listOf(miniPlayerVisible, miniPlayerEnabled, canStop).forEach { it.observeForever { } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun playLiveLoadsTheDefaultChannelIntoThePlayerHandedOverLater() {
        // No player is set yet. The item is radio-1 with state LOADING and the mini player
        // disabled, and the stream loads once a player is assigned.
        viewModel.playLive()
        assertEquals("radio-1", viewModel.currentPlayerItem.value?.id)
        assertEquals(PlayerState.LOADING, viewModel.playerState.value)
        assertEquals(false, viewModel.miniPlayerEnabled.value)

        val player = NPOPlayer()
        viewModel.player = player
        idle()
        assertEquals("https://example.org/live/radio1", player.source)
        assertEquals(PlayerState.PLAYING, viewModel.playerState.value)
        // After idle, the mini player is visible and enabled and stop is allowed.
        assertEquals(listOf(true, true, true), listOf(viewModel.miniPlayerVisible.value, viewModel.miniPlayerEnabled.value, viewModel.canStop.value))
    }

    @Test
    fun playsTheGivenChannelAndNothingForAnUnknownOne() {
        viewModel.playLive("radio-2")
        viewModel.playLive("unknown")
        // The unknown channel changes nothing, so radio-2, titled "NPO Radio 2", stays current.
        assertEquals("NPO Radio 2", viewModel.currentPlayerItem.value?.title)
        viewModel.playLiveVideo()
        assertEquals(true, viewModel.hasVideo())
    }

    @Test
    fun toggleReloadsLiveAfterAPauseAndStopAndReleaseClear() {
        val player = NPOPlayer().also { viewModel.player = it }
        viewModel.playLive()
        idle()
        // The first toggle pauses. The second gives LOADING, not PLAYING. NPOPlayer.play from
        // PAUSED would go straight to PLAYING, so this shows live is loaded again.
        viewModel.togglePlayPause()
        assertEquals(PlayerState.PAUSED, viewModel.playerState.value)
        viewModel.togglePlayPause()
        assertEquals(PlayerState.LOADING, viewModel.playerState.value)
        idle()
        assertEquals(PlayerState.PLAYING, viewModel.playerState.value)

        // Stop clears the item, leaves the player STOPPED, hides the mini player and disables
        // stop.
        viewModel.stop()
        assertNull(viewModel.currentPlayerItem.value)
        assertEquals(NPOPlayer.State.STOPPED, player.state)
        assertEquals(listOf(false, false), listOf(viewModel.miniPlayerVisible.value, viewModel.canStop.value))

        viewModel.playLive()
        // Release unloads the player, so its source is null and the state is back to INITIAL.
        viewModel.release()
        assertNull(player.source)
        assertEquals(PlayerState.INITIAL, viewModel.playerState.value)
    }

    @Test
    fun nowPlayingOfTheLiveChannelRefreshesTheItemAndTheFullPlayerHidesTheMiniPlayer() {
        val items = mutableListOf<Any?>()
        viewModel.playLive()
        // Observing after playLive delivers the current item once. Of the two updates, only the
        // one for the playing radio-1 may emit, which gives 2 entries.
        viewModel.currentPlayerItem.observeForever { items += it }
        val nowPlaying = { slug: String -> listOf(NowPlayingItem(slug, "t", "s", null, null, null)) }
        viewModel.updateNowPlaying(nowPlaying("radio-2"))
        viewModel.updateNowPlaying(nowPlaying("radio-1"))
        assertEquals(2, items.size)

        // Opening the full player hides the mini player, and closing it shows it again. The item
        // stays live audio throughout.
        viewModel.onFullPlayerOpened()
        assertEquals(false, viewModel.miniPlayerVisible.value)
        viewModel.onFullPlayerClosed()
        assertEquals(true, viewModel.miniPlayerVisible.value)
        assertEquals(PlayerItemType.LIVE_AUDIO, viewModel.currentPlayerItem.value?.itemType)
    }
}
