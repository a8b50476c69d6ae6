/*
 * Shows the user's favorites as a list of rows, each built from one MyPageFavoriteEntity held in a
 * mutable list. getItemViewType turns the entity's type string into one of three view type
 * numbers, onCreateViewHolder turns that number into the matching holder, and onBindViewHolder
 * sends each holder class to its own bind method. Each bind method sets thumbnail and title, hides
 * the notification icon, and routes icon and row clicks through Exclusive.normal().tap to
 * clickListener. removeItem and updateItems change the list and tell RecyclerView, so the rows
 * follow the data.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.tver.domainModel.entities.api.MyPageFavoriteEntity
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FavoriteSettingFilterType
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.TVerApp

/**
 * The list is used as given, not copied, so removeItem and updateItems also change the caller's
 * list.
 */
class MyPageFavoriteAdapter(private val items: MutableList<MyPageFavoriteEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_SERIES = 1
        private const val VIEW_TYPE_TALENT = 2
        private const val VIEW_TYPE_SPECIAL = 3
    }

    interface MyPageFavoriteAdapterItemClickListener {
        fun onClickItemMenu(item: MyPageFavoriteEntity, view: View)
        fun onClickItem(item: MyPageFavoriteEntity, index: Int)
    }

    /**
     * Series rows check this when they are bound and attach no click handlers if it is null at
     * that moment; talent and special rows read it only when clicked, so a null listener makes
     * their clicks do nothing.
     */
    var clickListener: MyPageFavoriteAdapterItemClickListener? = null

    val isEmpty: Boolean
        get() = items.isEmpty()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The type string picks the view type: a SERIES or TALENT logLabel gives 1 or 2,
        // "specialMain" gives 3, and any other value throws, so every entity in the list must
        // carry one of these three types.
        return when (item.type) {
            FavoriteSettingFilterType.SERIES.logLabel -> VIEW_TYPE_SERIES
            FavoriteSettingFilterType.TALENT.logLabel -> VIEW_TYPE_TALENT
            "specialMain" -> VIEW_TYPE_SPECIAL
            else -> throw IllegalStateException("unknown type: ${item.type}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the numbers returned by getItemViewType arrive here; any other number throws.
        return when (viewType) {
            VIEW_TYPE_SERIES -> MyPageSeriesViewHolder(parent = parent)
            VIEW_TYPE_TALENT -> MyPageTalentViewHolder(parent = parent)
            VIEW_TYPE_SPECIAL -> MyPageSpecialViewHolder(parent = parent)
            else -> throw IllegalStateException("unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class; a holder of any other class is left unbound.
        when (holder) {
            is MyPageSeriesViewHolder -> onBindSeries(holder, position)
            is MyPageTalentViewHolder -> onBindTalent(holder, position)
            is MyPageSpecialViewHolder -> onBindSpecial(holder, position)
        }
    }

    private fun onBindSeries(holder: MyPageSeriesViewHolder, position: Int) {
        val item = items[position]
        holder.setThumbnail(
            TVerApp.getSeriesThumbnailURL(
                item.content.id,
                item.content.version,
                TVerApp.ThumbnailSize.SMALL,
            ),
        )
        holder.title = item.content.title
        holder.notifyIconVisible = false
        if (clickListener != null) {
            holder.setOnIconClickListener {
                Exclusive.normal().tap {
                    clickListener?.onClickItemMenu(item, it)
                }
            }
            holder.setOnItemClickListener {
                Exclusive.normal().tap {
                    clickListener?.onClickItem(item, holder.positionOr(position))
                }
            }
        }
    }

    private fun onBindTalent(holder: MyPageTalentViewHolder, position: Int) {
        val item = items[position]
        holder.title = item.content.name
        holder.notifyIconVisible = false
        holder.setThumbnail(item.content)
        holder.setOnIconClickListener {
            Exclusive.normal().tap {
                clickListener?.onClickItemMenu(item, it)
            }
        }
        holder.setOnItemClickListener {
            Exclusive.normal().tap {
                clickListener?.onClickItem(item, holder.positionOr(position))
            }
        }
    }

    private fun onBindSpecial(holder: MyPageSpecialViewHolder, position: Int) {
        val item = items[position]
        holder.setThumbnail(
            TVerApp.getSpecialMainThumbnailURL(
                item.content.id,
                item.content.version,
                TVerApp.ThumbnailSize.SMALL,
            ),
        )
        holder.title = item.content.title
        holder.notifyIconVisible = false
        holder.setOnIconClickListener {
            Exclusive.normal().tap {
                clickListener?.onClickItemMenu(item, it)
            }
        }
        holder.setOnItemClickListener {
            Exclusive.normal().tap {
                clickListener?.onClickItem(item, holder.positionOr(position))
            }
        }
    }

    /**
     * The row's position at click time, so it follows the row after rows above it are removed
     * without a rebind. Where that is not known (the list waits for its next layout, or the row is
     * not in a list), the position the row was bound at is used.
     */
    private fun RecyclerView.ViewHolder.positionOr(boundPosition: Int): Int =
        adapterPosition.takeUnless { it == RecyclerView.NO_POSITION } ?: boundPosition

    /**
     * Throws for a position outside 0 until itemCount.
     */
    fun getItem(position: Int): MyPageFavoriteEntity {
        return items[position]
    }

    /**
     * Throws IndexOutOfBoundsException unless position is in 0 until itemCount; notifyItemRemoved
     * shifts the rows below without rebinding them, so their click handlers rely on positionOr for
     * the new index.
     */
    fun removeItem(position: Int): MyPageFavoriteEntity {
        val removedItem = items.removeAt(position)
        notifyItemRemoved(position)
        return removedItem
    }

    /**
     * Replaces all contents in place and redraws every row through notifyDataSetChanged, with no
     * per-row animation.
     */
    fun updateItems(items: List<MyPageFavoriteEntity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
