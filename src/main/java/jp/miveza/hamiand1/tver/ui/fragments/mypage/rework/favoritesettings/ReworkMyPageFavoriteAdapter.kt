/*
 * Feeds a RecyclerView of favorite entries of three kinds, series, talent and special, from a list
 * it owns and replaces in place. An entry's type string picks the view type, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder then routes by holder class to a
 * bind method that sets the thumbnail and title, hides the notification icon and wires taps to
 * clickListener.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.tver.domainModel.entities.api.MyPageFavoriteEntity
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFavoriteSettingFilterType
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.TVerApp

/**
 * The list passed in is kept, not copied, so updateItems also changes the caller's list.
 */
class ReworkMyPageFavoriteAdapter(private val items: MutableList<MyPageFavoriteEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ReworkMyPageFavoriteAdapterItemClickListener {
        fun onClickItem(item: MyPageFavoriteEntity, index: Int)

        fun onClickItemMenu(item: MyPageFavoriteEntity, view: View)
    }

    /**
     * Read with a safe call when a tap fires, so a null listener makes an attached handler do
     * nothing.
     */
    var clickListener: ReworkMyPageFavoriteAdapterItemClickListener? = null

    val isEmpty: Boolean
        get() = items.isEmpty()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example, a type equal to TALENT.logLabel gives 2, which onCreateViewHolder turns into a
     * talent holder; any other string throws IllegalStateException during layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            ReworkFavoriteSettingFilterType.SERIES.logLabel -> {
                VIEW_TYPE_SERIES
            }
            ReworkFavoriteSettingFilterType.TALENT.logLabel -> {
                VIEW_TYPE_TALENT
            }
            "specialMain" -> {
                VIEW_TYPE_SPECIAL
            }
            else -> throw IllegalStateException("unknown type: ${items[position].type}")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SERIES -> {
                ReworkMyPageSeriesViewHolder(parent)
            }
            VIEW_TYPE_TALENT -> {
                ReworkMyPageTalentViewHolder(parent)
            }
            VIEW_TYPE_SPECIAL -> {
                ReworkMyPageSpecialViewHolder(parent)
            }
            else -> throw IllegalStateException("unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatches on the holder's class, not the view type; a holder of any other class is left
        // unbound.
        when (holder) {
            is ReworkMyPageSeriesViewHolder -> {
                onBindSeries(holder, position)
            }
            is ReworkMyPageTalentViewHolder -> {
                onBindTalent(holder, position)
            }
            is ReworkMyPageSpecialViewHolder -> {
                onBindSpecial(holder, position)
            }
            else -> {

            }
        }
    }

    private fun onBindSeries(
        holder: ReworkMyPageSeriesViewHolder,
        position: Int
    ) {
        val favoriteEntity = items[position]
        holder.setThumbnail(
            TVerApp.getSeriesThumbnailURL(
                favoriteEntity.content.id,
                favoriteEntity.content.version,
                TVerApp.ThumbnailSize.SMALL
            )
        )
        holder.title = favoriteEntity.content.title
        // Set on every bind because a recycled holder keeps the visibility it had for its previous
        // row.
        holder.notifyIconVisible = false

        // Series rows get handlers only if a listener is already set when the row binds.
        if (clickListener != null) {
            holder.setOnIconClickListener { view ->
                Exclusive.normal().tap {
                    clickListener?.onClickItemMenu(favoriteEntity, view)
                }
            }

            holder.setOnItemClickListener {
                Exclusive.normal().tap {
                    // The index reported is the position this row was bound at.
                    clickListener?.onClickItem(favoriteEntity, position)
                }
            }
        }
    }

    private fun onBindTalent(
        holder: ReworkMyPageTalentViewHolder,
        position: Int
    ) {
        val favoriteEntity = items[position]
        // Talent rows take their title from content.name, where series and special rows use
        // content.title.
        holder.title = favoriteEntity.content.name
        holder.notifyIconVisible = false
        holder.setThumbnail(favoriteEntity.content)

        holder.setOnIconClickListener { view ->
            Exclusive.normal().tap {
                clickListener?.onClickItemMenu(favoriteEntity, view)
            }
        }

        holder.setOnItemClickListener {
            Exclusive.normal().tap {
                clickListener?.onClickItem(favoriteEntity, position)
            }
        }
    }

    private fun onBindSpecial(
        holder: ReworkMyPageSpecialViewHolder,
        position: Int
    ) {
        val favoriteEntity = items[position]
        // Uses the same id, version and SMALL inputs as series rows, but through the special-main
        // URL builder.
        holder.setThumbnail(
            TVerApp.getSpecialMainThumbnailURL(
                favoriteEntity.content.id,
                favoriteEntity.content.version,
                TVerApp.ThumbnailSize.SMALL
            )
        )
        holder.title = favoriteEntity.content.title
        holder.notifyIconVisible = false

        holder.setOnIconClickListener { view ->
            Exclusive.normal().tap {
                clickListener?.onClickItemMenu(favoriteEntity, view)
            }
        }

        holder.setOnItemClickListener {
            Exclusive.normal().tap {
                clickListener?.onClickItem(favoriteEntity, position)
            }
        }
    }

    /**
     * An index outside 0 until getItemCount throws from the list.
     */
    fun getItem(position: Int): MyPageFavoriteEntity {
        return items[position]
    }

    /**
     * Clears and refills the owned list, then redraws every row, since no per-item diff is
     * computed.
     */
    fun updateItems(items: List<MyPageFavoriteEntity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * These values must stay distinct and match between getItemViewType and
         * onCreateViewHolder, or the else branches throw.
         */
        private const val VIEW_TYPE_SERIES = 1
        private const val VIEW_TYPE_TALENT = 2
        private const val VIEW_TYPE_SPECIAL = 3
    }
}
