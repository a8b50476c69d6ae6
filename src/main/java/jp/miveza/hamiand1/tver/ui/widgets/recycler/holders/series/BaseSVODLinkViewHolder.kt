/*
 * Builds a series card with a thumbnail, a title and a vertical list of SVOD link buttons.
 * Subclasses supply the three views as getters on their own binding and must call initContainer
 * from their init block. The base constructor runs before the subclass binding is assigned, so the
 * abstract views cannot be touched here. setSVOD then puts a fresh SeriesSVODAdapter in place on
 * every bind.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSVODAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.decoration.SVODSpaceItemDecoration

abstract class BaseSVODLinkViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    protected abstract val thumbnailView: ImageView

    protected abstract val titleView: TextView

    protected abstract val svodContainer: RecyclerView

    /**
     * itemView is already set by the superclass constructor, so its context is available in this
     * initializer.
     */
    private val layoutManager = GridLayoutManager(itemView.context, 1, RecyclerView.VERTICAL, false)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    fun setThumbnail(url: String) {
        thumbnailView.loadGlideImage(url)
    }

    fun setSVOD(svod: List<SVodData>?, listener: SeriesSVODAdapter.OnClickSVODListener) {

        // Null or empty clears the adapter and hides the list with GONE.
        if (svod.isNullOrEmpty()) {
            svodContainer.adapter = null
            svodContainer.isVisible = false
        } else {
            layoutManager.spanCount = 1
            svodContainer.adapter = SeriesSVODAdapter(
                svod = svod,
                listener = listener
            )
            svodContainer.isVisible = true
        }
    }

    protected fun initContainer(
        @DimenRes svodVerticalSpaceDimenRes: Int = R.dimen.series_svod_button_decoration_space
    ) {
        svodContainer.layoutManager = layoutManager
        // Passing 0 skips the decoration. Each call adds another decoration, so call this only
        // once per holder.
        if (svodVerticalSpaceDimenRes != 0) {
            svodContainer.addItemDecoration(
                SVODSpaceItemDecoration(
                    horizontal = itemView.resources.getDimensionPixelSize(svodVerticalSpaceDimenRes)
                )
            )
        }
    }
}
