/*
 * Defines a closed set of analytics events, each carrying up to four nullable strings: category,
 * section, label and action. Events without parameters are singleton objects, created once on
 * first access, whose strings never change. Events with parameters are classes that build their
 * strings once, in the constructor, from the caller's titles, types, flags or speeds. They usually
 * join the parts with hyphens around a Chapter or Click constant's value. Because the base class
 * is sealed, every subtype is known at compile time, so a `when` over TrackingEvent in this module
 * can be exhaustive without an else branch.
 */
package app.analytics

import nl.obleria.npo.domain.model.Chapter
import nl.obleria.npo.domain.model.Click

/**
 * The four properties are read-only and are set only through this constructor. Any argument a
 * subtype leaves out stays null, so code reading an event must handle null in every field. In the
 * shown subtypes, category and action are always supplied, but section is often omitted. Sealed
 * subtypes must live in this module and package, and here all of them are nested inside this
 * class.
 */
sealed class TrackingEvent(
    val category: String? = null,
    val section: String? = null,
    val label: String? = null,
    val action: String? = null,
) {
    /**
     * The caller's value is appended after a hyphen to the sleep-timer click value. For example,
     * "15" gives "<sleep timer value>-15". Section stays null, which is the only thing that
     * separates this event from PlayerSleepTimerEvent, since both build the same action.
     */
    class SleepTimerValueEvent(value: String) : TrackingEvent(
        category = Chapter.SLEEP_TIMER.value,
        action = "${Click.SLEEP_TIMER.value}-$value"
    )

    // Home
    class HomePlayEvent(title: String) : TrackingEvent(
        category = Chapter.HOME.value,
        section = title,
        action = Click.PLAY.value,
    )

    /**
     * Builds the same hyphenated action as SleepTimerValueEvent but with the player chapter as
     * category and the sleep-timer chapter as section. A consumer can therefore tell from the
     * category which screen set the timer.
     */
    class PlayerSleepTimerEvent(value: String) : TrackingEvent(
        category = Chapter.PLAYER.value,
        section = Chapter.SLEEP_TIMER.value,
        action = "${Click.SLEEP_TIMER.value}-$value",
    )

    /**
     * This is a fixed singleton with no title, unlike the Home navigate classes further down,
     * which put a caller title into section.
     */
    object HomePlayedTracksNavigateEvent : TrackingEvent(
        category = Chapter.HOME.value,
        section = Chapter.PLAYED_TRACKS.value,
        action = Click.NAVIGATE.value,
    )

    /**
     * This object and the next one share category and section and differ only in action (allowed
     * versus not allowed). The action field alone tells the two outcomes apart.
     */
    object HomeNotificationsAllowedEvent : TrackingEvent(
        category = Chapter.HOME.value,
        section = Chapter.NOTIFICATIONS.value,
        action = Click.ALLOWED.value
    )

    object HomeNotificationsNotAllowedEvent : TrackingEvent(
        category = Chapter.HOME.value,
        section = Chapter.NOTIFICATIONS.value,
        action = Click.NOT_ALLOWED.value
    )

    // Miniplayer
    object MiniPlayerOnDemandAudioEvent : TrackingEvent(
        category = Chapter.MINIPLAYER.value,
        action = Click.ONDEMAND_AUDIO.value,
    )

    /**
     * The mini-player events set only category and action. Section is left null for all six of
     * them.
     */
    object MiniPlayerLiveAudioEvent : TrackingEvent(
        category = Chapter.MINIPLAYER.value,
        action = Click.LIVE_AUDIO.value
    )

    /**
     * On-demand playback is reported as a pause, while the live counterpart below is reported as a
     * stop. These are separate Click constants, so the two never share an action string.
     */
    object MiniPlayerPauseOnDemandEvent : TrackingEvent(
        category = Chapter.MINIPLAYER.value,
        action = Click.PAUSE_ONDEMAND_AUDIO.value
    )

    /**
     * This is the stop counterpart of the on-demand pause event above. It has the same category,
     * and only the Click constant in the action differs.
     */
    object MiniPlayerStopLiveAudioEvent : TrackingEvent(
        category = Chapter.MINIPLAYER.value,
        action = Click.STOP_LIVE_AUDIO.value,
    )

    /**
     * This event and the one on the next block differ only in which Click constant fills the
     * action: on-demand versus live collapse.
     */
    object MiniPlayerCollapseOnDemandEvent : TrackingEvent(
        category = Chapter.MINIPLAYER.value,
        action = Click.COLLAPSE_ONDEMAND_PLAYER.value
    )

    object MiniPlayerCollapseLiveEvent : TrackingEvent(
        category = Chapter.MINIPLAYER.value,
        action = Click.COLLAPSE_LIVE_PLAYER.value
    )

    // Live Player
    object LivePlayerInfoButtonEvent : TrackingEvent(
        category = Chapter.LIVE_PLAYER.value,
        section = Chapter.MORE_INFORMATION.value,
        action = Click.BUTTON.value,
    )

    /**
     * This is part of a trio (button, image, title) that shares the more-information section and
     * differs only by action. The on-demand player has a matching trio with a different category.
     */
    object LivePlayerInfoImageEvent : TrackingEvent(
        category = Chapter.LIVE_PLAYER.value,
        section = Chapter.MORE_INFORMATION.value,
        action = Click.IMAGE.value,
    )

    object LivePlayerInfoTitleEvent : TrackingEvent(
        category = Chapter.LIVE_PLAYER.value,
        section = Chapter.MORE_INFORMATION.value,
        action = Click.TITLE.value,
    )

    /**
     * Section is null here, so the played-tracks target is carried only in the action, not in the
     * section.
     */
    object LivePlayerPlayedTracksEvent : TrackingEvent(
        category = Chapter.LIVE_PLAYER.value,
        action = Click.PLAYED_TRACKS.value,
    )

    /**
     * Like the played-tracks event, this one sets only category and action.
     */
    object LivePlayerMessengerEvent : TrackingEvent(
        category = Chapter.LIVE_PLAYER.value,
        action = Click.MESSENGER.value,
    )

    /**
     * Category is the live player, but section is the on-demand chapter. The radio-news action is
     * therefore reported under the on-demand section even though it starts from the live screen.
     */
    object LivePlayerRadioNewsEvent : TrackingEvent(
        category = Chapter.LIVE_PLAYER.value,
        section = Chapter.ONDEMAND.value,
        action = Click.RADIO_NEWS.value,
    )

    /**
     * This is a fixed singleton with only category and action set.
     */
    object LivePlayerLiveVideoEvent : TrackingEvent(
        category = Chapter.LIVE_PLAYER.value,
        action = Click.LIVE_VIDEO.value,
    )

    /**
     * The action is the caller's channel string, used verbatim rather than taken from a Click
     * constant. An empty channel gives an empty action, not null.
     */
    class LivePlayerThemeChannelEvent(channel: String) : TrackingEvent(
        category = Chapter.LIVE_PLAYER.value,
        section = Chapter.THEME_CHANNEL.value,
        action = channel,
    )

    /**
     * This event has the same shape as OnDemandPlayerCastingEvent, and only the category differs
     * between the two.
     */
    object LivePlayerCastingEvent : TrackingEvent(
        category = Chapter.LIVE_PLAYER.value,
        action = Click.CASTING.value,
    )

    /**
     * This matches MiniPlayerLiveAudioEvent and OnDemandPlayerLiveAudioEvent in action, so only
     * the category shows which screen the event came from.
     */
    object LivePlayerLiveAudioEvent : TrackingEvent(
        category = Chapter.LIVE_PLAYER.value,
        action = Click.LIVE_AUDIO.value,
    )

    // Home concerts see all
    object HomeConcertsSeeAllEvent : TrackingEvent(
        category = Chapter.HOME_CONCERTS.value,
        section = Chapter.CONCERTS.value,
        action = Click.SEE_ALL.value,
    )

    // Home programs see all
    object HomeProgramsSeeAllEvent : TrackingEvent(
        category = Chapter.HOME_PROGRAMS.value,
        section = Chapter.PROGRAMS.value,
        action = Click.SEE_ALL.value,
    )

    // Home playlists see all
    object HomePlaylistsSeeAllEvent : TrackingEvent(
        category = Chapter.HOME_PLAYLISTS.value,
        section = Chapter.PLAYLISTS.value,
        action = Click.SEE_ALL.value,
    )

    // Home podcasts see all
    object HomePodcastsSeeAllEvent : TrackingEvent(
        category = Chapter.HOME_PODCASTS.value,
        section = Chapter.PODCASTS.value,
        action = Click.SEE_ALL.value,
    )

    // Home news see all
    object HomeNewsSeeAllEvent : TrackingEvent(
        category = Chapter.HOME_NEWS.value,
        section = Chapter.NEWS.value,
        action = Click.SEE_ALL.value,
    )

    // Home new broadcast items see all
    object HomeNewBroadcastSeeAllEvent : TrackingEvent(
        category = Chapter.HOME_NEW_BROADCAST_ITEMS.value,
        section = Chapter.BROADCAST_ITEMS.value,
        action = Click.SEE_ALL.value,
    )

    // Home concerts navigate
    class HomeConcertsNavigateEvent(title: String) : TrackingEvent(
        category = Chapter.HOME_CONCERTS.value,
        section = title,
        action = Click.NAVIGATE.value,
    )

    // Home playlists navigate
    class HomePlaylistsNavigateEvent(title: String) : TrackingEvent(
        category = Chapter.HOME_PLAYLISTS.value,
        section = title,
        action = Click.NAVIGATE.value,
    )

    // Home podcasts navigate
    class HomePodcastsNavigateEvent(title: String) : TrackingEvent(
        category = Chapter.HOME_PODCASTS.value,
        section = title,
        action = Click.NAVIGATE.value,
    )

    // Home programs navigate
    class HomeProgramsNavigateEvent(title: String) : TrackingEvent(
        category = Chapter.HOME_PROGRAMS.value,
        section = title,
        action = Click.NAVIGATE.value,
    )

    // Home news navigate
    class HomeNewsNavigateEvent(title: String) : TrackingEvent(
        category = Chapter.HOME_NEWS.value,
        section = title,
        action = Click.NAVIGATE.value,
    )

    // Home featured podcasts navigate
    class HomeFeaturedPodcastsNavigateEvent(title: String) : TrackingEvent(
        category = Chapter.HOME_FEATURED_PODCASTS.value,
        section = title,
        action = Click.NAVIGATE.value,
    )

    // Home events navigate
    class HomeEventsNavigateEvent(title: String, type: String) : TrackingEvent(
        category = Chapter.HOME_EVENTS.value,
        section = "$type-$title",
        action = Click.NAVIGATE.value,
    )

    // Home headlines navigate
    class HomeHeadlinesNavigateEvent(title: String, type: String) : TrackingEvent(
        category = Chapter.HOME_HEADLINES.value,
        section = if (title.isBlank()) type else "$type-$title",
        action = Click.NAVIGATE.value,
    )

    // Home continue listening play
    class HomeContinuePlayEvent(title: String, type: String) : TrackingEvent(
        category = Chapter.HOME_CONTINUE_LISTENING.value,
        section = "$type-$title",
        action = Click.CARD_PLAY.value,

    )

    // Home continue listening pause
    class HomeContinuePauseEvent(title: String, type: String) : TrackingEvent(
        category = Chapter.HOME_CONTINUE_LISTENING.value,
        section = "$type-$title",
        action = Click.CARD_PAUSE.value,
    )

    /**
     * Section is "type-title". For example, type "podcast" and title "Intro" give "podcast-Intro".
     * There is no blank check here, unlike HomeHeadlinesNavigateEvent, so an empty title yields a
     * trailing hyphen ("podcast-").
     */
    class HomeContinueRemoveEvent(title: String, type: String) : TrackingEvent(
        category = Chapter.HOME_CONTINUE_LISTENING.value,
        section = "$type-$title",
        action = Click.REMOVE_ITEM.value,
    )

    // Home new broadcast play
    class HomeNewBroadcastPlayEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.HOME_NEW_BROADCAST_ITEMS.value,
        section = "$parentTitle-${Click.BROADCAST_ITEM.value}-$title",
        action = Click.CARD_PLAY.value,
    )

    // Home new broadcast pause
    class HomeNewBroadcastPauseEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.HOME_NEW_BROADCAST_ITEMS.value,
        section = "$parentTitle-${Click.BROADCAST_ITEM.value}-$title",
        action = Click.CARD_PAUSE.value,
    )

    // Home new episode play
    class HomeNewEpisodePlayEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.HOME_NEW_EPISODES.value,
        section = "$parentTitle-${Click.EPISODE.value}-$title",
        action = Click.CARD_PLAY.value,
    )

    // Home new episode pause
    class HomeNewEpisodePauseEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.HOME_NEW_EPISODES.value,
        section = "$parentTitle-${Click.EPISODE.value}-$title",
        action = Click.CARD_PAUSE.value,
    )

    // Home radio news play
    object HomeRadioNewsPlayEvent : TrackingEvent(
        category = Chapter.HOME.value,
        section = Chapter.HOME_RADIO_NEWS.value,
        action = Click.PLAY.value,
    )

    // Home live video play
    object HomeLiveVideoPlayEvent : TrackingEvent(
        category = Chapter.HOME.value,
        section = Chapter.LIVE_VIDEO.value,
        action = Click.PLAY.value,
    )

    // Home live audio play
    object HomeLiveAudioPlayEvent : TrackingEvent(
        category = Chapter.HOME.value,
        section = Chapter.LIVE_AUDIO.value,
        action = Click.PLAY.value,
    )

    /**
     * The menu category is paired with the update-message section. No caller data is involved, so
     * this is a singleton.
     */
    object MenuUpdateNavigateEvent : TrackingEvent(
        category = Chapter.MENU.value,
        section = Chapter.UPDATE_MESSAGE.value,
        action = Click.NAVIGATE.value
    )

    // InAppReview
    object InAppReviewPositiveEvent : TrackingEvent(
        category = Chapter.IN_APP_REVIEW.value,
        action = Click.POSITIVE_BUTTON.value,
    )

    /**
     * The in-app review events differ only in which button's Click value fills the action, and
     * section is null for all four.
     */
    object InAppReviewNegativeEvent : TrackingEvent(
        category = Chapter.IN_APP_REVIEW.value,
        action = Click.NEGATIVE_BUTTON.value,
    )

    /**
     * This is the write-review button, with category and action only, like the other review
     * events.
     */
    object InAppReviewWriteEvent : TrackingEvent(
        category = Chapter.IN_APP_REVIEW.value,
        action = Click.WRITE_REVIEW_BUTTON.value
    )

    /**
     * This event uses a different Click constant from SettingsSendFeedbackEvent, so the same
     * feedback action can be told apart by both category and action.
     */
    object InAppReviewSendFeedbackEvent : TrackingEvent(
        category = Chapter.IN_APP_REVIEW.value,
        action = Click.SEND_FEEDBACK_BUTTON.value,
    )

    // Radio stations
    class RadioStationsSlugEvent(newChannelSlug: String) : TrackingEvent(
        category = Chapter.RADIO_STATIONS.value,
        action = newChannelSlug
    )

    // Guide
    class GuideFilterEvent(title: String) : TrackingEvent(
        category = Chapter.GUIDE.value,
        section = Chapter.FILTERING.value,
        action = title,
    )

    /**
     * Section has three parts: the parent title, the broadcast click marker, then the title. For
     * example, parent "Show" and title "Ep1" give "Show-<broadcast value>-Ep1". The four Guide
     * broadcast events build this identical section and differ only in action.
     */
    class GuideBroadcastCardEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.GUIDE.value,
        section = "$parentTitle-${Click.BROADCAST.value}-$title",
        action = Click.CARD.value,
    )

    /**
     * This has the same section format as GuideBroadcastCardEvent, and the action marks on-demand
     * audio.
     */
    class GuideOnDemandAudioEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.GUIDE.value,
        section = "$parentTitle-${Click.BROADCAST.value}-$title",
        action = Click.ONDEMAND_AUDIO.value,
    )

    /**
     * This has the same section format as the other Guide broadcast events, and the action marks
     * live audio.
     */
    class GuideLiveAudioEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.GUIDE.value,
        section = "$parentTitle-${Click.BROADCAST.value}-$title",
        action = Click.LIVE_AUDIO.value,
    )

    /**
     * The from-start variant has its own Click constant, so it is never merged with plain live
     * audio in the action.
     */
    class GuideLiveAudioFromStartEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.GUIDE.value,
        section = "$parentTitle-${Click.BROADCAST.value}-$title",
        action = Click.LIVE_AUDIO_FROM_START.value,
    )

    // Ondemand player - Playback speed
    object OnDemandPlaybackSpeedPlayEvent : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = Chapter.PLAYBACK_SPEED.value,
        action = Click.PLAY_BUTTON.value
    )

    /**
     * The playback-speed button events all share the on-demand player category and the
     * playback-speed section. Only the Click constant for the button differs.
     */
    object OnDemandPlaybackSpeedPreviousEvent : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = Chapter.PLAYBACK_SPEED.value,
        action = Click.PREVIOUS_BUTTON.value
    )

    /**
     * This is the skip-back button within the playback-speed section.
     */
    object OnDemandPlaybackSpeedSkipBackEvent : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = Chapter.PLAYBACK_SPEED.value,
        action = Click.SKIP_BACK_BUTTON.value
    )

    /**
     * This is the next button within the playback-speed section.
     */
    object OnDemandPlaybackSpeedNextEvent : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = Chapter.PLAYBACK_SPEED.value,
        action = Click.NEXT_BUTTON.value
    )

    /**
     * This is the skip-forward button within the playback-speed section.
     */
    object OnDemandPlaybackSpeedSkipForwardEvent : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = Chapter.PLAYBACK_SPEED.value,
        action = Click.SKIP_FORWARD_BUTTON.value
    )

    // OnDemand player
    object OnDemandPlayerLiveAudioEvent : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        action = Click.LIVE_AUDIO.value,
    )

    /**
     * Section is null, so casting from the on-demand player is identified by category and action
     * alone.
     */
    object OnDemandPlayerCastingEvent : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        action = Click.CASTING.value,
    )

    /**
     * This trio mirrors the live-player more-information events, with the on-demand player as
     * category.
     */
    object OnDemandPlayerInfoButtonEvent : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = Chapter.MORE_INFORMATION.value,
        action = Click.BUTTON.value,
    )

    /**
     * This is the image variant of the on-demand more-information trio.
     */
    object OnDemandPlayerInfoImageEvent : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = Chapter.MORE_INFORMATION.value,
        action = Click.IMAGE.value,
    )

    /**
     * This is the title variant of the on-demand more-information trio.
     */
    object OnDemandPlayerInfoTitleEvent : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = Chapter.MORE_INFORMATION.value,
        action = Click.TITLE.value,
    )

    /**
     * The speed string is appended after the speed marker. For example, "1.5" gives "<speed
     * value>-1.5". Number formatting is left to the caller, so "1.50" and "1.5" produce different
     * actions.
     */
    class PlaybackSpeedEvent(speed: String) : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = Chapter.PLAYBACK_SPEED.value,
        action = "${Click.SPEED.value}-$speed",
    )

    /**
     * Section is "type-title", the same as the other on-demand player item events below. The
     * action is a fixed Click value.
     */
    class OnDemandPlayerFavoriteEvent(title: String, type: String) : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = "$type-$title",
        action = Click.FAVORITE.value,
    )

    /**
     * This has the same "type-title" section as the favorite event, with the share action.
     */
    class OnDemandPlayerShareEvent(title: String, type: String) : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = "$type-$title",
        action = Click.SHARE.value,
    )

    /**
     * This has the same "type-title" section, with the add-to-queue action.
     */
    class OnDemandPlayerAddToQueueEvent(title: String, type: String) : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = "$type-$title",
        action = Click.ADD_TO_QUEUE.value,
    )

    /**
     * This has the same "type-title" section, with the download action.
     */
    class OnDemandPlayerDownloadEvent(title: String, type: String) : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = "$type-$title",
        action = Click.DOWNLOAD.value,
    )

    /**
     * The type appears twice: inside the section ("type-title") and after the go-to marker in the
     * action ("<go to value>-type"). For example, type "program" gives the action "<go to
     * value>-program".
     */
    class OnDemandPlayerGoToEvent(title: String, type: String) : TrackingEvent(
        category = Chapter.ONDEMAND_PLAYER.value,
        section = "$type-$title",
        action = "${Click.GO_TO.value}-$type",
    )

    /**
     * The notification's title becomes the section verbatim, and the action is a fixed interaction
     * marker.
     */
    class NotificationInteractionEvent(title: String) : TrackingEvent(
        category = Chapter.NOTIFICATIONS.value,
        section = title,
        action = Click.NOTIFICATION_INTERACTION.value
    )

    // Messenger
    object MessengerCreateNpoIdEvent : TrackingEvent(
        category = Chapter.MESSENGER.value,
        action = Click.CREATE_NPO_ID.value,
    )

    /**
     * The messenger events set only category and action, and each account operation has its own
     * Click constant.
     */
    object MessengerEditNpoIdEvent : TrackingEvent(
        category = Chapter.MESSENGER.value,
        action = Click.EDIT_NPO_ID.value,
    )

    /**
     * This is the more-info operation, with category and action only.
     */
    object MessengerMoreInfoNpoIdEvent : TrackingEvent(
        category = Chapter.MESSENGER.value,
        action = Click.MORE_INFO_NPO_ID.value,
    )

    /**
     * This is the logout operation, with category and action only.
     */
    object MessengerLogoutNpoIdEvent : TrackingEvent(
        category = Chapter.MESSENGER.value,
        action = Click.LOGOUT_NPO_ID.value,
    )

    /**
     * This is the login operation, with category and action only.
     */
    object MessengerLoginNpoIdEvent : TrackingEvent(
        category = Chapter.MESSENGER.value,
        action = Click.LOGIN_NPO_ID.value,
    )

    /**
     * This is the remove-profile operation, with category and action only.
     */
    object MessengerRemoveProfileEvent : TrackingEvent(
        category = Chapter.MESSENGER.value,
        action = Click.REMOVE_PROFILE.value,
    )

    /**
     * The filter title is the action verbatim, under the fixed filtering section.
     */
    class SearchFilterEvent(title: String) : TrackingEvent(
        category = Chapter.SEARCH.value,
        section = Chapter.FILTERING.value,
        action = title,
    )

    /**
     * Here "type-title" goes into the action, with a fixed search-result section. This is the
     * reverse of the on-demand player events, which put "type-title" into the section.
     */
    class SearchResultEvent(title: String, type: String) : TrackingEvent(
        category = Chapter.SEARCH.value,
        section = Chapter.SEARCH_RESULT.value,
        action = "$type-$title",
    )

    /**
     * The recent query text itself becomes the action.
     */
    class SearchRecentQueryEvent(title: String) : TrackingEvent(
        category = Chapter.SEARCH.value,
        section = Chapter.RECENT_SEARCH_QUERY.value,
        action = title,
    )

    /**
     * The caller's title is the action, under the podcasts section rather than the filtering
     * section.
     */
    class SearchPodcastsFilterEvent(title: String) : TrackingEvent(
        category = Chapter.SEARCH.value,
        section = Chapter.PODCASTS.value,
        action = title,
    )

    /**
     * This singleton has no section. It differs from SearchPodcastsFilterEvent, which carries a
     * section and a caller-supplied action.
     */
    object SearchPodcastsEvent : TrackingEvent(
        category = Chapter.SEARCH.value,
        action = Click.PODCASTS.value
    )

    // Queue
    class QueuePreviousEvent(type: String) : TrackingEvent(
        category = Chapter.QUEUE.value,
        section = type,
        action = Click.PREVIOUS_BUTTON.value,
    )

    /**
     * The queue events use the caller's type as the section verbatim, and the button's Click value
     * as the action.
     */
    class QueueSkipBackEvent(type: String) : TrackingEvent(
        category = Chapter.QUEUE.value,
        section = type,
        action = Click.SKIP_BACK_BUTTON.value,
    )

    /**
     * This is the next button in the queue, with the caller's type as section.
     */
    class QueueNextEvent(type: String) : TrackingEvent(
        category = Chapter.QUEUE.value,
        section = type,
        action = Click.NEXT_BUTTON.value,
    )

    /**
     * This is the skip-forward button in the queue, with the caller's type as section.
     */
    class QueueSkipForwardEvent(type: String) : TrackingEvent(
        category = Chapter.QUEUE.value,
        section = type,
        action = Click.SKIP_FORWARD_BUTTON.value,
    )

    /**
     * This is the play button in the queue, with the caller's type as section.
     */
    class QueuePlayEvent(type: String) : TrackingEvent(
        category = Chapter.QUEUE.value,
        section = type,
        action = Click.PLAY_BUTTON.value,
    )

    // Program
    class ProgramFavoriteEvent(title: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = title,
        action = Click.FAVORITE.value,
    )

    /**
     * The program title is the section, and the read-more Click value is the action.
     */
    class ProgramReadMoreEvent(title: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = title,
        action = Click.READ_MORE.value,
    )

    /**
     * The program title is the section, and the share Click value is the action.
     */
    class ProgramShareEvent(title: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = title,
        action = Click.SHARE.value,
    )

    /**
     * The section is "parent-<broadcast marker>-title". The broadcast-item events further down use
     * the broadcast-item marker in the middle instead, so the middle segment separates broadcasts
     * from items.
     */
    class ProgramBroadcastPauseEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${parentTitle}-${Click.BROADCAST.value}-$title",
        action = Click.CARD_PAUSE.value,
    )

    /**
     * This has the same section as the program broadcast pause event, with the card-play action.
     */
    class ProgramBroadcastPlayEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${parentTitle}-${Click.BROADCAST.value}-$title",
        action = Click.CARD_PLAY.value,
    )

    /**
     * This has the same section, with the card add-to-queue action.
     */
    class ProgramBroadcastAddToQueueEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${parentTitle}-${Click.BROADCAST.value}-$title",
        action = Click.CARD_ADD_TO_QUEUE.value,
    )

    /**
     * This has the same section, with the card-menu action.
     */
    class ProgramBroadcastMenuEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${parentTitle}-${Click.BROADCAST.value}-$title",
        action = Click.CARD_MENU.value,
    )

    /**
     * This has the same section, with the card-download action.
     */
    class ProgramBroadcastDownloadEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${parentTitle}-${Click.BROADCAST.value}-$title",
        action = Click.CARD_DOWNLOAD.value,
    )

    /**
     * This is the card tap itself, with the same broadcast section.
     */
    class ProgramBroadcastCardEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${parentTitle}-${Click.BROADCAST.value}-$title",
        action = Click.CARD.value,
    )

    /**
     * This matches the broadcast events above except that the middle segment is the broadcast-item
     * marker.
     */
    class ProgramBroadcastItemPlayEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${parentTitle}-${Click.BROADCAST_ITEM.value}-$title",
        action = Click.CARD_PLAY.value,
    )

    /**
     * This is the item pause, with the broadcast-item middle segment.
     */
    class ProgramBroadcastItemPauseEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${parentTitle}-${Click.BROADCAST_ITEM.value}-$title",
        action = Click.CARD_PAUSE.value,
    )

    /**
     * This is the item add-to-queue, with the broadcast-item middle segment.
     */
    class ProgramBroadcastItemAddToQueueEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${parentTitle}-${Click.BROADCAST_ITEM.value}-$title",
        action = Click.CARD_ADD_TO_QUEUE.value,
    )

    /**
     * This is the item menu, with the broadcast-item middle segment.
     */
    class ProgramBroadcastItemMenuEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${parentTitle}-${Click.BROADCAST_ITEM.value}-$title",
        action = Click.CARD_MENU.value,
    )

    /**
     * This is the item download, with the broadcast-item middle segment.
     */
    class ProgramBroadcastItemDownloadEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${parentTitle}-${Click.BROADCAST_ITEM.value}-$title",
        action = Click.CARD_DOWNLOAD.value,
    )

    /**
     * This is the item card tap, with the broadcast-item middle segment.
     */
    class ProgramBroadcastItemCardEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${parentTitle}-${Click.BROADCAST_ITEM.value}-$title",
        action = Click.CARD.value,
    )

    /**
     * The caller's sort title is the action under the plain sort section, with no program named.
     */
    class ProgramSortAllEvent(title: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = Chapter.SORT.value,
        action = title
    )

    /**
     * The program title is appended to the sort section ("<sort value>-programTitle"), and the
     * sort option goes into the action. PodcastSortEvent uses the same layout with differently
     * named parameters.
     */
    class ProgramSortEvent(title: String, programTitle: String) : TrackingEvent(
        category = Chapter.PROGRAMS.value,
        section = "${Chapter.SORT.value}-$programTitle",
        action = title,
    )

    // Playlist
    class PlaylistReadMoreEvent(title: String) : TrackingEvent(
        category = Chapter.PLAYLISTS.value,
        section = title,
        action = Click.READ_MORE.value,
    )

    /**
     * The playlist title is the section, and the share value is the action.
     */
    class PlaylistShareEvent(title: String) : TrackingEvent(
        category = Chapter.PLAYLISTS.value,
        section = title,
        action = Click.SHARE.value,
    )

    /**
     * The playlist title is the section, and the favorite value is the action.
     */
    class PlaylistFavoriteEvent(title: String) : TrackingEvent(
        category = Chapter.PLAYLISTS.value,
        section = title,
        action = Click.FAVORITE.value,
    )

    /**
     * The playlist track events use "parent-<performance marker>-title" as the section. Concert
     * track events build the same section and differ only in category.
     */
    class PlaylistInfoEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PLAYLISTS.value,
        section = "$parentTitle-${Click.PERFORMANCE.value}-$title",
        action = Click.INFO_BLOCK.value,
    )

    /**
     * This has the same performance section, with the card-pause action.
     */
    class PlaylistPauseEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PLAYLISTS.value,
        section = "$parentTitle-${Click.PERFORMANCE.value}-$title",
        action = Click.CARD_PAUSE.value,
    )

    /**
     * This has the same performance section, with the card-play action.
     */
    class PlaylistPlayEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PLAYLISTS.value,
        section = "$parentTitle-${Click.PERFORMANCE.value}-$title",
        action = Click.CARD_PLAY.value,
    )

    /**
     * This has the same performance section, with the card add-to-queue action.
     */
    class PlaylistAddToQueueEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PLAYLISTS.value,
        section = "$parentTitle-${Click.PERFORMANCE.value}-$title",
        action = Click.CARD_ADD_TO_QUEUE.value,
    )

    /**
     * This has the same performance section, with the card-download action.
     */
    class PlaylistDownloadEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PLAYLISTS.value,
        section = "$parentTitle-${Click.PERFORMANCE.value}-$title",
        action = Click.CARD_DOWNLOAD.value,
    )

    /**
     * This has the same performance section, with the card-menu action.
     */
    class PlaylistMenuEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PLAYLISTS.value,
        section = "$parentTitle-${Click.PERFORMANCE.value}-$title",
        action = Click.CARD_MENU.value,
    )

    /**
     * The whole playlist is identified by its title alone, with no performance segment, because
     * the action covers all items.
     */
    class PlaylistPlayAllEvent(title: String) : TrackingEvent(
        category = Chapter.PLAYLISTS.value,
        section = title,
        action = Click.PLAY_BUTTON_ALL.value,
    )

    /**
     * The chosen sort title is the action, under the fixed sort section.
     */
    class PlaylistSortEvent(title: String) : TrackingEvent(
        category = Chapter.PLAYLISTS.value,
        section = Chapter.SORT.value,
        action = title,
    )

    // Charts
    class ChartTrackEvent(artist: String, track: String, chart: String): TrackingEvent(
        category = chart,
        section = Chapter.CHART.value,
        action = "$artist-$track",
    )

    /**
     * The category comes from the caller's chart string rather than a Chapter constant. The action
     * uses a Chapter value instead of a Click value.
     */
    class ChartFilterNotificationsEvent(chart: String): TrackingEvent(
        category = chart,
        section = Chapter.CHART.value,
        action = Chapter.FILTER_NOTIFICATIONS_ENABLED.value,
    )

    /**
     * This is like the notifications filter but with the filter-all Chapter value as the action.
     * The category is again the caller's chart.
     */
    class ChartFilterAllEvent(chart: String): TrackingEvent(
        category = chart,
        section = Chapter.CHART.value,
        action = Chapter.FILTER_ALL.value,
    )

    /**
     * This takes the same arguments as ChartTrackEvent and builds the same "artist-track" action.
     * Only the section differs, using the notification chapter instead of the chart chapter.
     */
    class NotificationTrackEvent(artist: String, track: String, chart: String): TrackingEvent(
        category = chart,
        section = Chapter.NOTIFICATION.value,
        action = "$artist-$track",
    )

    // Podcast
    class PodcastEpisodePauseEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PODCASTS.value,
        section = "$parentTitle-${Click.EPISODE.value}-$title",
        action = Click.CARD_PAUSE.value,
    )

    /**
     * The podcast episode events use "parent-<episode marker>-title" as the section, the same
     * format as the home new-episode events.
     */
    class PodcastEpisodePlayEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PODCASTS.value,
        section = "$parentTitle-${Click.EPISODE.value}-$title",
        action = Click.CARD_PLAY.value,
    )

    /**
     * This has the same episode section, with the card add-to-queue action.
     */
    class PodcastEpisodeAddToQueueEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PODCASTS.value,
        section = "$parentTitle-${Click.EPISODE.value}-$title",
        action = Click.CARD_ADD_TO_QUEUE.value,
    )

    /**
     * This has the same episode section, with the card-menu action.
     */
    class PodcastEpisodeMenuEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PODCASTS.value,
        section = "$parentTitle-${Click.EPISODE.value}-$title",
        action = Click.CARD_MENU.value,
    )

    /**
     * This has the same episode section, with the card-download action.
     */
    class PodcastEpisodeDownloadEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PODCASTS.value,
        section = "$parentTitle-${Click.EPISODE.value}-$title",
        action = Click.CARD_DOWNLOAD.value,
    )

    /**
     * This is the card tap, with the episode section.
     */
    class PodcastEpisodeCardEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.PODCASTS.value,
        section = "$parentTitle-${Click.EPISODE.value}-$title",
        action = Click.CARD.value,
    )

    /**
     * The podcast title alone is the section here, with no episode segment.
     */
    class PodcastShareEvent(title: String) : TrackingEvent(
        category = Chapter.PODCASTS.value,
        section = title,
        action = Click.SHARE.value,
    )

    /**
     * The podcast title is the section, and the read-more value is the action.
     */
    class PodcastReadMoreEvent(title: String) : TrackingEvent(
        category = Chapter.PODCASTS.value,
        section = title,
        action = Click.READ_MORE.value,
    )

    /**
     * The podcast title is the section, and the favorite value is the action.
     */
    class PodcastFavoriteEvent(title: String) : TrackingEvent(
        category = Chapter.PODCASTS.value,
        section = title,
        action = Click.FAVORITE.value,
    )

    /**
     * The title is appended to the sort section, and sortOption is the action. For example, title
     * "News" and option "newest" give the section "<sort value>-News" and the action "newest".
     */
    class PodcastSortEvent(title: String, sortOption: String) : TrackingEvent(
        category = Chapter.PODCASTS.value,
        section = "${Chapter.SORT.value}-$title",
        action = sortOption,
    )

    /**
     * Without a podcast title, the section is the plain sort value and the caller's title becomes
     * the action.
     */
    class PodcastSortAllEvent(title: String) : TrackingEvent(
        category = Chapter.PODCASTS.value,
        section = Chapter.SORT.value,
        action = title
    )

    /**
     * The caller's filter title is the action, under the filtering section.
     */
    class PodcastFilterEvent(title: String) : TrackingEvent(
        category = Chapter.PODCASTS.value,
        section = Chapter.FILTERING.value,
        action = title
    )

    // Migration
    object MigrationEndOfLifeEvent : TrackingEvent(
        category = Chapter.MIGRATION.value,
        action = Click.END_OF_LIFE_BUTTON.value
    )

    /**
     * The action starts from the homepage button's value and gets "-installed" appended only when
     * installed is true. With false, it is the bare value.
     */
    class MigrationEndOfLifeHomepageEvent(installed: Boolean) : TrackingEvent(
        category = Chapter.MIGRATION.value,
        action = StringBuilder(Click.END_OF_LIFE_HOMEPAGE_BUTTON.value)
            .apply { if (installed) append("-installed") }
            .toString()
    )

    /**
     * The appends run in a fixed order: "-fase2" first when podcast is true, then "-installed"
     * when installed is true. Both true gives "<value>-fase2-installed", and both false gives the
     * bare value. The suffix "-installed-fase2" never occurs.
     */
    class MigrationEndOfLifePodcastOverviewEvent(
        installed: Boolean,
        podcast: Boolean,
    ) : TrackingEvent(
        category = Chapter.MIGRATION.value,
        action = StringBuilder(Click.END_OF_LIFE_PODCAST_OVERVIEW_BUTTON.value)
            .apply { if (podcast) append("-fase2") }
            .apply { if (installed) append("-installed") }
            .toString()
    )

    /**
     * This builds its action the same way as the overview variant, with the same suffix order,
     * starting from the detail button's value.
     */
    class MigrationEndOfLifePodcastDetailEvent(
        installed: Boolean,
        podcast: Boolean,
    ) : TrackingEvent(
        category = Chapter.MIGRATION.value,
        action = StringBuilder(Click.END_OF_LIFE_PODCAST_DETAIL_BUTTON.value)
            .apply { if (podcast) append("-fase2") }
            .apply { if (installed) append("-installed") }
            .toString()
    )

    // Settings
    class SettingsAutoplayEvent(enable: Boolean) : TrackingEvent(
        category = Chapter.SETTINGS.value,
        section = Chapter.AUTOPLAY_NEXT_EPISODE.value,
        action = (if (enable) Click.ON else Click.OFF).value,
    )

    /**
     * The chosen theme title is the action verbatim, under the theme section.
     */
    class SettingsThemeEvent(title: String) : TrackingEvent(
        category = Chapter.SETTINGS.value,
        section = Chapter.THEME.value,
        action = title,
    )

    /**
     * The Boolean is mapped to the on or off Click value, so the action is one of exactly two
     * strings.
     */
    class SettingsDownloadMobileDataEvent(enable: Boolean) : TrackingEvent(
        category = Chapter.SETTINGS.value,
        section = Chapter.DOWNLOAD_OVER_MOBILE_DATA.value,
        action = (if (enable) Click.ON else Click.OFF).value,
    )

    /**
     * Section is null, and the privacy action alone identifies the event.
     */
    object SettingsPrivacyEvent : TrackingEvent(
        category = Chapter.SETTINGS.value,
        action = Click.PRIVACY.value,
    )

    /**
     * The chosen quality title is the action verbatim.
     */
    class SettingsAudioQualityEvent(title: String) : TrackingEvent(
        category = Chapter.SETTINGS.value,
        section = Chapter.AUDIO_QUALITY.value,
        action = title
    )

    /**
     * This is a settings-category feedback action, distinct from the in-app review send-feedback
     * event.
     */
    object SettingsSendFeedbackEvent : TrackingEvent(
        category = Chapter.SETTINGS.value,
        action = Click.SEND_FEEDBACK.value,
    )

    /**
     * This singleton has only category and action set.
     */
    object SettingsStoreEvent : TrackingEvent(
        category = Chapter.SETTINGS.value,
        action = Click.STORE.value,
    )

    /**
     * This singleton has only category and action set.
     */
    object SettingsRateAppEvent : TrackingEvent(
        category = Chapter.SETTINGS.value,
        action = Click.RATE_APP.value,
    )

    /**
     * The notification toggles below share this shape: a Boolean becomes the on or off Click
     * value, and only the section names which toggle changed.
     */
    class SettingsGeneralNotificationsEvent(enable: Boolean) : TrackingEvent(
        category = Chapter.SETTINGS.value,
        section = Chapter.NOTIFICATIONS_GENERAL.value,
        action = (if (enable) Click.ON else Click.OFF).value,
    )

    /**
     * This is the all-notifications toggle, with the same on or off mapping.
     */
    class SettingsAllNotificationsEvent(enable: Boolean) : TrackingEvent(
        category = Chapter.SETTINGS.value,
        section = Chapter.NOTIFICATIONS_ALL.value,
        action = (if (enable) Click.ON else Click.OFF).value,
    )

    /**
     * This is the podcast notifications toggle, with the same on or off mapping.
     */
    class SettingsPodcastNotificationsEvent(enable: Boolean) : TrackingEvent(
        category = Chapter.SETTINGS.value,
        section = Chapter.NOTIFICATIONS_PODCAST.value,
        action = (if (enable) Click.ON else Click.OFF).value,
    )

    /**
     * This is the poll notifications toggle, with the same on or off mapping.
     */
    class SettingsPollNotificationsEvent(enable: Boolean) : TrackingEvent(
        category = Chapter.SETTINGS.value,
        section = Chapter.NOTIFICATIONS_POLL.value,
        action = (if (enable) Click.ON else Click.OFF).value,
    )

    // MaintenanceMessage
    class MaintenanceCloseEvent(title: String) : TrackingEvent(
        category = Chapter.MAINTENANCE_MESSAGE.value,
        section = title,
        action = Click.CLOSE_BUTTON.value
    )

    /**
     * The message title is the section, so the close and read-more events for one message share a
     * section and differ by action.
     */
    class MaintenanceReadMoreEvent(title: String) : TrackingEvent(
        category = Chapter.MAINTENANCE_MESSAGE.value,
        section = title,
        action = Click.READ_MORE_LINK.value
    )

    // Broadcast items
    class DateFilterEvent(title: String) : TrackingEvent(
        category = Chapter.BROADCAST_ITEMS.value,
        section = Chapter.DATE_FILTER.value,
        action = title
    )

    /**
     * The selected program title is the action, under the program-filter section.
     */
    class BroadcastItemProgramFilterEvent(title: String): TrackingEvent(
        category = Chapter.BROADCAST_ITEMS.value,
        section = Chapter.PROGRAM_FILTER.value,
        action = title,
    )

    /**
     * This uses the same "parent-<broadcast item marker>-title" section as the Home and Program
     * broadcast-item events. Only the category differs.
     */
    class BroadcastItemPlayEvent(title: String, parentTitle: String): TrackingEvent(
        category = Chapter.BROADCAST_ITEMS.value,
        section = "$parentTitle-${Click.BROADCAST_ITEM.value}-$title",
        action = Click.CARD_PLAY.value
    )

    /**
     * This is the pause counterpart, with the identical section.
     */
    class BroadcastItemPauseEvent(title: String, parentTitle: String): TrackingEvent(
        category = Chapter.BROADCAST_ITEMS.value,
        section = "$parentTitle-${Click.BROADCAST_ITEM.value}-$title",
        action = Click.CARD_PAUSE.value
    )

    /**
     * This singleton clears the date filter. Its action is a Chapter constant rather than a caller
     * title, unlike DateFilterEvent.
     */
    object DateFilterClearEvent: TrackingEvent(
        category = Chapter.BROADCAST_ITEMS.value,
        section = Chapter.DATE_FILTER.value,
        action = Chapter.CLEAR_FILTER.value
    )

    // Concert list
    class ConcertDownloadEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.CONCERTS.value,
        section = "$parentTitle-${Click.PERFORMANCE.value}-$title",
        action = Click.CARD_DOWNLOAD.value
    )

    /**
     * The concert track events use "parent-<performance marker>-title", the same as the playlist
     * events, and this one has the card-menu action.
     */
    class ConcertMenuEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.CONCERTS.value,
        section = "$parentTitle-${Click.PERFORMANCE.value}-$title",
        action = Click.CARD_MENU.value
    )

    /**
     * This has the same performance section, with the card-pause action.
     */
    class ConcertPauseEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.CONCERTS.value,
        section = "$parentTitle-${Click.PERFORMANCE.value}-$title",
        action = Click.CARD_PAUSE.value
    )

    /**
     * This has the same performance section, with the card-play action.
     */
    class ConcertPlayEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.CONCERTS.value,
        section = "$parentTitle-${Click.PERFORMANCE.value}-$title",
        action = Click.CARD_PLAY.value
    )

    /**
     * This has the same performance section, with the card add-to-queue action.
     */
    class ConcertAddToQueueEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.CONCERTS.value,
        section = "$parentTitle-${Click.PERFORMANCE.value}-$title",
        action = Click.CARD_ADD_TO_QUEUE.value
    )

    /**
     * The concert title alone is the section, with no performance segment.
     */
    class ConcertFavoriteEvent(title: String) : TrackingEvent(
        category = Chapter.CONCERTS.value,
        section = title,
        action = Click.FAVORITE.value
    )

    /**
     * This covers the whole concert, identified by its title alone, with the play-all action.
     */
    class ConcertPlayAllEvent(title: String) : TrackingEvent(
        category = Chapter.CONCERTS.value,
        section = title,
        action = Click.PLAY_BUTTON_ALL.value
    )

    /**
     * The concert title is the section, and the share value is the action.
     */
    class ConcertShareEvent(title: String) : TrackingEvent(
        category = Chapter.CONCERTS.value,
        section = title,
        action = Click.SHARE.value
    )

    /**
     * The chosen sort title is the action, under the sort section.
     */
    class ConcertSortEvent(title: String) : TrackingEvent(
        category = Chapter.CONCERTS.value,
        section = Chapter.SORT.value,
        action = title
    )

    /**
     * The chosen filter title is the action, under the filtering section.
     */
    class ConcertFilterEvent(title: String) : TrackingEvent(
        category = Chapter.CONCERTS.value,
        section = Chapter.FILTERING.value,
        action = title
    )

    /**
     * The concert title is the section, and the read-more value is the action.
     */
    class ConcertReadMoreEvent(title: String) : TrackingEvent(
        category = Chapter.CONCERTS.value,
        section = title,
        action = Click.READ_MORE.value
    )

    /**
     * This has the same performance section, with the info-block action.
     */
    class ConcertInfoEvent(title: String, parentTitle: String) : TrackingEvent(
        category = Chapter.CONCERTS.value,
        section = "$parentTitle-${Click.PERFORMANCE.value}-$title",
        action = Click.INFO_BLOCK.value
    )

    //Downloads
    class DownloadsEvent(title: String, parentTitle: String, type: String) : TrackingEvent(
        category = Chapter.DOWNLOADS.value,
        section = parentTitle,
        action = "$type-$title"
    )

    /**
     * The category is the caller's type, not a Chapter constant. The section has three caller
     * parts, "parent-itemType-title". For example, parent "Show", itemType "episode" and title
     * "Ep1" give "Show-episode-Ep1".
     */
    class DownloadEvent(title: String, parentTitle: String, type: String, itemType: String): TrackingEvent(
        category = type,
        section = "$parentTitle-$itemType-$title",
        action = Click.DOWNLOAD.value
    )

    /**
     * This has the same caller-driven category and section, with the play action.
     */
    class DownloadPlayEvent(title: String, parentTitle: String, type: String, itemType: String): TrackingEvent(
        category = type,
        section = "$parentTitle-$itemType-$title",
        action = Click.PLAY.value
    )

    /**
     * The type is both the category and the suffix of the action ("<go to value>-type"), so the
     * two fields always agree.
     */
    class DownloadGoToEvent(title: String, parentTitle: String, type: String, itemType: String): TrackingEvent(
        category = type,
        section = "$parentTitle-$itemType-$title",
        action = "${Click.GO_TO.value}-$type"
    )

    /**
     * This uses the play-button Click value, which is distinct from the play value in
     * DownloadPlayEvent, so the two actions never match.
     */
    class DownloadPlayButtonEvent(title: String, parentTitle: String, type: String, itemType: String): TrackingEvent(
        category = type,
        section = "$parentTitle-$itemType-$title",
        action = Click.PLAY_BUTTON.value
    )

    /**
     * This has the same caller-driven category and section, with the add-to-queue action.
     */
    class DownloadAddToQueueEvent(title: String, parentTitle: String, type: String, itemType: String): TrackingEvent(
        category = type,
        section = "$parentTitle-$itemType-$title",
        action = Click.ADD_TO_QUEUE.value
    )

    /**
     * This has the same caller-driven category and section, with the mark-as-played action.
     */
    class DownloadMarkPlayedEvent(title: String, parentTitle: String, type: String, itemType: String): TrackingEvent(
        category = type,
        section = "$parentTitle-$itemType-$title",
        action = Click.MARK_AS_PLAYED.value
    )

    /**
     * This has the same caller-driven category and section, with the pause action.
     */
    class DownloadPauseEvent(title: String, parentTitle: String, type: String, itemType: String): TrackingEvent(
        category = type,
        section = "$parentTitle-$itemType-$title",
        action = Click.PAUSE.value
    )

    /**
     * This has the same caller-driven category and section, with the share action.
     */
    class DownloadShareEvent(title: String, parentTitle: String, type: String, itemType: String): TrackingEvent(
        category = type,
        section = "$parentTitle-$itemType-$title",
        action = Click.SHARE.value
    )

    // Played Tracks
    class PlayedTracksSongInfoEvent(title: String): TrackingEvent(
        category = Chapter.PLAYED_TRACKS.value,
        section = title,
        action = Click.SONG_INFORMATION.value
    )

    /**
     * The filter title is the action, under the filtering section. The same section is used by the
     * Guide, Search, Podcast and Concert filter events, and only the category separates them.
     */
    class PlayedTracksFilterEvent(title: String): TrackingEvent(
        category = Chapter.PLAYED_TRACKS.value,
        section = Chapter.FILTERING.value,
        action = title
    )
}
