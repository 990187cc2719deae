/*
 * Robolectric tests of the activity's in-app update flow and its end-of-life handling, driven by
 * Play's FakeAppUpdateManager held by the application. One test runs a priority-5 flexible update
 * from tracking and confirmation, through the download snackbar texts, to installing from its
 * restart action. Another wraps the manager to count startUpdateFlow calls. A third changes remote
 * config while the activity runs and checks which end-of-life message opens EndOfLifeActivity and
 * resets the player.
 */
package nl.obleria.npo.presentation

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.analytics.TrackingEvent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import nl.obleria.npo.NpoApplication
import nl.obleria.npo.domain.model.PlayerState
import nl.obleria.npo.presentation.player.PlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateAndEndOfLifeTest : AppTest() {
    /**
     * Each test calls launch itself after setting up the store or the config, so only the
     * exemption is shared.
     */
    @Before
    fun exempt() = exemptFromBatteryOptimizations()

    @Test
    fun importantUpdateIsTrackedAndDownloadedThenCompletedFromTheSnackbar() {
        val store = app.appUpdateManager as FakeAppUpdateManager
        // Version code 2, flexible, priority 5. Right after launch, the test expects the update
        // navigate event as the last tracked event and the confirmation dialog already visible.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        store.setUpdatePriority(5)
        launch()
        assertEquals(TrackingEvent.MenuUpdateNavigateEvent, AnalyticsTracker.events.last())
        assertTrue(store.isConfirmationDialogVisible)

        // FakeAppUpdateManager moves only when told, so the test accepts and then starts the
        // download. idle lets the activity react before the snackbar text is read.
        store.userAcceptsUpdate()
        store.downloadStarts()
        idle()
        assertTrue("De update wordt gedownload" in texts())
        store.downloadCompletes()
        idle()
        assertTrue("De update is gedownload" in texts())
        // Tapping Herstarten shows the install splash. The splash is gone once the install
        // completes and the looper idles.
        tap("Herstarten")
        assertTrue(store.isInstallSplashScreenVisible)
        store.installCompletes()
        idle()
        assertFalse(store.isInstallSplashScreenVisible)
    }

    @Test
    fun eachUpdateTapStartsTheUpdateFlowOnce() {
        val store = app.appUpdateManager as FakeAppUpdateManager
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        var starts = 0
        // appUpdateManager is a lazy property, so its backing field appUpdateManager$delegate is
        // replaced through reflection with lazyOf a wrapper. The wrapper forwards everything to
        // store and counts startUpdateFlow calls. It is set before launch, so the launched
        // activity gets the wrapper.
        NpoApplication::class.java.getDeclaredField("appUpdateManager\$delegate").apply { isAccessible = true }
            .set(app, lazyOf(object : AppUpdateManager by store {
                override fun startUpdateFlow(info: AppUpdateInfo, activity: Activity, options: AppUpdateOptions) =
                    store.startUpdateFlow(info, activity, options).also { starts++ }
            }))
        launch()
        // Two banner taps must give exactly two flow starts. A second tap is neither dropped nor
        // doubled.
        repeat(2) {
            activity.startUpdateFlow(fromBanner = true)
            idle()
        }
        assertEquals(2, starts)
    }

    @Test
    fun endOfLifeMessageOfTheCurrentChannelReleasesThePlayerAndOpensEndOfLife() {
        remoteConfig("""{"endOfLifeMessage":[{"channel":"radio-1","title":"Elders","description":"","cancelable":true}]}""")
        launch(Intent(app, MainActivity::class.java).putExtra("action_url", "https://example.org/luister-live"))
        // The first message names radio-1 and starts nothing after a luister-live launch. The
        // second names radio-2 and must open EndOfLifeActivity, so the test treats radio-2 as the
        // current channel here.
        assertNull(shadowOf(activity).nextStartedActivity)

        remoteConfig("""{"endOfLifeMessage":[{"channel":"radio-2","title":"Wij stoppen","description":"Luister verder","cancelable":false}]}""")
        assertEquals(EndOfLifeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Opening end of life also releases the player, which leaves PlayerViewModel in
        // PlayerState.INITIAL.
        assertEquals(PlayerState.INITIAL, ViewModelProvider(activity)[PlayerViewModel::class.java].playerState.value)
    }
}
