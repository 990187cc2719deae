/*
 * Data types for the content JSON and the more screen; Gson fills Podcast, NewsArticle and Content
 * from res/raw/content.json through ContentRepository.
 */
package nl.obleria.npo.domain.model

data class Podcast(
    val id: String,
    val name: String?,
    val coreBroadcasters: List<Broadcaster>?,
    val thumbURL: String?,
)

data class NewsArticle(val id: String, val title: String, val appUrl: String)

enum class MoreType { CHART, EVENT, UPDATE, BUTTON }

/**
 * icon and title are resource ids. Equality covers every field, which lets MoreFragment use items
 * as map keys.
 */
data class MoreItem(
    val type: MoreType,
    val icon: Int? = null,
    val title: Int? = null,
    val titleString: String? = null,
    val iconUrl: String? = null,
    val backgroundUrl: String? = null,
)

enum class UpdateState { NONE, SHOW_IMPORTANT_UPDATE, DOWNLOADING, DOWNLOADED, INSTALLED, USER_CANCELLED, ERROR }

/**
 * The app's content data, read from res/raw/content.json.
 */
data class Content(
    val channels: List<Channel>,
    val podcasts: List<Podcast>,
    val newsArticles: List<NewsArticle>,
)
