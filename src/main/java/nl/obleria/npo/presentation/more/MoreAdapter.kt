/*
 * Shows a list of MoreItem entries in a RecyclerView and picks one of three row layouts by item
 * type. CHART and EVENT become image cards, UPDATE becomes a footer that hosts the UpdateBanner
 * composable, and every other type becomes a single button. getItemViewType maps the type to a
 * view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder checks the
 * holder class again before binding, logging any mismatch instead. Every holder reports taps
 * through the one click lambda given to the adapter, and list updates are diffed by DIFF_CALLBACK.
 */
package nl.obleria.npo.presentation.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ComposeHostBinding as ItemMoreFooterBinding
import app.databinding.ItemMoreCardBinding
import app.databinding.SingleButtonBinding as ItemMoreButtonBinding
import imaging.loadUrl
import nl.obleria.npo.domain.model.MoreItem
import nl.obleria.npo.domain.model.MoreType
import nl.obleria.npo.presentation.update.ui.UpdateBanner
import resources.R
import strings.getStringByKey
import timber.log.Timber

class MoreAdapter(
    private val itemClickListener: (MoreItem) -> Unit
) : ListAdapter<MoreItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // 1 = card, 2 = button, 3 = update footer
    override fun getItemViewType(position: Int) = when (getItem(position).type) {
        MoreType.CHART, MoreType.EVENT -> 1
        MoreType.UPDATE -> 3
        else -> 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than 1 or 3 falls through to the button holder, so this else and the
        // else in getItemViewType must stay in step.
        return when (viewType) {
            1 -> CardViewHolder(
                ItemMoreCardBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                itemClickListener
            )
            3 -> FooterViewHolder(
                ItemMoreFooterBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                itemClickListener
            )
            else -> ButtonViewHolder(
                ItemMoreButtonBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                itemClickListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val moreItem = getItem(position)
        moreItem?.also { item ->
            when (item.type) {
                MoreType.CHART, MoreType.EVENT -> {
                    // This check repeats the choice made in getItemViewType; if the two mappings
                    // drift apart, the row is left unbound and only an error is logged.
                    if (holder is CardViewHolder) {
                        holder.bind(item)
                    } else {
                        Timber.e("Header does not match viewholder - unexpected holder type ${holder.javaClass}")
                    }
                }
                MoreType.UPDATE -> {
                    if (holder is FooterViewHolder) {
                        holder.bind(moreItem)
                    } else {
                        Timber.e("Header does not match viewholder - unexpected holder type ${holder.javaClass}")
                    }
                }
                else -> {
                    if (holder is ButtonViewHolder) {
                        holder.bind(item)
                    } else {
                        Timber.e("Item does not match viewholder - unexpected holder type ${holder.javaClass}")
                    }
                }
            }
        }
    }

    private companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MoreItem>() {
            // Identity is the type alone, so two items of the same type count as the same row; for
            // example, a CHART item replaced by another CHART item with a different title is
            // treated as a content change, not a removal and insertion.
            override fun areItemsTheSame(oldItem: MoreItem, newItem: MoreItem) =
                oldItem.type == newItem.type

            // Uses MoreItem equality, so a rebind happens whenever equals reports a difference.
            override fun areContentsTheSame(oldItem: MoreItem, newItem: MoreItem) =
                oldItem == newItem
        }
    }

    class ButtonViewHolder(
        private val binding: ItemMoreButtonBinding,
        private val clickListener: (MoreItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClicked(item: MoreItem, v: View) {
            clickListener(item)
        }

        /**
         * An item without an icon clears the icon; the button is forced visible on every bind.
         */
        fun bind(moreItem: MoreItem) {
            binding.actionButton.setIconResource(moreItem.icon ?: 0)
            binding.actionButton.apply {
                visibility = View.VISIBLE
                // The title resource id wins; titleString is used only when title is null.
                text = moreItem.title?.let { resId ->
                    binding.root.context.getString(resId)
                } ?: moreItem.titleString
                // The listener is set again on each bind, so a recycled view reports its current
                // item rather than the previous one.
                setOnClickListener { v -> onItemClicked(moreItem, v) }
            }
        }
    }

    class CardViewHolder(
        private val binding: ItemMoreCardBinding,
        private val clickListener: (MoreItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClicked(item: MoreItem, v: View) {
            clickListener(item)
        }

        fun bind(moreItem: MoreItem) {
            val title = moreItem.title?.let { resId ->
                binding.root.context.getString(resId)
            } ?: moreItem.titleString
            binding.moreTitle.text = title

            // Hidden first so that a recycled card whose previous item had an icon does not keep
            // showing it when iconUrl is null.
            binding.moreIcon.visibility = View.GONE
            moreItem.iconUrl?.let {
                binding.moreIcon.loadUrl(it)
                binding.moreIcon.visibility = View.VISIBLE
            }

            // Without a background URL the drawable is cleared, so a recycled card does not show a
            // stale image.
            moreItem.backgroundUrl?.let {
                binding.imageView.loadUrl(it)
            } ?: binding.imageView.setImageDrawable(null)

            binding.gradient.setImageResource(R.drawable.gradient_landscape_thumbnail)

            // CHART selects the chart headline key and EVENT the landing page key, and the title,
            // or an empty string when it is null, is passed in as the argument.
            if (moreItem.type == MoreType.CHART || moreItem.type == MoreType.EVENT) {
                binding.root.contentDescription =
                    getStringByKey(
                        binding.root.context,
                        if (moreItem.type == MoreType.CHART) "cms_app_headline_chart" else "cms_app_headline_landing_page",
                        title?.toString() ?: ""
                    )
            }
            binding.root.setOnClickListener { v -> onItemClicked(moreItem, v) }
        }
    }

    class FooterViewHolder(
        private val binding: ItemMoreFooterBinding,
        private val clickListener: (MoreItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(moreItem: MoreItem) {
            // setContent replaces the composition on each bind, so the banner's click reports the
            // item from the latest bind.
            binding.composeView.setContent {
               UpdateBanner(
                   onClick = {
                       clickListener(moreItem)
                   }
               )
            }
        }
    }
}
