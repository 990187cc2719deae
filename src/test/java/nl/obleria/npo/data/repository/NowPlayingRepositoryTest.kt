/*
 * Tests NowPlayingRepository against ContentRepository's content, with a running clock shifted to
 * a chosen time of day. nowPlaying() is a flow of per-channel lists that emits again as the clock
 * crosses a program boundary. playingInfo() returns an item together with its now-playing entry
 * and its current program. The schedule data must contain a radio-1 boundary just after 17:59:59
 * and a night program at 03:00.
 */
package nl.obleria.npo.data.repository

import java.time.Clock
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import nl.obleria.npo.domain.model.PlayerItem
import nl.obleria.npo.domain.model.PlayerItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.DateTimeConfig

@RunWith(RobolectricTestRunner::class)
class NowPlayingRepositoryTest {
    /** A running clock in the app's zone, set to today at the given time. */
    private fun repositoryAt(hour: Int, minute: Int, second: Int): NowPlayingRepository {
        // Reading the content property here loads it before the repository is created.
        val content = ContentRepository(RuntimeEnvironment.getApplication()).also { it.content }
        val zone = DateTimeConfig.zoneId()
        val start = ZonedDateTime.now(zone).withHour(hour).withMinute(minute).withSecond(second).withNano(0)
        // Clock.offset keeps ticking in real time but shifted. For example, a target of 17:59:59
        // when the test starts at 10:00:00 gives an offset of 7h59m59s, so one real second later
        // the clock passes 18:00.
        return NowPlayingRepository(content, Clock.offset(Clock.system(zone), Duration.between(ZonedDateTime.now(zone), start)))
    }

    @Test
    fun nowPlayingFollowsTheClockOverTheSchedules() = runBlocking {
        // take(2) waits for the list at 17:59:59 and then for the next one after the clock crosses
        // into the evening program, which takes about a second of real time.
        val lists = repositoryAt(17, 59, 59).nowPlaying().take(2).toList()
        val radio1 = lists.map { list -> list.first { it.channelSlug == "radio-1" } }
        assertEquals(listOf("Radio 1 Dag", "Radio 1 Avond"), radio1.map { it.subtitle })
        assertEquals("https://example.org/img/avond.png", radio1[1].image)
        // A channel without programs keeps its own subtitle.
        assertEquals("Soul en jazz", lists[1].first { it.channelSlug == "radio-2-soul" }.subtitle)
    }

    @Test
    fun playingInfoGivesTheLiveChannelOnceNowPlayingIsKnown() = runBlocking {
        val repository = repositoryAt(3, 0, 0)
        val live = PlayerItem("radio-1", PlayerItemType.LIVE_AUDIO, "NPO Radio 1", "Het nieuws", null, null)
        // Before nowPlaying() has run, there is no now-playing entry, but the current program is
        // already found from the schedule.
        val (_, before, program) = repository.playingInfo(live)
        assertNull(before)
        assertEquals("Radio 1 Nacht", program?.name)

        repository.nowPlaying().first()
        assertEquals("Radio 1 Nacht", repository.playingInfo(live).second?.subtitle)
        val news = PlayerItem("n", PlayerItemType.RADIO_NEWS, "Nieuws", "", null, null)
        // A radio news item comes back unchanged with both other parts null.
        assertEquals(Triple(news, null, null), repository.playingInfo(news))
    }
}
