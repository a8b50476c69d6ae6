/*
 * Shows a mixed list of favorite contents in a RecyclerView. Each item's content type picks one of
 * two view types, and each view type gets its own holder built with the shared listener. Binding
 * passes the holder the item, its position and its new flag. The whole list is swapped at once
 * through updateItem.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyListDetailResponseEntity
import jp.miveza.hamiand1.tver.extension.InvalidViewTypeException

import timber.log.Timber

class FavoriteAllContentAdapter(
    items: List<ApiMyListDetailResponseEntity.FavoriteContent>,
    private val listener: BaseFavoriteEpisodesAdapter.FavoriteItemListener
) : BaseFavoriteEpisodesAdapter<RecyclerView.ViewHolder>(listener) {

    /**
     * Starts as the constructor list and is replaced by updateItem.
     */
    private var items = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any content type other than LIVE gets the episode layout, so every item maps to a view
        // type that onCreateViewHolder handles.
        return when (items[position].contentType) {
            ApiContentEntity.Type.EPISODE -> VIEW_TYPE_EPISODE
            ApiContentEntity.Type.LIVE -> VIEW_TYPE_LIVE
            else -> VIEW_TYPE_EPISODE
        }
    }

    companion object {
        const val VIEW_TYPE_EPISODE = 1
        const val VIEW_TYPE_LIVE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_EPISODE -> MyPageEpisodeItemViewHolder(
                parent,
                listener
            )

            VIEW_TYPE_LIVE -> MyPageLiveItemViewHolder(
                parent,
                listener
            )

            else -> throw InvalidViewTypeException(viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null isNew is bound as false. A holder of any other class is only logged and left
        // unbound.
        when (holder) {
            is MyPageEpisodeItemViewHolder -> holder.onBind(
                items[position],
                position,
                items[position].isNew ?: false
            )

            is MyPageLiveItemViewHolder -> holder.onBind(
                items[position],
                position,
                items[position].isNew ?: false
            )

            else -> Timber.w("Undefined ViewHolder type: ${holder::class.java.simpleName}")
        }
    }

    fun updateItem(newItems: List<ApiMyListDetailResponseEntity.FavoriteContent>) {
        items = newItems
        // A full data-set change rebinds every visible row and skips item animations, whatever the
        // size of the change.
        notifyDataSetChanged()
    }
}
