package nl.obleria.npo.presentation

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.R
import domain.RemoteConfigManager
import kotlinx.coroutines.flow.MutableStateFlow
import nl.obleria.npo.NpoApplication
import nl.obleria.npo.domain.model.EndOfLifeBannerContent
import nl.obleria.npo.domain.model.EndOfLifeMessage
import nl.obleria.npo.presentation.NavGraphDirections.Companion as Global
import nl.obleria.npo.presentation.more.MoreFragment
import nl.obleria.npo.presentation.more.MoreFragmentDirections.Companion as More
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            val host = NavHostFragment.create(R.navigation.navGraph)
            supportFragmentManager.beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow()
        }
    }

    private val homeBanner = MutableStateFlow<EndOfLifeBannerContent?>(null)
    private val podcastBanner = MutableStateFlow<EndOfLifeBannerContent?>(null)
    private lateinit var activity: Host
    private val nav get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    @Before
    fun start() {
        (RuntimeEnvironment.getApplication() as NpoApplication).remoteConfigManager = object : RemoteConfigManager {
            override val endOfLifeMessageFlow = MutableStateFlow<EndOfLifeMessage?>(null)
            override val homeBannerFlow = homeBanner
            override val podcastBannerFlow = podcastBanner
            override fun fetchEndOfLifeMessages() {}
        }
        activity = Robolectric.buildActivity(Host::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    // A list that changes from a non-empty one is diffed on a background thread
    private fun idleUntil(done: () -> Boolean) = repeat(100) { if (!done()) Thread.sleep(10).also { idle() } }

    private fun views(v: View = activity.window.decorView): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts() = views().filterIsInstance<TextView>().map { it.text.toString() }

    private fun tap(text: String) = views().first { it is TextView && it.text == text }.let { v ->
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    @Test
    fun homeShowsTheHomeBannerAndATapOpensTheStore() {
        homeBanner.value = EndOfLifeBannerContent("radio-1", "Nieuwe app", "Luister verder", urgent = false, visible = true)
        idleUntil { "Nieuwe app" in texts() }
        assertTrue(texts().containsAll(listOf("Nieuwe app", "Luister verder")))
        tap("Nieuwe app")
        assertEquals(
            "https://play.google.com/store/apps/details?id=nl.obleria.npo.luister",
            shadowOf(activity).nextStartedActivity.dataString,
        )
    }

    @Test
    fun podcastsShowTheBannerAndTheContentAndATapOpensTheDetail() {
        podcastBanner.value = EndOfLifeBannerContent("radio-1", "Podcasts verhuizen", "", urgent = true, visible = true)
        nav.navigate(R.id.podcastsFragment)
        idle()
        assertTrue(texts().containsAll(listOf("Podcasts verhuizen", "De Dag", "NOS, NTR", "Zonder Omroep", "-")))
        tap("Met Het Oog Op Morgen")
        assertEquals(R.id.podcastDetailFragment, nav.currentDestination?.id)
        assertTrue("Podcast\np2" in texts())
    }

    @Test
    fun moreShowsItsItemsAndTheUpdateFooterAndATapNavigates() {
        nav.navigate(R.id.moreFragment)
        idle()
        assertTrue(texts().containsAll(listOf("Hitlijsten", "Evenementen", "Nieuws")))
        assertTrue(views().none { it is ComposeView })
        (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as MoreFragment)
            .updateAvailable.value = true
        idleUntil { views().filterIsInstance<RecyclerView>().single().adapter!!.itemCount == 9 }
        views().filterIsInstance<RecyclerView>().single().scrollToPosition(8)
        idle()
        assertTrue(views().any { it is ComposeView })
        tap("Nieuws")
        assertEquals(R.id.newsFragment, nav.currentDestination?.id)
    }

    @Test
    fun globalActionsOpenTheirScreensWithTheirIds() {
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
        assertEquals("Jazz", nav.currentBackStackEntry?.arguments?.getString("categoryTitle"))
    }

    @Test
    fun moreActionsLeadToDestinationsOfTheGraph() {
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
        assertEquals(R.id.podcastsFragment, nav.currentDestination?.id)
        assertEquals("Podcasts", nav.currentBackStackEntry?.arguments?.getString("categoryTitle"))
    }
}
