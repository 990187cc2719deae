/*
 * Builds NavDirections for the graph's global actions from the resources module's ids. Actions
 * without arguments use ActionOnlyNavDirections. The others use the private Action, which packs
 * name-value pairs into a Bundle under the names the destinations read, such as id and
 * transitionName, which LabelFragment reads.
 */
package nl.obleria.npo.presentation

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R

/**
 * The global actions of the nav graph. A detail action takes the transition name of the shared
 * element it opens from (null without one) and the id of what it opens.
 */
abstract class NavGraphDirections {
    /**
     * Called on the class itself, for example NavGraphDirections.actionGlobalNews().
     */
    companion object {
        fun actionGlobalNews(): NavDirections = ActionOnlyNavDirections(R.id.action_global_news)

        /**
         * Either category value may be null; bundleOf stores a null String as a null entry, so the
         * key is still present.
         */
        fun actionGlobalPodcasts(categorySlug: String?, categoryTitle: String?): NavDirections =
            Action(R.id.action_global_podcasts, "categorySlug" to categorySlug, "categoryTitle" to categoryTitle)

        fun actionGlobalPodcastDetail(transitionName: String?, id: String): NavDirections =
            Action(R.id.action_global_podcast_detail, "transitionName" to transitionName, "id" to id)

        fun actionGlobalPlaylists(): NavDirections = ActionOnlyNavDirections(R.id.action_global_playlists)

        fun actionGlobalPlaylistDetail(id: String): NavDirections =
            Action(R.id.action_global_playlist_detail, "id" to id)

        fun actionGlobalConcerts(): NavDirections = ActionOnlyNavDirections(R.id.action_global_concerts)

        fun actionGlobalConcertDetail(transitionName: String?, id: String): NavDirections =
            Action(R.id.action_global_concert_detail, "transitionName" to transitionName, "id" to id)

        fun actionGlobalMessenger(): NavDirections = ActionOnlyNavDirections(R.id.action_global_messenger)

        fun actionGlobalProgrammes(): NavDirections = ActionOnlyNavDirections(R.id.action_global_programmes)

        fun actionGlobalProgrammeDetail(transitionName: String?, id: String): NavDirections =
            Action(R.id.action_global_programme_detail, "transitionName" to transitionName, "id" to id)
    }

    /**
     * The Bundle is built once, when the action is made, and every read of arguments returns that
     * same Bundle.
     */
    private class Action(override val actionId: Int, vararg args: Pair<String, String?>) : NavDirections {
        override val arguments = bundleOf(*args)
    }
}
