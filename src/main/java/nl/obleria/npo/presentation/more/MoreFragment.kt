/*
 * Lists the more screen's items in a RecyclerView built in code. The directions map gives both the
 * order of the items and where each one leads. An UPDATE item, which has no map entry, is added at
 * the end while updateAvailable is true, and a click on it starts MainActivity's update flow
 * instead of navigating.
 */
package nl.obleria.npo.presentation.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.install.model.UpdateAvailability
import nl.obleria.npo.NpoApplication
import nl.obleria.npo.domain.model.MoreItem
import nl.obleria.npo.domain.model.MoreType
import nl.obleria.npo.presentation.MainActivity
import nl.obleria.npo.presentation.extension.navigateSafely
import resources.R

/**
 * The more screen: cards and buttons that open the other screens, and the update footer while an app
 * update is available.
 */
class MoreFragment : Fragment() {
    /** Whether the store has an app update; the update footer shows while it is true. */
    private val updateAvailable = MutableLiveData(false)

    /**
     * mapOf keeps insertion order, so this order is the list order. Because MoreItem equality
     * covers every field, the clicked item finds its action; two items with equal fields would
     * collapse into one key.
     */
    private val directions = mapOf(
        MoreItem(MoreType.CHART, title = R.string.moreCharts) to MoreFragmentDirections.actionSeventh(),
        MoreItem(MoreType.EVENT, title = R.string.moreEvents) to MoreFragmentDirections.actionEighth(),
        MoreItem(MoreType.BUTTON, title = R.string.navNews) to MoreFragmentDirections.actionFirst(),
        MoreItem(MoreType.BUTTON, title = R.string.navPlaylists) to MoreFragmentDirections.actionSecond(),
        MoreItem(MoreType.BUTTON, title = R.string.navConcerts) to MoreFragmentDirections.actionThird(),
        MoreItem(MoreType.BUTTON, title = R.string.navMessenger) to MoreFragmentDirections.actionFourth(),
        MoreItem(MoreType.BUTTON, title = R.string.navProgrammes) to MoreFragmentDirections.actionFifth(),
        MoreItem(MoreType.BUTTON, title = R.string.navPodcasts) to MoreFragmentDirections.toPodcastOverview(),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The adapter passes each clicked item to onItemClicked.
        val moreAdapter = MoreAdapter(::onItemClicked)
        (requireActivity().application as NpoApplication).appUpdateManager.appUpdateInfo.addOnSuccessListener {
            // Only UPDATE_AVAILABLE shows the footer; any other availability value keeps it
            // hidden.
            updateAvailable.value = it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        }
        // Each change rebuilds the whole list: the eight map items, plus the update item when one
        // is available, which makes nine.
        updateAvailable.observe(viewLifecycleOwner) { available ->
            moreAdapter.submitList(directions.keys.toList() + listOfNotNull(MoreItem(MoreType.UPDATE).takeIf { available }))
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = moreAdapter
        }
    }

    /**
     * A map miss can only be the UPDATE item. The update flow starts only when the host activity
     * is MainActivity; in any other host the click does nothing.
     */
    private fun onItemClicked(item: MoreItem) {
        directions[item]?.let { findNavController().navigateSafely(it) }
            ?: (activity as? MainActivity)?.startUpdateFlow(fromBanner = true)
    }
}
