package time

import java.time.ZoneId

/**
 * The app keeps its times in the zone of its audience, whatever the device's zone.
 */
object DateTimeConfig {
    fun zoneId(): ZoneId = ZoneId.of("Europe/Amsterdam")
}
