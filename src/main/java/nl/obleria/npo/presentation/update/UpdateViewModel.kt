/*
 * Wraps the application's AppUpdateManager for flexible in-app updates and reports through two
 * outputs. updateState is set by the install-state listener, by the check in init and by the
 * result of startUpdate. mustUpdate is set only by checkForUpdate. The listener is registered in
 * init and unregistered in onCleared, so it lives exactly as long as the ViewModel. In Play Core's
 * flexible flow, startUpdate leads to a download, and completeUpdate installs it after DOWNLOADED;
 * reset puts the state back to NONE.
 */
package nl.obleria.npo.presentation.update

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import nl.obleria.npo.NpoApplication
import nl.obleria.npo.domain.model.UpdateState

/**
 * In-app updates through the store's AppUpdateManager, as flexible updates: an important update
 * (priority 4 or 5) is offered on its own, any other update only from the update banner.
 */
class UpdateViewModel(application: Application) : AndroidViewModel(application) {
    val appUpdateManager: AppUpdateManager = (application as NpoApplication).appUpdateManager
    private val _updateState = MutableStateFlow(UpdateState.NONE)
    val updateState: Flow<UpdateState> = _updateState
    val mustUpdate = MutableLiveData<Boolean>()

    /**
     * Install statuses that have no mapping yield null, which leaves the current state unchanged.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> UpdateState.DOWNLOADING
            InstallStatus.DOWNLOADED -> UpdateState.DOWNLOADED
            InstallStatus.INSTALLED -> UpdateState.INSTALLED
            InstallStatus.CANCELED -> UpdateState.USER_CANCELLED
            InstallStatus.FAILED -> UpdateState.ERROR
            else -> null
        }?.let { _updateState.value = it }
    }

    init {
        appUpdateManager.registerListener(installStateListener)
        // At creation, only an important update (priority 4 or higher) sets SHOW_IMPORTANT_UPDATE.
        // With no update, or if the info task fails, the state stays NONE.
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            if (it.isAvailable(important = true)) _updateState.value = UpdateState.SHOW_IMPORTANT_UPDATE
        }
    }

    /**
     * From the banner any flexible update counts; otherwise it must be important. Example: a
     * priority-2 update sets mustUpdate when fromBanner is true and does nothing when it is false.
     */
    fun checkForUpdate(fromBanner: Boolean) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            if (it.isAvailable(important = !fromBanner)) mustUpdate.postValue(true)
        }
    }

    fun startUpdate(info: AppUpdateInfo, activity: Activity) {
        // A cancelled dialog maps to USER_CANCELLED and a failed task to ERROR. Any other result
        // leaves the later progress to the install listener.
        appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            .addOnSuccessListener { if (it == Activity.RESULT_CANCELED) _updateState.value = UpdateState.USER_CANCELLED }
            .addOnFailureListener { _updateState.value = UpdateState.ERROR }
    }

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun reset() {
        _updateState.value = UpdateState.NONE
    }

    override fun onCleared() = appUpdateManager.unregisterListener(installStateListener)

    /**
     * All three conditions must hold. important=false skips only the priority test, so a
     * priority-3 update counts for the banner but not as important.
     */
    private fun AppUpdateInfo.isAvailable(important: Boolean) =
        updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) &&
            (!important || updatePriority() >= 4)
}
