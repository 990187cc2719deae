/*
 * Immutable banner text for one channel, with separate urgency and visibility flags.
 */
package nl.obleria.npo.domain.model

data class EndOfLifeBannerContent(
    val channel: String,
    val title: String,
    val description: String,
    val urgent: Boolean,
    val visible: Boolean,
)
