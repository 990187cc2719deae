/*
 * Builds NavDirections objects for leaving the More screen. Most factory methods wrap a single
 * action id in ActionOnlyNavDirections and pass no arguments. toPodcastOverview instead returns a
 * private NavDirections that carries a category slug and title in its argument Bundle. The
 * returned objects only describe an action and its arguments; they do nothing until they are
 * handed to navigation.
 */
package nl.obleria.npo.presentation.more

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R

abstract class MoreFragmentDirections {
    /**
     * The companion holds every member, so calls go through the class itself, as in
     * MoreFragmentDirections.actionFirst(); the abstract class itself cannot be instantiated.
     */
    companion object {
        fun actionFirst(): NavDirections =
            ActionOnlyNavDirections(R.id.action_first)

        fun actionSecond(): NavDirections =
            ActionOnlyNavDirections(R.id.action_second)

        fun actionThird(): NavDirections =
            ActionOnlyNavDirections(R.id.action_third)

        fun actionFourth(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fourth)

        fun actionFifth(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fifth)

        fun actionSixth(): NavDirections =
            ActionOnlyNavDirections(R.id.action_sixth)

        fun actionSeventh(): NavDirections =
            ActionOnlyNavDirections(R.id.action_seventh)

        fun actionEighth(): NavDirections =
            ActionOnlyNavDirections(R.id.action_eighth)

        fun actionNinth(): NavDirections =
            ActionOnlyNavDirections(R.id.action_ninth)

        fun actionTenth(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tenth)

        fun actionEleventh(): NavDirections =
            ActionOnlyNavDirections(R.id.action_eleventh)

        /**
         * Both arguments are optional: a call with no arguments gives a null slug and the title
         * "Podcasts", while passing categoryTitle = null explicitly puts null in the bundle
         * instead of the default.
         */
        fun toPodcastOverview(
            categorySlug: String? = null,
            categoryTitle: String? = "Podcasts"
        ): NavDirections =
            ActionMoreFragmentToPodcastOverviewFragment(
                categorySlug,
                categoryTitle
            )

        fun actionTwelfth(): NavDirections =
            ActionOnlyNavDirections(R.id.action_twelfth)

        fun actionThirteenth(): NavDirections = ActionOnlyNavDirections(R.id.action_thirteenth)

        fun actionFourteenth(): NavDirections = ActionOnlyNavDirections(R.id.action_fourteenth)

        fun actionFifteenth(): NavDirections = ActionOnlyNavDirections(R.id.action_fifteenth)

    }

    /**
     * As a data class, two instances with the same slug and title compare equal.
     */
    private data class ActionMoreFragmentToPodcastOverviewFragment(
        private val categorySlug: String?,
        private val categoryTitle: String?
    ) : NavDirections {
        override val actionId get() = R.id.action_podcast_overview

        /**
         * A new Bundle is built on every read of arguments, and null values are stored as null
         * under the keys categorySlug and categoryTitle.
         */
        override val arguments get() = Bundle().apply {
            putString("categorySlug", categorySlug)
            putString("categoryTitle", categoryTitle)
        }
    }
}
