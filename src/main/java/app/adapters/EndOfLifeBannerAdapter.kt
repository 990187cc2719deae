/*
 * Feeds a list of EndOfLifeBannerContent into a RecyclerView, one inflated BannerContainerBinding
 * per row, filled by the bind extension on its endOfLifeBanner view. The click callback given to
 * the constructor passes to each view holder when it is created and from there into that bind
 * call, so the adapter never handles clicks itself.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerContainerBinding
import nl.obleria.npo.domain.model.EndOfLifeBannerContent
import nl.obleria.npo.presentation.extension.bind

class EndOfLifeBannerAdapter constructor(
    private val onItemClicked: (isAppInstalled: Boolean, isUrgent: Boolean) -> Unit,
) : ListAdapter<EndOfLifeBannerContent, EndOfLifeBannerAdapter.EndOfLifeBannerViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: EndOfLifeBannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndOfLifeBannerViewHolder {
        return EndOfLifeBannerViewHolder.create(parent, onItemClicked)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same constant, so all rows share one view type and any
        // recycled holder can be rebound to any item.
        return 1337
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<EndOfLifeBannerContent>() {
            override fun areItemsTheSame(
                oldItem: EndOfLifeBannerContent,
                newItem: EndOfLifeBannerContent,
            ): Boolean {
                // Identity is the channel alone, so a banner whose text changes but whose channel
                // stays the same is updated in place rather than removed and reinserted.
                return oldItem.channel == newItem.channel
            }

            override fun areContentsTheSame(
                oldItem: EndOfLifeBannerContent,
                newItem: EndOfLifeBannerContent,
            ): Boolean {
                // Uses the model's equals, so any field it compares triggers a rebind of the
                // matched row.
                return oldItem == newItem
            }
        }
    }

    class EndOfLifeBannerViewHolder(
        private val binding: BannerContainerBinding,
        private val onItemClicked: (isAppInstalled: Boolean, isUrgent: Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(content: EndOfLifeBannerContent) {
            binding.endOfLifeBanner.bind(content, onItemClicked)
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onItemClicked: (isAppInstalled: Boolean, isUrgent: Boolean) -> Unit,
            ): EndOfLifeBannerViewHolder {
                // attachToRoot is false because RecyclerView attaches the view itself; parent only
                // supplies layout params.
                val binding = BannerContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return EndOfLifeBannerViewHolder(binding, onItemClicked)
            }
        }
    }
}
