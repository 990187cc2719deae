/*
 * Robolectric tests of how three adapters bind their data and handle clicks: podcast rows, "more"
 * items and the end-of-life banner. Every test inflates into one themed parent created from a real
 * activity.
 */
package app.adapters

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.R
import app.databinding.PodcastItemBinding
import com.google.android.material.button.MaterialButton
import nl.obleria.npo.domain.model.Broadcaster
import nl.obleria.npo.domain.model.EndOfLifeBannerContent
import nl.obleria.npo.domain.model.MoreItem
import nl.obleria.npo.domain.model.MoreType
import nl.obleria.npo.domain.model.Podcast
import nl.obleria.npo.presentation.more.MoreAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdapterRulesTest {
    /**
     * A fully set-up activity supplies the layout inflater and records the activities started by
     * banner clicks.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The app theme is needed because the item layouts resolve theme attributes when they inflate.
     */
    private val parent = FrameLayout(ContextThemeWrapper(activity, R.style.AppTheme))

    @Test
    fun podcastRowsShowBroadcastersOrADashAndPassTheirImage() {
        val clicks = mutableListOf<Pair<View, Podcast>>()
        val binding = PodcastItemBinding.inflate(activity.layoutInflater, parent, false)
        // The holder is created directly, without an adapter, and its click callback appends the
        // image view and podcast to clicks.
        val holder = PodcastAdapter.PodcastViewHolder(binding) { image, podcast -> clicks += image to podcast }
        holder.bind(Podcast("p1", "De Dag", listOf(Broadcaster("NOS"), Broadcaster("NTR")), "https://example.org/a.png"))
        // Broadcaster names are joined with ", ", the podcast id becomes the image's
        // transitionName and the image URL is stored as its tag.
        assertEquals(listOf("NOS, NTR", "p1", "https://example.org/a.png"),
            listOf(binding.broadcasters.text, binding.podcastImage.transitionName, binding.podcastImage.tag))
        // A podcast with no broadcasters and no image shows "-" as its broadcaster text.
        val podcast = Podcast("p3", "Zonder Omroep", emptyList(), null)
        holder.bind(podcast)
        // The holder was rebound to p3, so the click reports p3 and not the first podcast.
        binding.root.performClick()
        assertEquals("-", binding.broadcasters.text)
        assertEquals(listOf(binding.podcastImage to podcast), clicks)
    }

    @Test
    fun moreItemsGetTheirViewTypeTitleAndDescription() {
        val adapter = MoreAdapter {}
        val items = listOf(
            MoreItem(MoreType.CHART, titleString = "Top 40", iconUrl = "https://example.org/i.png"),
            MoreItem(MoreType.EVENT, title = R.string.moreEvents, titleString = "niet"),
            MoreItem(MoreType.BUTTON, titleString = "Over"),
            MoreItem(MoreType.UPDATE),
        )
        adapter.submitList(items)
        // Each position gets its own holder, created for that position's view type and bound at
        // that position, the same way the RecyclerView would do it.
        val views = items.indices.map { i ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }.itemView
        }
        // CHART and EVENT share view type 1, BUTTON uses 2 and UPDATE uses 3.
        assertEquals(listOf(1, 1, 2, 3), items.indices.map(adapter::getItemViewType))
        // When both are given, the title resource wins over titleString, so the EVENT row shows
        // "Evenementen" and not "niet".
        assertEquals(listOf("Top 40", "Evenementen"), views.take(2).map { it.findViewById<TextView>(R.id.moreTitle).text })
        // The content description puts the type's label in front of the title.
        assertEquals(listOf("Hitlijst: Top 40", "Evenement: Evenementen"), views.take(2).map { it.contentDescription })
        // The icon is visible only for an item that has an iconUrl.
        assertEquals(listOf(View.VISIBLE, View.GONE), views.take(2).map { it.findViewById<View>(R.id.moreIcon).visibility })
        assertEquals("Over", views[2].findViewById<MaterialButton>(R.id.singleButton).text)
    }

    /**
     * Binds one banner at position 0 with view type 0 and returns its root view. The click
     * callback defaults to doing nothing.
     */
    private fun bannerView(content: EndOfLifeBannerContent, onClick: (Boolean, Boolean) -> Unit = { _, _ -> }): View {
        val adapter = EndOfLifeBannerAdapter(onClick)
        adapter.submitList(listOf(content))
        return adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }.itemView
    }

    @Test
    fun bannersShowByTheirFlagsAndOpenTheAppOrTheStore() {
        // A banner with visible=false hides both its content section and the urgent image.
        val hidden = bannerView(EndOfLifeBannerContent("radio-1", "T", "D", urgent = false, visible = false))
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.contentSection, R.id.urgentImg).map { hidden.findViewById<View>(it).visibility })
        val reports = mutableListOf<Pair<Boolean, Boolean>>()
        val banner = bannerView(EndOfLifeBannerContent("radio-1", "T", "D", urgent = true, visible = true)) { installed, urgent ->
            reports += installed to urgent
        }.findViewById<View>(R.id.contentSection)
        assertEquals(View.VISIBLE, banner.findViewById<View>(R.id.urgentImg).visibility)
        banner.performClick()
        // The successor app is not installed yet, so the click falls back to a VIEW intent for the
        // store page.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        val app = ComponentName("nl.obleria.npo.luister", "Main")
        // Installing the package with a MAIN/LAUNCHER activity lets the package manager return a
        // launch intent for it.
        shadowOf(activity.packageManager).run {
            installPackage(PackageInfo().apply { packageName = app.packageName })
            addActivityIfNotPresent(app)
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        banner.performClick()
        // Once the app is installed, the same click launches that component.
        assertEquals(app, shadowOf(activity).nextStartedActivity.component)
        // One report per click as (installed, urgent): not installed first, installed second,
        // urgent both times.
        assertEquals(listOf(false to true, true to true), reports)
    }
}
