/*
 * Tests how tracking events build their category, section, label and action strings, and checks
 * the event that the tracker records for a stop.
 */
package app.analytics

import analytics.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackingEventTest {
    /**
     * Puts the four fields in one list, so a single assertion compares all of them.
     */
    private val TrackingEvent.strings get() = listOf(category, section, label, action)

    @Test
    fun trackerRecordsTheStopEvent() {
        AnalyticsTracker.trackStop()
        // A stop is recorded as category "minispeler" with action "stop-live" and no section or
        // label.
        assertEquals(listOf("minispeler", null, null, "stop-live"), AnalyticsTracker.events.last().strings)
    }

    @Test
    fun sectionsAndActionsAreComposedWithDashes() {
        assertEquals(
            listOf("speler", "slaaptimer", null, "slaaptimer-30"),
            TrackingEvent.PlayerSleepTimerEvent("30").strings,
        )
        // The section is built as show-"fragment"-item and the action as "card-afspelen".
        assertEquals("Show-fragment-Item", TrackingEvent.HomeNewBroadcastPlayEvent("Item", "Show").section)
        assertEquals("card-afspelen", TrackingEvent.ProgramBroadcastPlayEvent("Item", "Show").action)
    }

    @Test
    fun migrationSuffixesComeInFixedOrder() {
        val base = "podcastoverzicht-button"
        // "-fase2" (urgent) always comes before "-installed". Urgent=false drops "-fase2", and
        // with both flags false the plain base remains.
        assertEquals("$base-fase2-installed", TrackingEvent.MigrationEndOfLifePodcastOverviewEvent(true, true).action)
        assertEquals("$base-installed", TrackingEvent.MigrationEndOfLifePodcastOverviewEvent(true, false).action)
        assertEquals(base, TrackingEvent.MigrationEndOfLifePodcastOverviewEvent(false, false).action)
        assertEquals("homepage-button-installed", TrackingEvent.MigrationEndOfLifeHomepageEvent(true).action)
    }

    @Test
    fun onlyTheHeadlinesEventDropsABlankTitle() {
        // The headlines event drops a blank title. The continue-remove event keeps an empty title,
        // which leaves a trailing dash.
        assertEquals("nieuws", TrackingEvent.HomeHeadlinesNavigateEvent(" ", "nieuws").section)
        assertEquals("nieuws-", TrackingEvent.HomeContinueRemoveEvent("", "nieuws").section)
    }
}
