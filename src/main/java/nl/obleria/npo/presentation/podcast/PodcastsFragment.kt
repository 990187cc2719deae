/*
 * Builds the podcast overview as one RecyclerView whose ConcatAdapter stacks the end-of-life
 * banner above the podcast rows. The banner row comes from the remote config's podcast banner
 * flow, observed for the life of the view. The podcast rows come from the content repository's
 * list, which ListPagingSource hands to a Pager in pages of 20. Tapping a row goes to the
 * podcast's detail screen with a shared-element transition on its image.
 */
package nl.obleria.npo.presentation.podcast

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EndOfLifeBannerAdapter
import app.adapters.PodcastAdapter
import app.analytics.TrackingEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.obleria.npo.NpoApplication
import nl.obleria.npo.presentation.NavGraphDirections
import nl.obleria.npo.presentation.extension.navigateSafely

/**
 * The podcast overview: the podcast end-of-life banner above the podcasts of the content data, paged.
 * A tap opens the podcast's detail screen.
 */
class PodcastsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireActivity().application as NpoApplication
        // The adapter passes in whether the successor app is installed and whether the banner is
        // urgent, and both go into the analytics event.
        val bannerAdapter = EndOfLifeBannerAdapter { installed, urgent ->
            AnalyticsTracker.track(TrackingEvent.MigrationEndOfLifePodcastOverviewEvent(installed, urgent))
        }
        // The image's transitionName is used twice: as the navigation argument and as the
        // shared-element name, so the detail screen can pick up the same name.
        val podcastAdapter = PodcastAdapter { image, podcast ->
            findNavController().navigateSafely(
                NavGraphDirections.actionGlobalPodcastDetail(image.transitionName, podcast.id),
                FragmentNavigatorExtras(image to image.transitionName),
            )
        }
        // listOfNotNull turns a null banner into an empty list, so no banner row is shown. The
        // view lifecycle owner stops the observer when the view is destroyed.
        app.remoteConfigManager.podcastBannerFlow.asLiveData()
            .observe(viewLifecycleOwner) { bannerAdapter.submitList(listOfNotNull(it)) }
        // collectLatest cancels the submission of an older PagingData when a newer one arrives.
        // Collection ends with the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            // The factory reads the podcast list each time the Pager creates a source, and the
            // source pages that list in memory.
            Pager(PagingConfig(pageSize = 20)) { ListPagingSource(app.contentRepository.content.podcasts) }
                .flow.collectLatest(podcastAdapter::submitData)
        }
        // The list is built in code, with no layout file, and is returned as the fragment's whole
        // view.
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ConcatAdapter(bannerAdapter, podcastAdapter)
        }
    }

    /**
     * Pages a list in memory; a page's key is the index of its first item.
     */
    class ListPagingSource<T : Any>(private val items: List<T>) : PagingSource<Int, T>() {
        /**
         * With no refresh key, a refresh passes a null key to load, which starts again at index 0.
         */
        override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

        /**
         * Only pages forward. prevKey is always null, and nextKey is the index after the page
         * unless the list is exhausted. Example with 70 items: the first load asks for 60
         * (Paging's default initial size, three times pageSize 20) and returns 0..60 with nextKey
         * 60. The next load asks for 20 and returns 60..70 with nextKey null.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
            val from = params.key ?: 0
            // Clamps the end to the list size so subList never runs past it. An empty list yields
            // one empty page with no next key.
            val to = minOf(from + params.loadSize, items.size)
            return LoadResult.Page(items.subList(from, to), prevKey = null, nextKey = to.takeIf { it < items.size })
        }
    }
}
