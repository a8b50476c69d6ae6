/*
 * Feeds the billboard pager with the items that have both a type and a content, plus an optional
 * THV slot placed at thvPosition. With at least two slots, two wrapped copies are added at each
 * end, and getLoopPosition folds any adapter position back onto a slot, which lets the pager loop.
 * Normal cells map their slot to a content index by skipping the THV and rotating by headPosition.
 * Tapping a page that isn't current moves the pager to it through setCurrentItem; tapping the
 * current page reports to the item click listener. setContents replaces all state and rebinds
 * unless told to skip.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.billboard

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.presenters.thv.V6HomeTopHeadViewPlayer
import jp.miveza.hamiand1.feature.home.widgets.views.V6HomeOnInterceptTouchListener
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

/**
 * getCurrentItem must return the pager's current adapter position; it is compared with holder
 * positions to tell a tap on the current page from one on a neighbour.
 */
class V6HomeBillboardPagerAdapter(
    private var thvPosition: Int = 0,
    private val getCurrentItem: () -> Int,
    private val setCurrentItem: (RecyclerView.ViewHolder) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The ids are what getItemViewType returns and onCreateViewHolder switches on.
    private enum class ViewType(val id: Int) {
        THV(0),
        NORMAL_CELL(1)
    }

    private var _items: List<HomeComponent.Contents> = emptyList()
    // Exposes the raw list, including items that are not shown.
    val items get() = _items
    // Only the items that have both a type and a content are shown, so an index pairs each type
    // with its own content.
    private val shownItems get() = _items.filter { it.type != null && it.content != null }
    private val contents get() = shownItems.mapNotNull { it.content }
    private val types get() = shownItems.mapNotNull { it.type }
    // The THV counts as one extra slot besides the shown items.
    private val itemSize get() = shownItems.size.plus(if (hasThv) 1 else 0)
    val canLoop get() = itemSize > 1
    private var itemClickListener: OnItemClickListener? = null

    private var headPosition = 0
    private var mHasThv = false
    val hasItem get() = itemSize > 0
    val hasThv get() = mHasThv
    // Clamped into the slot range: with itemSize 3, a thvPosition of 5 becomes 2; with no slots it
    // becomes 0.
    private val _thvPosition get() = thvPosition.coerceAtMost(itemSize - 1).coerceAtLeast(0)

    override fun getItemCount(): Int {
        // Example with itemSize 3: seven positions; 0 and 1 show slots 1 and 2, positions 2–4 show
        // slots 0–2, and 5 and 6 show slots 0 and 1.
        return if (canLoop) itemSize + 4 else itemSize
    }

    override fun getItemViewType(position: Int): Int {
        val index = getLoopPosition(position)
        // Compared on the looped index, so every copy of the THV slot gets the THV type.
        return if (hasThv && index == _thvPosition) ViewType.THV.id else ViewType.NORMAL_CELL.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.THV.id -> {
                TopHeadViewHolder(parent.context).also { holder ->
                    holder.setOnInterceptTouchListener { _, event ->
                        if (event?.action == MotionEvent.ACTION_UP && getCurrentItem() != holder.adapterPosition) {
                            setCurrentItem(holder)
                            return@setOnInterceptTouchListener true
                        } else {
                            return@setOnInterceptTouchListener false
                        }
                    }
                }
            }
            ViewType.NORMAL_CELL.id -> ViewHolder(parent.context)
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopHeadViewHolder -> holder.updateMargins()
            is ViewHolder -> {
                var loopedHeadPosition = getLoopPosition(position) // 0~itemSize-1

                // Slots after the THV shift down by one so they index into contents.
                if (hasThv && loopedHeadPosition > _thvPosition) {
                    // Example: THV at slot 1 with three shown items gives slots 0, 2 and 3 the
                    // content indexes 0, 1 and 2.
                    loopedHeadPosition -= 1
                }

                // headPosition rotates which item shows first. Both loops wrap the result into [0,
                // contents.size).
                var index = loopedHeadPosition + headPosition
                // Example: looped index 2 with headPosition 2 and three contents gives 4, which
                // wraps to 1.
                while (index < 0) {
                    index += contents.size
                }
                while (index >= contents.size) {
                    index -= contents.size
                }
                // types holds the raw type strings; getType turns one into the enum that setup
                // expects.
                val type = types[index].type
                val content = contents[index]

                holder.view.apply {
                    updateMargins()
                    // Replaced on every bind, so the listener uses the index and content from the
                    // latest bind.
                    setOnClickListener {
                        if (getCurrentItem() != holder.adapterPosition) {
                            setCurrentItem(holder)
                        } else {
                            // Passes the content index after rotation, not the adapter position.
                            itemClickListener?.onItemClick(index, type, content)
                        }
                    }
                    setup(ContentResponse.Type.getType(type), content)
                }
            }
        }
    }

    fun getLoopPosition(position: Int): Int {
        // No slot is left when no item has both a type and a content; there is nothing to wrap into.
        if (itemSize == 0) return 0
        // The first two positions are the leading copies, so looping positions are shifted by 2
        // before wrapping.
        val `val` = if (canLoop) (position - 2) else position
        var index = `val`
        while (index < 0) {
            index += itemSize
        }
        while (index >= itemSize) {
            index -= itemSize
        }
        // Throws IllegalStateException if the wrap leaves the range; the loops above keep it
        // within.
        check(index >= 0 && index < itemSize) { "Index $index out of bounds for length $itemSize" }
        return index
    }

    // Default arguments are evaluated from the state before this call, so an omitted headPosition
    // or thvPosition keeps its current value. With skipUpdate the new state is stored but no
    // rebind is requested, and the caller must notify the adapter itself.
    fun setContents(
        contents: List<HomeComponent.Contents>,
        thv: Boolean,
        headPosition: Int = this.headPosition,
        thvPosition: Int = this._thvPosition,
        skipUpdate: Boolean = false
    ) {
        this._items = contents
        mHasThv = thv
        this.headPosition = headPosition
        this.thvPosition = thvPosition
        if (skipUpdate) return
        notifyDataSetChanged()
    }

    fun refresh() {
        // Rebinds every position without changing the count, unlike setContents, which resets the
        // whole set.
        notifyItemRangeChanged(0, itemCount)
    }

    fun removeTHV() {
        if (!hasThv) return
        mHasThv = false
        // Removing the slot shifts every looped copy and may switch looping off, so rebind all.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, type: String, content: ContentResponse)
    }

    inner class ViewHolder(val view: V6HomeBillboardPageView) : RecyclerView.ViewHolder(view) {
        constructor(context: Context) : this(V6HomeBillboardPageView(context))
    }

    inner class TopHeadViewHolder(val view: V6HomeBillboardTopHeadView) :
        RecyclerView.ViewHolder(view) {
        constructor(context: Context) : this(V6HomeBillboardTopHeadView(context))

        fun updateMargins() {
            view.updateMargins()
        }

        /**
         * The player also receives this view's companion ad container.
         */
        fun setPlayer(player: V6HomeTopHeadViewPlayer) {
            view.setPlayer(player)
            player.companionAdContainer = view.companionAdContainer
        }

        fun setOnInterceptTouchListener(listener: V6HomeOnInterceptTouchListener) {
            view.setOnInterceptTouchListener(listener)
        }
    }
}
