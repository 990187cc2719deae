/*
 * Robolectric screen tests that launch the main activity before each test, then drive the
 * navigation controller and read the displayed texts to check what each screen shows. The tests
 * cover the home and podcast banners taken from remote config JSON, the More list with and without
 * the in-app update footer, every global action of the graph with its arguments, and every More
 * action. A change to a non-empty list finishes on a background thread, so idleUntil polls for the
 * expected state instead of idling once.
 */
package nl.obleria.npo.presentation

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import nl.obleria.npo.presentation.NavGraphDirections.Companion as Global
import nl.obleria.npo.presentation.more.MoreFragmentDirections.Companion as More
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppTest() {
    @Before
    fun start() {
        // The exemption is set before launch, so it is already in place when the activity is
        // created.
        exemptFromBatteryOptimizations()
        launch()
    }

    // A list that changes from a non-empty one is diffed on a background thread
    private fun idleUntil(done: () -> Boolean) = repeat(100) { if (!done()) Thread.sleep(10).also { idle() } }

    @Test
    fun homeShowsTheHomeBannerAndATapOpensTheStore() {
        remoteConfig("""{"androidEndOfLifeHomeBanner":[{"channel":"radio-2","title":"Nieuwe app","description":"Luister verder","urgent":false,"visible":true}]}""")
        // Polls at most 100 times with 10 ms sleeps, so it waits about one second in all for the
        // banner text. It stops sleeping as soon as the text shows.
        idleUntil { "Nieuwe app" in texts() }
        assertTrue(texts().containsAll(listOf("Nieuwe app", "Luister verder")))
        tap("Nieuwe app")
        // The tap starts an activity with the store page of the listen app as its data. It does
        // not navigate inside the app.
        assertEquals(
            "https://play.google.com/store/apps/details?id=nl.obleria.npo.luister",
            shadowOf(activity).nextStartedActivity.dataString,
        )
    }

    @Test
    fun podcastsShowTheBannerAndTheContentAndATapOpensTheDetail() {
        remoteConfig("""{"androidEndOfLifePodcastBanner":[{"channel":"radio-2","title":"Podcasts verhuizen","description":"","urgent":true,"visible":true}]}""")
        nav.navigate(R.id.podcastsFragment)
        idle()
        // The test uses containsAll, so the order of the texts and any other texts on the screen
        // do not matter. The banner title and the podcast content texts must all be present.
        assertTrue(texts().containsAll(listOf("Podcasts verhuizen", "De Dag", "NOS, NTR", "Zonder Omroep", "-")))
        tap("Met Het Oog Op Morgen")
        // Tapping a podcast title must move to the detail destination. That screen shows its id p2
        // on a second line.
        assertEquals(R.id.podcastDetailFragment, nav.currentDestination?.id)
        assertTrue("Podcast\np2" in texts())
    }

    @Test
    fun moreShowsItsItemsAndTheUpdateFooterAndATapNavigates() {
        nav.navigate(R.id.moreFragment)
        idle()
        assertTrue(texts().containsAll(listOf("Hitlijsten", "Evenementen", "Nieuws")))
        // No update is available yet, so the list holds no ComposeView. The update footer is
        // detected by looking for one.
        assertTrue(views().none { it is ComposeView })
        (app.appUpdateManager as FakeAppUpdateManager).setUpdateAvailable(2)
        nav.navigate(R.id.moreFragment)
        idleUntil { views().filterIsInstance<RecyclerView>().single().adapter!!.itemCount == 9 }
        // RecyclerView only creates views for positions in view. The footer at position 8 is
        // scrolled to before the test looks for its ComposeView.
        views().filterIsInstance<RecyclerView>().single().scrollToPosition(8)
        idle()
        assertTrue(views().any { it is ComposeView })
        tap("Nieuws")
        assertEquals(R.id.newsFragment, nav.currentDestination?.id)
    }

    @Test
    fun globalActionsOpenTheirScreensWithTheirIds() {
        // Each direction maps to a text its screen must show. Detail screens show a title and
        // their id on two lines, which proves the ids l1, c1, r1 and p2 arrive. The expected text
        // is the assertion message, so a failure names the screen.
        mapOf(
            Global.actionGlobalNews() to "Nieuws",
            Global.actionGlobalPlaylists() to "Playlists",
            Global.actionGlobalPlaylistDetail("l1") to "Playlist\nl1",
            Global.actionGlobalConcerts() to "Concerten",
            Global.actionGlobalConcertDetail(null, "c1") to "Concert\nc1",
            Global.actionGlobalMessenger() to "Messenger",
            Global.actionGlobalProgrammes() to "Programma's",
            Global.actionGlobalProgrammeDetail(null, "r1") to "Programma\nr1",
            Global.actionGlobalPodcastDetail("p2", "p2") to "Podcast\np2",
        ).forEach { (directions, text) ->
            nav.navigate(directions)
            idle()
            assertTrue(text, text in texts())
        }
        nav.navigate(Global.actionGlobalPodcasts("jazz", "Jazz"))
        // NavController.navigate is synchronous, so the new back stack entry's categoryTitle
        // argument can be read without idling.
        assertEquals("Jazz", nav.currentBackStackEntry?.arguments?.getString("categoryTitle"))
    }

    @Test
    fun moreActionsLeadToDestinationsOfTheGraph() {
        // Every action starts from moreFragment. Each one is navigated and then popped, so the
        // next starts from More again. An action that cannot be resolved makes navigate throw and
        // fails the test.
        nav.navigate(R.id.moreFragment)
        with(More) {
            listOf(
                actionFirst(), actionSecond(), actionThird(), actionFourth(), actionFifth(), actionSixth(),
                actionSeventh(), actionEighth(), actionNinth(), actionTenth(), actionEleventh(), actionTwelfth(),
                actionThirteenth(), actionFourteenth(), actionFifteenth(),
            )
        }.forEach {
            nav.navigate(it)
            nav.popBackStack()
        }
        nav.navigate(More.toPodcastOverview())
        // toPodcastOverview must land on podcastsFragment with categoryTitle set to "Podcasts".
        assertEquals(R.id.podcastsFragment, nav.currentDestination?.id)
        assertEquals("Podcasts", nav.currentBackStackEntry?.arguments?.getString("categoryTitle"))
    }
}
