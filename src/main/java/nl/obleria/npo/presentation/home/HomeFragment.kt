/*
 * Shows, in a RecyclerView built in code, the home end-of-life banner from the remote config. Each
 * value of the flow replaces the whole list: a banner gives one item and null gives an empty list,
 * so the banner disappears when the config clears it.
 */
package nl.obleria.npo.presentation.home

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EndOfLifeBannerAdapter
import app.analytics.TrackingEvent
import nl.obleria.npo.NpoApplication

/**
 * The start screen: the home end-of-life banner of the remote config.
 */
class HomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A click tracks the homepage migration event with the first callback argument; the second
        // argument is ignored.
        val bannerAdapter = EndOfLifeBannerAdapter { installed, _ ->
            AnalyticsTracker.track(TrackingEvent.MigrationEndOfLifeHomepageEvent(installed))
        }
        (requireActivity().application as NpoApplication).remoteConfigManager.homeBannerFlow.asLiveData()
            .observe(viewLifecycleOwner) { bannerAdapter.submitList(listOfNotNull(it)) }
        // The layout manager and adapter are set here because no layout resource supplies them.
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = bannerAdapter
        }
    }
}
