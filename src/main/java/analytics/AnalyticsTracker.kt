package analytics

import android.app.Activity
import app.analytics.TrackingEvent
import logging.Logger

/**
 * Stands in for the analytics service: records every tracked event in [events] and logs it.
 */
object AnalyticsTracker {
    val events = mutableListOf<TrackingEvent>()

    var isStarted = false
        private set

    fun start(activity: Activity) {
        isStarted = true
        Logger.log("analytics started by ${activity.javaClass.simpleName}")
    }

    fun trackStop() = track(TrackingEvent.MiniPlayerStopLiveAudioEvent)

    fun track(event: TrackingEvent) {
        events += event
        with(event) { Logger.log("track: category=$category section=$section label=$label action=$action") }
    }
}
