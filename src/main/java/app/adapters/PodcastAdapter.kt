/*
 * Shows paged Podcast items in a RecyclerView, binding title, broadcaster names, thumbnail and a
 * click handler on each row. Rows are compared by id for identity and by equals for content. A
 * click hands over the image view together with the podcast, and that view's transitionName is set
 * to the podcast id so the receiver can use it as a shared element.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PodcastItemBinding
import app.util.load
import com.google.android.material.imageview.ShapeableImageView
import nl.obleria.npo.domain.model.Podcast

class PodcastAdapter constructor(
    private val onItemClicked: (ShapeableImageView, Podcast) -> Unit,
) : PagingDataAdapter<Podcast, PodcastAdapter.PodcastViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: PodcastViewHolder, position: Int) {
        // PagingDataAdapter yields null for positions not loaded yet; such holders are left
        // untouched and keep whatever they showed before.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastViewHolder {
        return PodcastViewHolder(
            PodcastItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked = onItemClicked,
        )
    }

    private companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Podcast>() {
            override fun areItemsTheSame(
                oldItem: Podcast,
                newItem: Podcast,
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Podcast,
                newItem: Podcast,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    class PodcastViewHolder(
        private val binding: PodcastItemBinding,
        private val onItemClicked: (ShapeableImageView, Podcast) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(podcast: Podcast) {
            binding.title.text = podcast.name
            // Names ["A", "B"] become "A, B", an empty list becomes "-", and a null
            // coreBroadcasters leaves the text null, so the view shows nothing.
            binding.broadcasters.text =
                podcast.coreBroadcasters?.map { it.name }?.joinToString(", ")?.ifEmpty { "-" }
            binding.podcastImage.load(podcast.thumbURL)
            binding.podcastImage.transitionName = podcast.id
            // The listener is replaced on every bind, so a recycled holder always reports the
            // podcast it currently shows.
            binding.root.setOnClickListener {
                onItemClicked(binding.podcastImage, podcast)
            }
        }
    }
}
