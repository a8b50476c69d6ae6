/*
 * A trailing cell that shows either a tappable read-more view or a loading spinner, never both,
 * switched through isLoading. postDelayed lets callers schedule a Runnable on the cell's root
 * view.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewListItemSeasonEpisodeHorizonReadMoreBinding

class ReadMoreSeasonEpisodeViewHolder(private val binding: ViewListItemSeasonEpisodeHorizonReadMoreBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ViewListItemSeasonEpisodeHorizonReadMoreBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    /**
     * Showing the spinner hides the read-more view, and hiding the spinner shows the read-more
     * view again.
     */
    var isLoading: Boolean
        get() = binding.loading.visibility == View.VISIBLE
        set(loading) {
            // The spinner uses GONE rather than INVISIBLE, so only one of the two views takes
            // space at a time.
            binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
            binding.readMoreView.visibility = if (loading) View.GONE else View.VISIBLE
        }

    fun setOnClickReadMoreListener(listener: View.OnClickListener?) {
        // Only readMoreImage takes clicks; taps elsewhere in the cell are not handled here.
        binding.readMoreImage.setOnClickListener(listener)
    }

    fun postDelayed(action: Runnable, delayMillis: Long) {
        // The action runs on the UI thread after the delay, through the root view's message queue.
        binding.root.postDelayed(action, delayMillis)
    }

    companion object {

        /**
         * The layout resource id doubles as the view type value.
         */
        @LayoutRes
        const val VIEW_TYPE = R.layout.view_list_item_season_episode_horizon_read_more
    }
}
