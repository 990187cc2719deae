package nl.obleria.npo.presentation

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.TrackingEvent
import extensions.SETTINGS
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.cancelChildren
import nl.obleria.npo.NpoApplication
import nl.obleria.npo.data.connectivity.ConnectivityMonitor
import nl.obleria.npo.data.player.PlayerEvents
import nl.obleria.npo.domain.model.PlayerItem
import time.DateTimeConfig

class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val app = application as NpoApplication
    private val settings = application.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
    private val nowPlayingRepository = app.nowPlayingRepository

    val endOfLifeMessage = app.remoteConfigManager.endOfLifeMessageFlow

    val connectivityMonitor = ConnectivityMonitor(application)

    /** Each MainActivity reads it once and stops the monitor in its onDestroy, so reading it starts the monitor. */
    val connectivityState get() = connectivityMonitor.apply { start() }.state

    fun getPlayingInfo(item: PlayerItem?) = nowPlayingRepository.playingInfo(item)

    fun shouldShowMiniPlayerControls(visible: Boolean) = nowPlayingRepository.shouldShowMiniPlayerControls(visible)

    /** A flow of its own for each caller, running in the caller's scope. */
    fun getNowPlaying() = nowPlayingRepository.nowPlaying()

    fun getPlayerEvents() = PlayerEvents.events

    fun getChannels() = nowPlayingRepository.channels()

    /**
     * Stops the view model's own collections.
     */
    fun stopObserving() = viewModelScope.coroutineContext.cancelChildren()

    fun trackImportantUpdate() = AnalyticsTracker.track(TrackingEvent.MenuUpdateNavigateEvent)

    fun trackNotificationOpened(id: String) = AnalyticsTracker.track(TrackingEvent.NotificationInteractionEvent(id))

    /**
     * The pause time is kept as ISO text with its zone; null clears it.
     */
    fun savePauseTime(dateTime: ZonedDateTime?) = settings.edit { putString(KEY_PAUSE_TIME, dateTime?.toString()) }

    /**
     * Playback resumes when the app comes back within [RESUME_WINDOW] of its pause.
     */
    fun shouldResumePlayback(): Boolean {
        val pauseTime = settings.getString(KEY_PAUSE_TIME, null)?.let { ZonedDateTime.parse(it) } ?: return false
        return Duration.between(pauseTime, ZonedDateTime.now(DateTimeConfig.zoneId())) < RESUME_WINDOW
    }

    /**
     * Asks until the user chose "later".
     */
    fun checkPowerSavingExemption(onShowDialog: () -> Unit) {
        if (!settings.getBoolean(KEY_POWER_SAVING_DISMISSED, false)) onShowDialog()
    }

    fun dismissPowerSavingExemption() = settings.edit { putBoolean(KEY_POWER_SAVING_DISMISSED, true) }

    private companion object {
        const val KEY_PAUSE_TIME = "pauseTime"
        const val KEY_POWER_SAVING_DISMISSED = "powerSavingDismissed"
        val RESUME_WINDOW: Duration = Duration.ofMinutes(30)
    }
}
