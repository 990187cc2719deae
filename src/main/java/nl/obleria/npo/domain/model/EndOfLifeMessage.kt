/*
 * Immutable message for one channel, whose endDate may be null and otherwise carries a time zone.
 */
package nl.obleria.npo.domain.model

import java.time.ZonedDateTime

data class EndOfLifeMessage(
    val channel: String,
    val title: String,
    val description: String,
    val cancelable: Boolean,
    val endDate: ZonedDateTime?,
)
