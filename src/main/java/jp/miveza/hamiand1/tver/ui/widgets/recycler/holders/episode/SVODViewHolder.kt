package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSvodEpisodeBinding
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series.BaseSVODLinkViewHolder

class SVODViewHolder(private val binding: ListItemSvodEpisodeBinding) : BaseSVODLinkViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = R.layout.list_item_svod_episode
    }

    init {
        // Applies a dimension resource as the spacing between SVOD link buttons. It runs once per
        // holder, so the spacing is not re-added when the holder is rebound.
        initContainer(R.dimen.episode_svod_button_decoration_space)
    }

    constructor(parent: ViewGroup) : this(
            ListItemSvodEpisodeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
            )
    )

    override fun getThumbnailView(): ImageView {
        return binding.thumbnail
    }

    override fun getTitleView(): TextView {
        return binding.title
    }

    override fun getSvodContainer(): RecyclerView {
        return binding.linkButtonContainer
    }

    /**
     * Each bind replaces the previous listener, so a recycled holder reports only the latest
     * seriesId and version.
     */
    fun setLinkToSeriesListener(seriesId: String, version: Int, listener: OnClickSeriesTopListener) {
        binding.linkToTop.setOnClickListener({ listener.onClickSeriesTop(seriesId, version) })
    }

    fun interface OnClickSeriesTopListener {
        fun onClickSeriesTop(seriesId: String, version: Int)
    }
}
