/*
 * Feeds the billboard pager with content pages and an optional top-head slot, adding copies at
 * both ends when there are at least two slots so the pager can wrap. The slot count is the number
 * of entries that have both a type and a content, plus one for the top-head slot. getLoopPosition
 * folds any adapter position back into that range, and onBindViewHolder turns it into a content
 * index. setContents replaces the data and by default rebinds every position. A tap on an
 * off-centre page goes to setCurrentItem, and a tap on the centred content page goes to the item
 * click listener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.billboard

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.ui.widgets.home.item.thv.TopHeadViewPlayer
import jp.miveza.hamiand1.tver.ui.widgets.view.OnInterceptTouchListener

/**
 * ビルボードのページャー用アダプタ
 */
class BillboardPagerAdapter(
    private var thvPosition: Int = 0,
    private val getCurrentItem: () -> Int,
    private val setCurrentItem: (RecyclerView.ViewHolder) -> Unit = {}
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private enum class ViewType (val id: Int) {
        THV(0),
        NORMAL_CELL(1)
    }

    // Raw list as last passed to setContents, still holding entries that lack a type or a content.
    var items: List<ApiHomeComponentEntity.ContentsEntity> = listOf()
        private set

    // Rebuilt on each access. Only the items that have both a type and a content are shown, so
    // onBindViewHolder's index pairs each type with its own content.
    private val shownItems: List<ApiHomeComponentEntity.ContentsEntity> get() = items.filter { it.type != null && it.content != null }

    private val contents: List<ApiContentEntity> get() = shownItems.mapNotNull { it.content }

    private val types: List<String> get() = shownItems.mapNotNull { it.type }

    // For example, 3 shown entries plus the top-head slot give 4 slots.
    private val itemSize: Int get() = shownItems.size + if (hasThv) 1 else 0

    // A single slot never loops.
    val canLoop: Boolean get() = itemSize > 1

    val hasItem: Boolean get() = itemSize > 0

    var hasThv: Boolean = false
        private set

    // Added to every content index in onBindViewHolder to rotate which content comes first; any
    // integer works because the index is wrapped afterwards.
    private var headPosition: Int = 0

    // Clamps the stored position into 0 to itemSize - 1; for example, 5 with 4 slots gives 3, and
    // no slots gives 0.
    private fun getThvPosition(): Int {
        return thvPosition.coerceAtMost(itemSize - 1).coerceAtLeast(0)
    }

    override fun getItemCount(): Int {
        // Looping adds two copies at each end, so 4 slots give 8 positions, and positions 2 to 5
        // are the main run.
        return if (canLoop) {
            itemSize + 4
        } else {
            itemSize
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only positions that fold onto the clamped top-head slot use that view, and a looping
        // pager can have more than one of them.
        val type = if (hasThv && getLoopPosition(position) == getThvPosition()) {
            ViewType.THV
        } else {
            ViewType.NORMAL_CELL
        }
        return type.id
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when(viewType) {
            // When a touch is released on a top-head page that is not current, the pager moves to
            // it and the listener returns true. For the current page and for every other action,
            // it returns false.
            ViewType.THV.id -> TopHeadViewHolder(parent.context).also { vh ->
                vh.setOnInterceptTouchListener { _, ev ->
                    return@setOnInterceptTouchListener when (ev?.action) {
                        MotionEvent.ACTION_UP -> {
                            if (getCurrentItem() != vh.adapterPosition) {
                                setCurrentItem(vh)
                                true
                            } else {
                                false
                            }
                        }
                        else -> false
                    }
                }
            }

            ViewType.NORMAL_CELL.id -> ViewHolder(parent.context)

            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // バインドするたびにmarginを再計算
        when(holder) {
            is TopHeadViewHolder -> {
                // A top-head page only needs its margins refreshed; no content is bound to it
                // here.
                holder.updateMargins()
            }
            is ViewHolder -> {
                // Drops the THV slot, shifts by headPosition and wraps into contents. With 3 items,
                // THV at 0 and headPosition 1, slot 3 becomes 3 - 1 + 1 = 3, which wraps to 0.
                var index = getLoopPosition(position).let { index ->
                    if (hasThv && index > getThvPosition()) index - 1 else index
                } + headPosition
                // A content page exists only when at least one entry is shown, so contents is
                // never empty here and these loops end.
                while(index < 0) index += contents.size
                while(index >= contents.size) index -= contents.size
                val type = types[index]
                val content = contents[index]
                holder.view.apply {
                    updateMargins()
                    setOnClickListener {
                        // A tap on a side page centres it; only a tap on the current page reaches
                        // the listener, with the wrapped index into contents.
                        if (getCurrentItem() != holder.adapterPosition) {
                            setCurrentItem(holder)
                        } else {
                            itemClickListener?.onItemClick(index, type, content)
                        }
                    }
                    setup(ApiContentEntity.Type.getType(type), content)
                }
            }
        }
    }

    /**
     * ループ時の Position を算出
     */
    fun getLoopPosition(position: Int): Int {
        // No slot is left when no item has both a type and a content; there is nothing to wrap into.
        if (itemSize == 0) return 0
        // Subtracting 2 skips the two leading copies. With 4 slots, position 0 becomes -2 and
        // wraps to 2, and position 7 becomes 5 and wraps to 1.
        var mappedPosition = if (canLoop) {
            position - 2
        } else {
            position
        }
        while(mappedPosition < 0) mappedPosition += itemSize
        while(mappedPosition >= itemSize) mappedPosition -= itemSize
        if (mappedPosition < 0 || mappedPosition >= itemSize) throw IllegalStateException("Index $mappedPosition out of bounds for length $itemSize")
        return mappedPosition
    }

    // The defaults keep the current headPosition and the top-head position clamped against the old
    // slot count. With skipUpdate the new state is stored, but no change is reported, so the
    // caller must refresh the view itself.
    fun setContents(
        contents: List<ApiHomeComponentEntity.ContentsEntity>,
        thv: Boolean,
        headPosition: Int = this.headPosition,
        thvPosition: Int = this.getThvPosition(),
        skipUpdate: Boolean = false
    ) {
        this.items = contents
        this.hasThv = thv
        this.headPosition = headPosition
        this.thvPosition = thvPosition
        if (skipUpdate) {
            return
        }
        notifyDataSetChanged()
    }

    fun refresh() {
        // Rebinds every position without changing the count, which also reapplies each page's
        // margins.
        notifyItemRangeChanged(0, itemCount)
    }

    fun removeTHV() {
        if (hasThv) {
            hasThv = false
            // Removing the slot shifts every looped copy and may switch looping off, so rebind all.
            notifyDataSetChanged()
        }
    }

    inner class TopHeadViewHolder(private val view: BillboardTopHeadView): RecyclerView.ViewHolder(view) {
        constructor(context: Context): this(BillboardTopHeadView(context))

        fun updateMargins() {
            view.updateMargins()
        }

        /**
         * Gives the player to the view, then hands the player this view's companion ad container.
         */
        fun setPlayer(player: TopHeadViewPlayer) {
            view.setPlayer(player)
            player.companionAdContainer = view.companionAdContainer
        }

        fun setOnInterceptTouchListener(listener: OnInterceptTouchListener) {
            view.setOnInterceptTouchListener(listener)
        }
    }

    inner class ViewHolder(val view: BillboardPageView): RecyclerView.ViewHolder(view) {
        constructor(context: Context): this(BillboardPageView(context))
    }

    // Receives taps on the centred content page; while it is null, those taps do nothing.
    private var itemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }
    fun interface OnItemClickListener {
        /**
         * type is the entry's raw type string, before it is converted with getType.
         */
        fun onItemClick(position: Int, type: String, content: ApiContentEntity)
    }
}
