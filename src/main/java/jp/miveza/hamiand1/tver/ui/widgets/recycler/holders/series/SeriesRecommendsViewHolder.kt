/*
 * Row holder that shows a section title above a nested RecyclerView of recommended series. The
 * title can be set from text or from a string resource, and the nested list is filled by handing
 * it a new adapter built from the items and a click listener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesRecommendsBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSeriesResponseEntity
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesRecommendsAdapter

class SeriesRecommendsViewHolder(
    private val binding: ListItemSeriesRecommendsBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = R.layout.list_item_series_recommends
    }

    /**
     * Inflates detached, since the outer RecyclerView attaches the row itself.
     */
    constructor(parent: ViewGroup) : this(
        ListItemSeriesRecommendsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    fun setTitle(@StringRes textRes: Int) {
        binding.title.setText(textRes)
    }

    fun setRecommendItems(
        recommends: List<ApiRecommendSeriesResponseEntity.RecommendContentEntity>,
        listener: OnClickRecommendListener
    ) {
        // Each call replaces the nested adapter with a fresh one, so earlier items and listeners
        // are dropped.
        binding.recyclerView.adapter = SeriesRecommendsAdapter(recommends, listener)
    }
}
