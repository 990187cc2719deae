package nl.obleria.npo.presentation.more

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections as a_2
import androidx.navigation.NavDirections as j_2
import resources.R

abstract class MoreFragmentDirections {
    companion object {
        fun actionFirst(): j_2 =
            a_2(R.id.action_first)

        fun actionSecond(): j_2 =
            a_2(R.id.action_second)

        fun actionThird(): j_2 =
            a_2(R.id.action_third)

        fun actionFourth(): j_2 =
            a_2(R.id.action_fourth)

        fun actionFifth(): j_2 =
            a_2(R.id.action_fifth)

        fun actionSixth(): j_2 =
            a_2(R.id.action_sixth)

        fun actionSeventh(): j_2 =
            a_2(R.id.action_seventh)

        fun actionEighth(): j_2 =
            a_2(R.id.action_eighth)

        fun actionNinth(): j_2 =
            a_2(R.id.action_ninth)

        fun actionTenth(): j_2 =
            a_2(R.id.action_tenth)

        fun actionEleventh(): j_2 =
            a_2(R.id.action_eleventh)

        /**
         * Defaults give no category slug and the title "Podcasts"; passing null for categoryTitle
         * overrides that default with null.
         */
        fun toPodcastOverview(
            categorySlug: String? = null,
            categoryTitle: String? = "Podcasts"
        ): j_2 =
            ActionMoreFragmentToPodcastOverviewFragment(
                categorySlug,
                categoryTitle
            )

        fun actionTwelfth(): j_2 =
            a_2(R.id.action_twelfth)

        fun actionThirteenth(): j_2 = a_2(R.id.action_thirteenth)

        fun actionFourteenth(): j_2 = a_2(R.id.action_fourteenth)

        fun actionFifteenth(): j_2 = a_2(R.id.action_fifteenth)

    }

    /**
     * Being a data class, two actions with the same slug and title compare equal.
     */
    private data class ActionMoreFragmentToPodcastOverviewFragment(
        private val categorySlug: String?,
        private val categoryTitle: String?
    ) : j_2 {
        override val actionId get() = R.id.action_podcast_overview

        /**
         * Both keys are always written, so a null slug or title is stored as an explicit null
         * entry rather than left out.
         */
        override val arguments get() = Bundle().apply {
            putString("categorySlug", categorySlug)
            putString("categoryTitle", categoryTitle)
        }
    }
}
