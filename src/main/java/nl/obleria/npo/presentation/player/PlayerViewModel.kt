package nl.obleria.npo.presentation.player

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.TrackingEvent
import nl.npo.player.library.domain.player.NPOPlayer
import nl.obleria.npo.NpoApplication
import nl.obleria.npo.domain.model.NowPlayingItem
import nl.obleria.npo.domain.model.PlayerItem
import nl.obleria.npo.domain.model.PlayerItemType
import nl.obleria.npo.domain.model.PlayerState

/**
 * The current item and its playback state, for the mini player and the full player sheet. The
 * player itself comes from PlayerService; an item asked for before it comes is loaded on arrival.
 */
class PlayerViewModel(application: Application) : AndroidViewModel(application) {
    private val channels by lazy { getApplication<NpoApplication>().contentRepository.content.channels }

    private val mutableItem = MutableLiveData<PlayerItem?>()
    val currentPlayerItem: LiveData<PlayerItem?> = mutableItem

    private val mutableState = MutableLiveData(PlayerState.INITIAL)
    val playerState: LiveData<PlayerState> = mutableState

    private val fullPlayerOpen = MutableLiveData(false)

    /** Shown while an item is loaded and the full player is not open. */
    val miniPlayerVisible = derived {
        mutableItem.value != null && mutableState.value != PlayerState.INITIAL && fullPlayerOpen.value != true
    }

    /** Play/pause waits while the stream loads. */
    val miniPlayerEnabled = derived { mutableState.value != PlayerState.LOADING }

    /** Any loaded item can be stopped. */
    val canStop = derived { mutableItem.value != null }

    var player: NPOPlayer? = null
        set(value) {
            field?.listener = null
            field = value
            value?.listener = { updatePlayerState(PlayerState.valueOf(it.name)) }
            if (value?.source == null && mutableState.value == PlayerState.LOADING) mutableItem.value?.let { play(it) }
        }

    /** No cast device exists for this app. */
    fun isCasting() = false

    fun isPlayingLive() = mutableItem.value?.itemType.let { it == PlayerItemType.LIVE_AUDIO || it == PlayerItemType.LIVE_VIDEO }

    fun hasVideo() = mutableItem.value?.itemType == PlayerItemType.LIVE_VIDEO

    /** The given channel, or the first channel when none is given. */
    fun playLive(channelSlug: String? = null) = playChannel(channelSlug, PlayerItemType.LIVE_AUDIO)

    fun playLiveVideo() = playChannel(null, PlayerItemType.LIVE_VIDEO)

    /** Tracks the mini player's play/pause tap by what it is about to do. */
    fun trackPlayPause() = AnalyticsTracker.track(
        when {
            mutableState.value == PlayerState.PLAYING && isPlayingLive() -> TrackingEvent.MiniPlayerStopLiveAudioEvent
            mutableState.value == PlayerState.PLAYING -> TrackingEvent.MiniPlayerPauseOnDemandEvent
            isPlayingLive() -> TrackingEvent.MiniPlayerLiveAudioEvent
            else -> TrackingEvent.MiniPlayerOnDemandAudioEvent
        }
    )

    fun togglePlayPause() {
        if (mutableState.value == PlayerState.PLAYING) player?.pause() else resumePlayback()
    }

    /** Live playback starts again at the live point; other items go on where they paused. */
    fun resumePlayback() {
        val item = mutableItem.value ?: return
        if (mutableState.value == PlayerState.PLAYING) return
        if (isPlayingLive() || player?.source == null) play(item) else player?.play()
    }

    fun stop() {
        player?.stop()
        mutableItem.value = null
        mutableState.value = PlayerState.STOPPED
    }

    fun release() {
        player?.unload()
        mutableItem.value = null
        mutableState.value = PlayerState.INITIAL
    }

    fun updatePlayerState(state: PlayerState) {
        mutableState.value = state
    }

    /** New now-playing data for the live channel refreshes what the mini player shows of it. */
    fun updateNowPlaying(nowPlaying: List<NowPlayingItem>) {
        val item = mutableItem.value ?: return
        if (isPlayingLive() && nowPlaying.any { it.channelSlug == item.id }) mutableItem.value = item
    }

    fun onFullPlayerOpened() {
        fullPlayerOpen.value = true
    }

    fun onFullPlayerClosed() {
        fullPlayerOpen.value = false
    }

    override fun onCleared() {
        player?.listener = null
    }

    private fun playChannel(channelSlug: String?, type: PlayerItemType) {
        val channel = channels.firstOrNull { channelSlug == null || it.slug == channelSlug } ?: return
        play(PlayerItem(channel.slug, type, channel.title, channel.subtitle, channel.coreBroadcasters, channel.image, channel.streamUrl))
    }

    // The state comes first, so the mini player is shown before it lays out the new item
    private fun play(item: PlayerItem) {
        mutableState.value = PlayerState.LOADING
        mutableItem.value = item
        item.streamUrl?.let { player?.load(it, isPlayingLive()) }
    }

    private fun derived(rule: () -> Boolean) = MediatorLiveData<Boolean>().apply {
        listOf(mutableItem, mutableState, fullPlayerOpen).forEach { addSource(it) { value = rule() } }
    }
}
