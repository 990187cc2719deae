/*
 * Tests MainActivity as a whole, on top of AppTest. It covers launch through SplashActivity,
 * bottom navigation, window insets, the battery-optimization prompt, the pause-time rule on
 * resume, the mini player and its sheet, live video, and how network loss, rotation and player
 * events reach PlayerViewModel. Most tests set the battery exemption first, so no prompt dialog
 * covers the UI. State is driven through the view model, clicks, dispatched insets, touch events
 * and the shadow ConnectivityManager's callbacks, with idle() after each step.
 */
package nl.obleria.npo.presentation

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.R
import app.analytics.TrackingEvent
import app.databinding.IncludedToolbarBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import nl.npo.player.library.presentation.view.NPOVideoPlayerView
import nl.obleria.npo.data.player.PlayerEvents
import nl.obleria.npo.domain.model.Broadcaster
import nl.obleria.npo.domain.model.PlayerEvent
import nl.obleria.npo.domain.model.PlayerItem
import nl.obleria.npo.domain.model.PlayerItemType
import nl.obleria.npo.domain.model.PlayerState
import nl.obleria.npo.presentation.player.PlayerControlSheetFragment
import nl.obleria.npo.presentation.player.PlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import time.DateTimeConfig

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    private val player get() = ViewModelProvider(activity)[PlayerViewModel::class.java]
    /**
     * Binding again on each access keeps the fields pointing at the current activity's views.
     */
    private val miniPlayer get() = IncludedToolbarBinding.bind(activity.findViewById(R.id.toolbarInclude))
    private val bottomNavigation get() = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
    /**
     * MainActivity writes pauseTime into this file on pause and removes it on resume.
     */
    private val settings get() = app.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * Builds a push-style intent without an identifier.
     */
    private fun link(path: String) = Intent(app, MainActivity::class.java).putExtra("action_url", "https://example.org$path")

    @Test
    fun launcherOpensMainActivityWithHomeAndBottomNavigation() {
        exemptFromBatteryOptimizations()
        // The intent carries both an action_url extra and data. SplashActivity must copy both into
        // the MainActivity intent it starts, and then finish.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link("/nieuws").setData(Uri.parse("https://example.org/x"))).setup().get()
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("https://example.org/nieuws", main.getStringExtra("action_url"))
        assertEquals("https://example.org/x", main.dataString)
        assertTrue(splash.isFinishing)

        launch(Intent(app, MainActivity::class.java))
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        // The last three shown texts are the bottom navigation labels, which come last in the
        // depth-first list.
        assertEquals(listOf("Home", "Podcasts", "Meer"), texts().takeLast(3))
        assertEquals(R.id.homeFragment, bottomNavigation.selectedItemId)
    }

    @Test
    fun tabsNavigateAndReselectingGoesUpToTheTab() {
        exemptFromBatteryOptimizations()
        launch()
        bottomNavigation.selectedItemId = R.id.podcastsFragment
        idle()
        assertEquals(R.id.podcastsFragment, nav.currentDestination?.id)
        // Two screens are stacked on the podcasts tab. Selecting the tab again must pop back to
        // its root instead of leaving news on top.
        nav.navigate(NavGraphDirections.actionGlobalPodcastDetail(null, "p1"))
        nav.navigate(NavGraphDirections.actionGlobalNews())
        bottomNavigation.selectedItemId = R.id.podcastsFragment
        idle()
        assertEquals(R.id.podcastsFragment, nav.currentDestination?.id)
    }

    @Test
    fun keyboardHidesBottomNavigationAndPadsTheNavHostToTheLargerInset() {
        exemptFromBatteryOptimizations()
        val navHost = launch().findViewById<View>(R.id.navHostFragment)
        // The insets have a 48 px system bar and an 800 px keyboard when the keyboard is visible,
        // or 0 when it is not.
        fun insets(ime: Boolean) = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 0, 0, 48))
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, if (ime) 800 else 0))
            .setVisible(WindowInsetsCompat.Type.ime(), ime).build()
        // With the keyboard shown, the bar is hidden and the nav host's bottom padding is the
        // larger inset, max(800, 48) = 800. With it hidden, the bar returns and the padding is 48.
        ViewCompat.dispatchApplyWindowInsets(navHost, insets(ime = true))
        assertEquals(View.GONE, bottomNavigation.visibility)
        assertEquals(800, navHost.paddingBottom)
        ViewCompat.dispatchApplyWindowInsets(navHost, insets(ime = false))
        assertEquals(View.VISIBLE, bottomNavigation.visibility)
        assertEquals(48, navHost.paddingBottom)
    }

    @Test
    fun powerSavingPromptOpensSettingsAndIsNotAskedAgainAfterLater() {
        exemptFromBatteryOptimizations()
        launch()
        // With the exemption set, no dialog has been shown at all in this test.
        assertNull(ShadowDialog.getLatestDialog())

        // Each launch builds a new activity, and the prompt checks the exemption again on every
        // launch.
        exemptFromBatteryOptimizations(false)
        launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The prompt cannot be cancelled, so one of its buttons has to be chosen.
        assertFalse(shadowOf(dialog).isCancelable)
        // The positive button opens the app details settings screen for this package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val settingsIntent = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settingsIntent.action)
        assertEquals("package:${app.packageName}", settingsIntent.dataString)

        // Choosing settings does not stop the prompt; it shows again on the next launch.
        launch()
        (ShadowDialog.getLatestDialog() as AlertDialog).apply { assertTrue(isShowing) }
            .getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // After the negative button, the next launch shows no prompt, so the latest dialog is
        // still the dismissed one and is not showing.
        launch()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun pauseTimeIsKeptInTheAppZoneAndPlaybackResumesAfterAShortPause() {
        exemptFromBatteryOptimizations()
        launch(link("/luister-live"))
        // Launching also starts analytics tracking.
        assertTrue(AnalyticsTracker.isStarted)
        player.togglePlayPause()
        assertEquals(PlayerState.PAUSED, player.playerState.value)

        controller.pause()
        // pauseTime is stored as ZonedDateTime text, which ends with the zone id in brackets, so
        // it must be in the app's zone.
        assertTrue(settings.getString("pauseTime", null)!!.endsWith("[${DateTimeConfig.zoneId()}]"))
        // Resuming right after the pause restarts playback and removes pauseTime.
        controller.resume()
        idle()
        assertEquals(PlayerState.PLAYING, player.playerState.value)
        assertNull(settings.getString("pauseTime", null))

        player.togglePlayPause()
        controller.pause()
        // Backdating pauseTime by an hour makes the pause long enough that resume leaves the
        // player paused.
        settings.edit().putString("pauseTime", ZonedDateTime.now(DateTimeConfig.zoneId()).minusHours(1).toString()).commit()
        controller.resume()
        idle()
        assertEquals(PlayerState.PAUSED, player.playerState.value)
    }

    @Test
    fun listenLiveLinkShowsTheMiniPlayerWhoseButtonsStopAndToggle() {
        exemptFromBatteryOptimizations()
        launch(link("/luister-live"))
        // Playing through /luister-live also adds the player control sheet under its tag.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PlayerControlSheetFragment"))
        with(miniPlayer) {
            assertEquals(View.VISIBLE, root.visibility)
            assertEquals("NPO Radio 1", subtitleText.text.toString())
            // A live audio title is a radio-1 program name, then " · " and at least one more
            // character.
            assertTrue(titleText.text.matches(Regex("Radio 1 \\w+ · .+")))
            assertTrue(infoLayout.contentDescription.isNotBlank())
            assertEquals("Stop", rightButton.contentDescription)
            assertEquals(View.INVISIBLE, progressBar.visibility)

            // During live audio the right button stops playback. Afterwards it offers to play, and
            // a stop event is tracked.
            rightButton.performClick()
            assertEquals("Afspelen", rightButton.contentDescription)
            assertEquals(TrackingEvent.MiniPlayerStopLiveAudioEvent, AnalyticsTracker.events.last())
            // Playing again shows the progress bar while loading; after idle the state is PLAYING.
            rightButton.performClick()
            assertEquals(View.VISIBLE, progressBar.visibility)
            idle()
            assertEquals(PlayerState.PLAYING, player.playerState.value)

            // Tapping the mini player adds a second sheet next to the one from launch. The left
            // button then stops live audio, tracks the same event and hides the mini player.
            root.performClick()
            idle()
            assertEquals(2, activity.supportFragmentManager.fragments.count { it is PlayerControlSheetFragment })
            leftButton.performClick()
            idle()
            assertEquals(TrackingEvent.MiniPlayerStopLiveAudioEvent, AnalyticsTracker.events.last())
            assertEquals(PlayerState.STOPPED, player.playerState.value)
            assertEquals(View.GONE, root.visibility)
        }
    }

    @Test
    fun liveVideoAttachesToTheMiniPlayerAndItsIconHidesAfterThreeSeconds() {
        exemptFromBatteryOptimizations()
        launch()
        controller.newIntent(link("/kijk-live"))
        idle()
        // The live video view sits as the first child of the mini player's frame container and has
        // the player attached.
        val playerView = miniPlayer.frameContainer.getChildAt(0) as NPOVideoPlayerView
        assertEquals(View.VISIBLE, miniPlayer.frameContainer.visibility)
        assertNotNull(playerView.attachedPlayer)

        // The icon is made visible by hand so the hide timer starts from a known state.
        miniPlayer.iconImage.visibility = View.VISIBLE
        // Pausing and playing again restarts the icon timer. At 100 + 2500 = 2600 ms the icon is
        // still shown, and at 3200 ms it is gone, so the delay lies between 2600 and 3200 ms.
        player.togglePlayPause()
        player.togglePlayPause()
        idle()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(View.VISIBLE, miniPlayer.iconImage.visibility)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.GONE, miniPlayer.iconImage.visibility)

        // Tapping the mini player detaches the player from the video view.
        miniPlayer.root.performClick()
        assertNull(playerView.attachedPlayer)
    }

    @Test
    fun miniPlayerOpensTheFullPlayerAgainOnceItIsClosed() {
        exemptFromBatteryOptimizations()
        launch()
        player.playLive()
        idle()
        fun sheets() = activity.supportFragmentManager.fragments.filterIsInstance<PlayerControlSheetFragment>()
        // The check runs twice: after the first sheet is dismissed, a second tap must open a new
        // one, and there is only ever one sheet at a time.
        repeat(2) {
            val view = miniPlayer.infoLayout
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                val now = SystemClock.uptimeMillis()
                // A down and up pair at the centre of infoLayout goes through the decor view's
                // touch dispatch rather than performClick, so it reaches whichever view handles
                // touches at that point.
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            }
            idle()
            assertEquals(1, sheets().size)
            sheets().single().dismiss()
            idle()
        }
    }

    @Test
    fun losingTheNetworkAfterARotationReleasesThePlayer() {
        exemptFromBatteryOptimizations()
        launch(link("/luister-live"))
        // After the activity is recreated, losing the network must reset the view model to INITIAL
        // and clear the current item.
        controller.recreate()
        idle()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        idle()
        assertEquals(PlayerState.INITIAL, player.playerState.value)
        assertNull(player.currentPlayerItem.value)
    }

    @Test
    fun reconnectsKeepOneNowPlayingCollectionAndDestroyUnbindsThePlayerService() {
        exemptFromBatteryOptimizations()
        launch()
        // Counts the child coroutines in the activity's lifecycle scope before any reconnect, as a
        // baseline.
        val running = activity.lifecycleScope.coroutineContext[Job]!!.children.count()
        // Two rounds of lost and then available on every registered callback must leave the child
        // count at the baseline, so reconnects leave no extra running coroutines.
        repeat(2) {
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach {
                it.onLost(ShadowNetwork.newInstance(1))
                idle()
                it.onAvailable(ShadowNetwork.newInstance(1))
                idle()
            }
        }
        assertEquals(running, activity.lifecycleScope.coroutineContext[Job]!!.children.count())
        assertTrue(shadowOf(app).boundServiceConnections.isNotEmpty())
        // Destroying the activity unbinds from PlayerService, leaving no bound connections.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    }

    @Test
    fun reloadAndUnloadEventsReachTheServicesPlayer() {
        exemptFromBatteryOptimizations()
        launch()
        // The player is captured before the events so the same instance can be checked afterwards.
        val servicePlayer = player.player!!
        // RELOAD emitted through PlayerEvents restarts live playback. UNLOAD resets the state to
        // INITIAL and clears that player's source.
        PlayerEvents.emit(PlayerEvent.RELOAD)
        idle()
        assertEquals(PlayerState.PLAYING, player.playerState.value)
        assertTrue(servicePlayer.isLive)

        PlayerEvents.emit(PlayerEvent.UNLOAD)
        idle()
        assertEquals(PlayerState.INITIAL, player.playerState.value)
        assertNull(servicePlayer.source)
    }

    @Test
    fun miniPlayerTextsFollowTheirSourceAndThePlayButtonTheState() {
        exemptFromBatteryOptimizations()
        // With no active network, the live texts come from the schedule.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        launch()
        // The cast lets the test set items directly, which works only because the view model
        // exposes a MutableLiveData.
        val item = player.currentPlayerItem as MutableLiveData<PlayerItem?>
        fun show(shown: PlayerItem, state: PlayerState = PlayerState.PLAYING) {
            item.value = shown
            player.updatePlayerState(PlayerState.LOADING)
            player.updatePlayerState(state)
            idle()
        }
        // Live without now-playing data: the program on now
        show(PlayerItem("radio-2", PlayerItemType.LIVE_AUDIO, "NPO Radio 2", "Muziek", null, null))
        // The expected pair is subtitle then title: the channel's program name, then a schedule
        // line joined with " · ".
        assertEquals(listOf("Radio 2 Muziek", "Eva · KRO-NCRV"), listOf(miniPlayer.subtitleText.text, miniPlayer.titleText.text).map { it.toString() })
        assertEquals("Stop", miniPlayer.rightButton.contentDescription)
        // On demand: the item, its broadcasters after the separator only when both parts are there
        show(PlayerItem("e1", PlayerItemType.ONDEMAND_AUDIO, "Aflevering", "De Dag", listOf(Broadcaster("A"), Broadcaster("B")), "https://example.org/e1.png"))
        // Broadcasters are joined with " / " and placed after the item's second text, separated by
        // " · ". The image URL ends up as the image view's tag, and PLAYING gives the pause label.
        assertEquals(listOf("Aflevering", "De Dag · A / B"), listOf(miniPlayer.subtitleText.text, miniPlayer.titleText.text).map { it.toString() })
        assertEquals("https://example.org/e1.png", miniPlayer.imageView.tag)
        assertEquals("Pauzeer", miniPlayer.rightButton.contentDescription)
        // With an empty second text, only the broadcasters are shown with no separator, and PAUSED
        // gives the play label.
        show(PlayerItem("e2", PlayerItemType.ONDEMAND_AUDIO, "Aflevering 2", "", listOf(Broadcaster("A")), null), PlayerState.PAUSED)
        assertEquals("A", miniPlayer.titleText.text.toString())
        assertEquals("Afspelen", miniPlayer.rightButton.contentDescription)
        // Radio news: its own label and image
        show(PlayerItem("n1", PlayerItemType.RADIO_NEWS, "Journaal", "8 uur", null, null))
        assertEquals("8 uur · NOS Radionieuws", miniPlayer.titleText.text.toString())
        assertEquals(R.drawable.radioNews, shadowOf(miniPlayer.imageView.drawable).createdFromResId)
    }
}

