/*
 * Tests how MainActivity routes incoming intents: push extras with an action_url and an
 * identifier, a chart notification, dynamic and direct web links, and links that pass through
 * SplashActivity. @Before launches MainActivity once, with the battery exemption set so no prompt
 * dialog is showing. Each test then delivers further intents through controller.newIntent. It
 * checks the navigation destination and its id argument, the started activity, the player view
 * model's current item, or the last analytics event.
 */
package nl.obleria.npo.presentation

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import app.AppVariant
import app.R
import app.analytics.TrackingEvent
import androidx.lifecycle.ViewModelProvider
import nl.obleria.npo.domain.model.PlayerItemType
import nl.obleria.npo.presentation.player.PlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinksTest : AppTest() {
    /**
     * Looked up from the current activity, so it is the same view model that MainActivity uses.
     */
    private val player get() = ViewModelProvider(activity)[PlayerViewModel::class.java]

    @Before
    fun start() {
        exemptFromBatteryOptimizations()
        launch()
    }

    private fun push(path: String, identifier: String? = null) {
        // The path is appended to a fixed host. A null identifier is still put as an extra.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("action_url", "https://example.org$path").putExtra("identifier", identifier))
        idle()
    }

    private fun assertAt(destination: Int, id: String? = null) {
        assertEquals(destination, nav.currentDestination?.id)
        // The id comes from the current back stack entry's arguments; destinations without one
        // must have no id, which is why null is the default.
        assertEquals(id, nav.currentBackStackEntry?.arguments?.getString("id"))
    }

    @Test
    fun eachActionLandsWhereMainActivitySendsIt() {
        // The paths are pushed in map order, so each destination is reached from the previous one
        // rather than from home.
        mapOf(
            "/nieuws" to (R.id.newsFragment to null), "/podcasts" to (R.id.podcastsFragment to null),
            "/podcasts/p2" to (R.id.podcastDetailFragment to "p2"), "/appje" to (R.id.messengerFragment to null),
            "/programmas" to (R.id.programmesFragment to null), "/programmas/r1" to (R.id.programmeDetailFragment to "r1"),
        ).forEach { (path, expected) ->
            push(path, identifier = "push-1")
            assertAt(expected.first, expected.second)
        }
        // None of these three pushes moves the navigation, so it stays on the programme detail for
        // r1 from the last map entry. /speellijsten/l1 has no effect outside the radio4 variant.
        // It was pushed without an identifier, and the event it tracks has an empty section.
        push("/web")
        push("/onbekend")
        push("/speellijsten/l1")
        assertAt(R.id.programmeDetailFragment, "r1")
        (AnalyticsTracker.events.last() as TrackingEvent.NotificationInteractionEvent).let { assertEquals("", it.section) }

        // An article path is not opened in the app; it leaves as an ACTION_VIEW intent carrying
        // the full URL.
        push("/nieuws/a1")
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://example.org/nieuws/a1", it.dataString)
        }

        // The channel path's last segment soul selects the radio-2-soul item, and /kijk-live
        // switches the player to live video.
        push("/kanaal/soul")
        assertEquals("radio-2-soul", player.currentPlayerItem.value?.id)
        push("/kijk-live")
        assertEquals(PlayerItemType.LIVE_VIDEO, player.currentPlayerItem.value?.itemType)
    }

    @Test
    fun radio4ActionsActOnlyInThatVariantAndSubChannelsNotThere() {
        // The variant is set after launch in @Before, so each intent must read the variant when it
        // is handled.
        AppVariant.variant = "radio4"
        mapOf(
            "/speellijsten" to (R.id.playlistsFragment to null), "/speellijsten/l1" to (R.id.playlistDetailFragment to "l1"),
            "/concerten" to (R.id.concertsFragment to null), "/concerten/c1" to (R.id.concertDetailFragment to "c1"),
        ).forEach { (path, expected) ->
            push(path)
            assertAt(expected.first, expected.second)
        }
        // In this variant, channel paths leave the player with no item.
        push("/kanaal/soul")
        assertNull(player.currentPlayerItem.value)
    }

    @Test
    fun chartNotificationPlaysTheDefaultChannelAndDynamicLinksAreFollowed() {
        // An intent with only the chart-notification identifier and no action_url plays the
        // default channel, radio-1. The identifier is tracked as the event's section.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("identifier", "chart-notification"))
        idle()
        assertEquals("radio-1", player.currentPlayerItem.value?.id)
        assertEquals("chart-notification", (AnalyticsTracker.events.last() as TrackingEvent.NotificationInteractionEvent).section)

        // The link query parameter holds the real target, so the podcast page for p1 opens; a
        // direct link to /appje opens the messenger page.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/l?link=https://example.org/podcasts/p1")))
        idle()
        assertAt(R.id.podcastDetailFragment, "p1")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/appje")))
        idle()
        assertAt(R.id.messengerFragment)
    }

    @Test
    fun aLinkTappedInAnotherAppResolvesToTheLauncherAndLandsOnItsPage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/podcasts/p1")).addCategory(Intent.CATEGORY_BROWSABLE)
        // A browsable view of such a link must resolve to SplashActivity through the manifest.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // The intent SplashActivity starts is handed to the running MainActivity as a new intent.
        controller.newIntent(shadowOf(Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()).nextStartedActivity)
        idle()
        assertAt(R.id.podcastDetailFragment, "p1")
    }
}
