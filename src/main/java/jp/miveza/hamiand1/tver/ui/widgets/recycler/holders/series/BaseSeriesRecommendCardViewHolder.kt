/*
 * Binds a recommended card with a thumbnail, series title, episode title and broadcast date, using
 * views supplied by subclasses. Setting broadcastingDate records the old text, writes the new one
 * and then calls onChangeBroadcastingDateText. That hook does nothing here, so subclasses can
 * react to the change.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import jp.miveza.hamiand1.tver.extension.loadGlideImage

abstract class BaseSeriesRecommendCardViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    protected abstract val thumbnailView: ImageView

    protected abstract val seriesTitleView: TextView

    protected abstract val episodeTitleView: TextView

    protected abstract val broadcastDateView: TextView

    var seriesTitle: CharSequence?
        get() = seriesTitleView.text
        set(value) {
            seriesTitleView.text = value
        }

    var episodeTitle: CharSequence?
        get() = episodeTitleView.text
        set(value) {
            episodeTitleView.text = value
        }

    var broadcastingDate: CharSequence?
        get() = broadcastDateView.text
        set(value) {
            val before = broadcastDateView.text
            broadcastDateView.text = value
            onChangeBroadcastingDateText(before = before, after = value)
        }

    var broadcastingDateVisible: Boolean
        get() = broadcastDateView.isVisible
        set(value) {
            // false sets GONE, so the date line gives up its space.
            broadcastDateView.isVisible = value
        }

    fun setThumbnail(url: String) {
        thumbnailView.loadGlideImage(url)
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
    }

    /**
     * Called after the text view already holds after; before is whatever it showed until then,
     * which may be text left over from a recycled binding.
     */
    protected open fun onChangeBroadcastingDateText(before: CharSequence?, after: CharSequence?) {

    }
}
