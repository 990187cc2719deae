/*
 * Robolectric tests of UpdateViewModel over the application's FakeAppUpdateManager. state() idles
 * the main looper and then reads the first value of updateState, so each check sees the state
 * after pending callbacks have run. A priority-5 flexible update counts as important from
 * construction and sets mustUpdate on a check without the banner. Any other update needs
 * fromBanner = true, and a cancelled or failed download ends as USER_CANCELLED or ERROR.
 */
package nl.obleria.npo.presentation.update

import android.app.Activity
import android.os.Looper
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.obleria.npo.NpoApplication
import nl.obleria.npo.domain.model.UpdateState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as NpoApplication
    private val store = app.appUpdateManager as FakeAppUpdateManager

    /**
     * Idling first runs callbacks posted to the main looper. first() then takes the flow's current
     * value.
     */
    private fun UpdateViewModel.state() = shadowOf(Looper.getMainLooper()).idle().let { runBlocking { updateState.first() } }

    @Test
    fun importantUpdateDownloadsAndInstalls() {
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        store.setUpdatePriority(5)
        val viewModel = UpdateViewModel(app)
        // Priority 5 makes the update important as soon as the view model is built, before any
        // check.
        assertEquals(UpdateState.SHOW_IMPORTANT_UPDATE, viewModel.state())

        viewModel.checkForUpdate(fromBanner = false)
        // The call is only for its idle, which lets the check set mustUpdate.
        viewModel.state()
        assertEquals(true, viewModel.mustUpdate.value)
        // Starts the flow with the manager's current AppUpdateInfo and a fresh activity. The
        // confirmation dialog then waits for userAcceptsUpdate.
        viewModel.startUpdate(store.appUpdateInfo.result, Robolectric.buildActivity(Activity::class.java).get())
        assertTrue(store.isConfirmationDialogVisible)
        store.userAcceptsUpdate()
        store.downloadStarts()
        assertEquals(UpdateState.DOWNLOADING, viewModel.state())
        store.downloadCompletes()
        assertEquals(UpdateState.DOWNLOADED, viewModel.state())
        // completeUpdate followed by installCompletes gives INSTALLED. reset brings the state back
        // to NONE.
        viewModel.completeUpdate()
        store.installCompletes()
        assertEquals(UpdateState.INSTALLED, viewModel.state())
        viewModel.reset()
        assertEquals(UpdateState.NONE, viewModel.state())
    }

    @Test
    fun otherUpdateOnlyFromTheBannerAndItsFailuresEndIt() {
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        val viewModel = UpdateViewModel(app)
        viewModel.checkForUpdate(fromBanner = false)
        // Without a priority, a check outside the banner leaves the state at NONE and mustUpdate
        // unset.
        assertEquals(UpdateState.NONE, viewModel.state())
        assertNull(viewModel.mustUpdate.value)
        viewModel.checkForUpdate(fromBanner = true)
        viewModel.state()
        assertEquals(true, viewModel.mustUpdate.value)

        viewModel.startUpdate(store.appUpdateInfo.result, Robolectric.buildActivity(Activity::class.java).get())
        store.userAcceptsUpdate()
        store.downloadStarts()
        // A cancelled download gives USER_CANCELLED. The flow can then start again with the same
        // info, and a failed download gives ERROR.
        store.userCancelsDownload()
        assertEquals(UpdateState.USER_CANCELLED, viewModel.state())
        viewModel.startUpdate(store.appUpdateInfo.result, Robolectric.buildActivity(Activity::class.java).get())
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadFails()
        assertEquals(UpdateState.ERROR, viewModel.state())
    }
}
