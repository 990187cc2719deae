package nl.obleria.npo.presentation.util

import android.net.Uri

/**
 * Maps the app's links to actions. A link's path is `/<section>` or `/<section>/<id>`; the host
 * is not read, so push, dynamic and web links share one scheme (see README).
 */
object DeepLinkUtil {
    class DeepLink(val uri: Uri, val type: DeepLinkType)

    enum class DeepLinkType { DYNAMIC_LINK, PUSH }

    enum class DeepLinkResultAction {
        OPEN_NEWS, OPEN_ARTICLE, OPEN_PODCAST, OPEN_PODCAST_WITH_ID, OPEN_R4_PLAYLIST, OPEN_R4_PLAYLIST_WITH_ID,
        OPEN_R4_CONCERT, OPEN_R4_CONCERT_WITH_ID, LISTEN_LIVE, WATCH_LIVE, OPEN_MESSENGER, OPEN_MESSENGER_WITH_ID,
        OPEN_WEB, OPEN_PROGRAMME, OPEN_PROGRAMME_WITH_ID, OPEN_SUB_CHANNEL, UNKNOWN
    }

    data class DeepLinkResult(val action: DeepLinkResultAction, val id: String?)

    /** Section -> (action without id, action with id); null where that form doesn't exist. */
    private val sections = mapOf(
        "nieuws" to (DeepLinkResultAction.OPEN_NEWS to DeepLinkResultAction.OPEN_ARTICLE),
        "podcasts" to (DeepLinkResultAction.OPEN_PODCAST to DeepLinkResultAction.OPEN_PODCAST_WITH_ID),
        "speellijsten" to (DeepLinkResultAction.OPEN_R4_PLAYLIST to DeepLinkResultAction.OPEN_R4_PLAYLIST_WITH_ID),
        "concerten" to (DeepLinkResultAction.OPEN_R4_CONCERT to DeepLinkResultAction.OPEN_R4_CONCERT_WITH_ID),
        "luister-live" to (DeepLinkResultAction.LISTEN_LIVE to null),
        "kijk-live" to (DeepLinkResultAction.WATCH_LIVE to null),
        "appje" to (DeepLinkResultAction.OPEN_MESSENGER to DeepLinkResultAction.OPEN_MESSENGER_WITH_ID),
        "web" to (DeepLinkResultAction.OPEN_WEB to null),
        "programmas" to (DeepLinkResultAction.OPEN_PROGRAMME to DeepLinkResultAction.OPEN_PROGRAMME_WITH_ID),
        "kanaal" to (null to DeepLinkResultAction.OPEN_SUB_CHANNEL),
    )

    /**
     * The action and id of a link; UNKNOWN for a link outside the scheme, null for a link with no path.
     */
    fun parse(deepLink: DeepLink): DeepLinkResult? {
        val segments = deepLink.uri.pathSegments.takeIf { it.isNotEmpty() } ?: return null
        val (plain, withId) = sections[segments[0]] ?: return DeepLinkResult(DeepLinkResultAction.UNKNOWN, null)
        val id = segments.getOrNull(1)
        val action = (if (id == null) plain else withId) ?: DeepLinkResultAction.UNKNOWN
        return DeepLinkResult(action, id)
    }
}
