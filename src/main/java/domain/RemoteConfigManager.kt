/*
 * Exposes the current channel's end-of-life message and the home and podcast banners as state
 * flows; NpoApplication.onCreate calls fetchEndOfLifeMessages once at start.
 */
package domain

import kotlinx.coroutines.flow.StateFlow
import nl.obleria.npo.domain.model.EndOfLifeBannerContent
import nl.obleria.npo.domain.model.EndOfLifeMessage

/**
 * The remote config values of the current channel.
 */
interface RemoteConfigManager {
    val endOfLifeMessageFlow: StateFlow<EndOfLifeMessage?>
    val homeBannerFlow: StateFlow<EndOfLifeBannerContent?>
    val podcastBannerFlow: StateFlow<EndOfLifeBannerContent?>

    fun fetchEndOfLifeMessages()
}
