package nl.obleria.npo.data.repository

import java.time.Clock
import java.time.LocalTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import nl.obleria.npo.domain.model.Channel
import nl.obleria.npo.domain.model.NowPlayingItem
import nl.obleria.npo.domain.model.PlayerItem
import nl.obleria.npo.domain.model.PlayerItemType
import nl.obleria.npo.domain.model.Program
import time.DateTimeConfig

/**
 * What plays now on each channel, by the clock in the app's zone over the channels' day schedules.
 */
class NowPlayingRepository(
    private val contentRepository: ContentRepository,
    private val clock: Clock = Clock.system(DateTimeConfig.zoneId()),
) {
    private val channels: StateFlow<List<Channel>> by lazy { MutableStateFlow(contentRepository.content.channels) }

    /** The last list nowPlaying() emitted; empty until it is collected. */
    private var latest = emptyList<NowPlayingItem>()

    fun channels() = channels

    /** Emits the list again whenever a program starts or ends; programs change on whole minutes. */
    fun nowPlaying(): Flow<List<NowPlayingItem>> = flow {
        while (true) {
            emit(channels.value.map { channel ->
                val program = currentProgram(channel)
                NowPlayingItem(
                    channel.slug,
                    channel.title,
                    program?.name ?: channel.subtitle,
                    program?.coreBroadcasters ?: channel.coreBroadcasters,
                    program?.imageUrl ?: channel.image,
                    program,
                )
            })
            delay(60_000 - clock.millis() % 60_000)
        }
    }.distinctUntilChanged().onEach { latest = it }

    /**
     * For a live item (its id is the channel's slug): the channel's now-playing item, once known,
     * and the program on now. Other items have neither.
     */
    fun playingInfo(item: PlayerItem?): Triple<PlayerItem?, NowPlayingItem?, Program?> {
        if (item?.itemType != PlayerItemType.LIVE_AUDIO && item?.itemType != PlayerItemType.LIVE_VIDEO) {
            return Triple(item, null, null)
        }
        val nowPlaying = latest.firstOrNull { it.channelSlug == item.id }
        val program = nowPlaying?.program ?: channels.value.firstOrNull { it.slug == item.id }?.let { currentProgram(it) }
        return Triple(item, nowPlaying, program)
    }

    /** The mini player's controls need channels to play. */
    fun shouldShowMiniPlayerControls(visible: Boolean) = visible && channels.value.isNotEmpty()

    // "HH:mm" ends and LocalTime's "HH:mm[:ss[.n]]" compare as text in time order ("24:00" ends the day).
    private fun currentProgram(channel: Channel): Program? {
        val now = LocalTime.now(clock).toString()
        return channel.programs?.firstOrNull { it.start <= now && now < it.end }
    }
}
