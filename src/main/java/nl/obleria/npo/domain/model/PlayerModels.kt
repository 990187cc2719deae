package nl.obleria.npo.domain.model

enum class PlayerItemType { LIVE_AUDIO, LIVE_VIDEO, ONDEMAND_AUDIO, RADIO_NEWS }

enum class PlayerState { INITIAL, LOADING, PLAYING, PAUSED, STOPPED }

/**
 * Events that ask the player to reload live playback or to unload.
 */
enum class PlayerEvent { RELOAD, UNLOAD }

data class Broadcaster(val name: String)

data class Presenter(val name: String)

data class RadioPhotoAssets(val url: String?)

/**
 * What the player plays: a live channel, an on-demand item or the radio news.
 */
open class PlayerItem(
    val id: String,
    val itemType: PlayerItemType,
    val title: String,
    val subtitle: String,
    val coreBroadcasters: List<Broadcaster>?,
    val imgUrl: String?,
    val streamUrl: String? = null,
) {
    override fun toString() = "PlayerItem($id, $itemType, $title)"
}

/**
 * A downloaded item; its album art is stored with it.
 */
class OfflinePlayerItem(
    id: String,
    title: String,
    subtitle: String,
    coreBroadcasters: List<Broadcaster>?,
    val albumArt: ByteArray?,
) : PlayerItem(id, PlayerItemType.ONDEMAND_AUDIO, title, subtitle, coreBroadcasters, null)

/**
 * A program in a channel's day schedule; start and end are "HH:mm" in the app's zone.
 */
data class Program(
    val name: String?,
    val start: String,
    val end: String,
    val radioPresenters: List<Presenter>?,
    val coreBroadcasters: List<Broadcaster>?,
    val imageUrl: String?,
    val radioPhotoAssets: RadioPhotoAssets?,
)

data class Channel(
    val slug: String,
    val identifier: String?,
    val title: String,
    val subtitle: String,
    val image: String?,
    val streamUrl: String?,
    val coreBroadcasters: List<Broadcaster>?,
    val programs: List<Program>?,
)

/**
 * What plays now on a channel.
 */
data class NowPlayingItem(
    val channelSlug: String,
    val title: String,
    val subtitle: String,
    val coreBroadcasters: List<Broadcaster>?,
    val image: String?,
    val program: Program?,
)
