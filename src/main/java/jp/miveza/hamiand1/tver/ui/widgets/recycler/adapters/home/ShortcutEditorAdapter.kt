/*
 * Drives a shortcut editor list with selected shortcuts first, then a spacer row when both groups
 * are non-empty, then unselected shortcuts, then one trailing padding row. The shortcuts are held
 * in two pairs of lists: a committed pair (selected/unselected) and a working pair
 * (selecting/unselecting) that the rows are drawn from. setShortcutEntity fills the committed pair
 * from the stored id list and copies it into the working pair. Checkbox taps move items between
 * the working lists, and handle drags reorder the selected group. applySelectedState then commits
 * the working lists. Each entry keeps its index in the source contents so that unselected items
 * can go back into source order.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.home

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.extension.InvalidViewTypeException
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.home.ShortcutSelectableItemViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.home.ShortcutSpaceViewHolder
import timber.log.Timber

/**
 * Row layout example: with 2 selected and 3 unselected shortcuts, positions 0–1 are selected rows,
 * 2 is the spacer, 3–5 are unselected rows and 6 is the trailing row, for a count of 7.
 */
class ShortcutEditorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 選択中のアイテムリスト
     *
     * Pair.second == ApiHomeResponseEntity.ShortcutsEntity.Shortcut
     * Pair.first は shortcutEntity.contents の index
     */
    private val selectedItems = arrayListOf<Pair<Int, ApiHomeResponseEntity.ShortcutsEntity.Shortcut>>()

    /**
     * 未選択のアイテムリスト
     *
     * Pair.second == ApiHomeResponseEntity.ShortcutsEntity.Shortcut
     * Pair.first は shortcutEntity.contents の index
     */
    private val unselectedItems = arrayListOf<Pair<Int, ApiHomeResponseEntity.ShortcutsEntity.Shortcut>>()

    /**
     * 選択中のアイテムリスト
     *
     * Pair.second == ApiHomeResponseEntity.ShortcutsEntity.Shortcut
     * Pair.first は shortcutEntity.contents の index
     */
    private val selectingItems = arrayListOf<Pair<Int, ApiHomeResponseEntity.ShortcutsEntity.Shortcut>>()

    /**
     * 未選択のアイテムリスト
     *
     * Pair.second == ApiHomeResponseEntity.ShortcutsEntity.Shortcut
     * Pair.first は shortcutEntity.contents の index
     */
    private val unselectingItems = arrayListOf<Pair<Int, ApiHomeResponseEntity.ShortcutsEntity.Shortcut>>()

    /**
     * Stays -1 until updateLastCheckedTime loads the stored value, and while it is negative no row
     * is marked new.
     */
    private var lastCheckedTime: Long = -1L

    /**
     * Drags start only from the handle touch set in onCreateViewHolder, because long-press drag is
     * off in the callback. The helper does nothing until it is attached to the RecyclerView.
     */
    val itemDragHelper = ItemTouchHelper(DragHandleTouchCallback())

    private var _updatedAt: Long? = null
    /**
     * Returns -1 until a loaded entity has supplied a value.
     */
    val latestUpdatedAt: Long
        get() = _updatedAt ?: -1

    /**
     * A live read-only view that wraps selectedItems itself, so it reflects later loads and
     * applySelectedState without copying, and it leaves out the source index.
     */
    val selectedItemList: List<ApiHomeResponseEntity.ShortcutsEntity.Shortcut> = SelectableListWrapper(selectedItems)

    /**
     * The spacer exists only to separate the two working groups, so it disappears as soon as
     * either group is empty.
     */
    private val hasSpace: Boolean
        get() = selectingItems.isNotEmpty() && unselectingItems.isNotEmpty()

    /**
     * 末尾の余白部分をもつので、+1しておく
     */
    override fun getItemCount(): Int = itemSize + spaceSize + 1

    private val spaceSize: Int
        get() = if (hasSpace) 1 else 0

    private val itemSize: Int
        get() = selectedItems.size + unselectedItems.size

    /**
     * Rows in either item range use the checkbox layout. The spacer and the trailing row both use
     * the space layout and are told apart in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when {
        isSelectingItemPosition(position) || isUnselectingItemPosition(position) -> R.layout.list_item_home_shortcut_editor
        else -> R.layout.list_item_home_shortcut_editor_space
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.list_item_home_shortcut_editor -> ShortcutSelectableItemViewHolder(parent).apply {
            // Flips the holder's own state at once, then moves the item using its current
            // adapterPosition, which is correct even after earlier moves have shifted the rows.
            setOnClickCheckListener { _ ->
                isSelected = !isSelected
                handleVisible = isSelected
                if (isSelected) {
                    selectAt(adapterPosition)
                } else {
                    unselectAt(adapterPosition)
                }
            }
            // Returns false so the touch is not consumed. A down event on the handle hands this
            // holder to ItemTouchHelper.
            setOnTouchDragHandleListener { _, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    itemDragHelper.startDrag(this)
                }
                false
            }
        }

        R.layout.list_item_home_shortcut_editor_space -> ShortcutSpaceViewHolder(parent)
        else -> throw InvalidViewTypeException(viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShortcutSelectableItemViewHolder -> {
                val isSelected = isSelectingItemPosition(position)
                val entry = if (isSelected) {
                    selectingItems[position].second
                } else {
                    // Unselected rows start after the selected rows and the spacer. For example,
                    // with 2 selected and a spacer, position 4 maps to unselectingItems[1].
                    unselectingItems[position - selectingItems.size - spaceSize].second
                }

                holder.isSelected = isSelected
                holder.handleVisible = isSelected
                holder.title = entry.name
                // An entry is new only if it was updated after the last checked time. For example,
                // updatedAt 200 with lastCheckedTime 150 is new.
                holder.isNew = if (lastCheckedTime < 0) {
                    false
                } else {
                    entry.updatedAt > lastCheckedTime
                }
            }

            is ShortcutSpaceViewHolder -> {
                // A space row before itemSize + spaceSize is the spacer between the groups. The
                // last position is the trailing padding row, which has no divider.
                val hasDivider = position < itemSize + spaceSize
                holder.bottomDividerVisible = hasDivider
                holder.itemView.resources.apply {
                    holder.height = getDimensionPixelSize(
                        if (hasDivider) {
                            R.dimen.home_shortcuts_sheet_spacer_height
                        } else {
                            R.dimen.home_shortcuts_sheet_list_bottom_padding
                        }
                    )
                }
            }

            else -> {
                Timber.w("Undefined ViewHolder type: ${holder::class.java.simpleName}")
            }
        }
    }

    /**
     * Replaces all four lists, then derives the working lists from the committed ones and redraws
     * everything.
     */
    fun setShortcutEntity(shortcuts: ApiHomeResponseEntity.ShortcutsEntity) {
        val contents = shortcuts.contents
        _updatedAt = shortcuts.latestUpdatedAt

        selectedItems.clear()
        unselectedItems.clear()
        selectingItems.clear()
        unselectingItems.clear()

        selectedItems.ensureCapacity(contents.size)
        unselectedItems.ensureCapacity(contents.size)
        selectingItems.ensureCapacity(contents.size)
        unselectingItems.ensureCapacity(contents.size)

        // With no contents all lists stay empty, only the trailing row is shown, and the copy step
        // is skipped.
        if (contents.isEmpty()) {
            // 何も表示しない
            notifyDataSetChanged()
            return
        }

        val selectedIds = SettingLocalStorageManager.getInstance().selectedShortcutsIDs
        // Null means no stored choice yet, so defaults are selected. An empty list is different:
        // it means nothing is selected.
        if (selectedIds == null) {
            // 未設定の場合はデフォルトを選択
            contents.forEachIndexed { index, c ->
                val item = index to c
                if (c.isDefault) {
                    selectedItems.add(item)
                } else {
                    // デフォルト以外はunselectに
                    unselectedItems.add(item)
                }
            }
        } else if (selectedIds.isEmpty()) {
            // 選ぶ枠を全てunselectに
            contents.forEachIndexed { index, c ->
                unselectedItems.add(index to c)
            }
        } else {
            // selectedIdsの順で入れる
            val tempSelectedItems = Array<Pair<Int, ApiHomeResponseEntity.ShortcutsEntity.Shortcut>?>(selectedIds.size) { null }
            // Selected items go into the slot matching their position in selectedIds, so the
            // stored order wins over contents order. For example, ids [b, x, a] with contents [a,
            // b] gives selected [b, a].
            contents.forEachIndexed { index, c ->
                val pair = index to c
                val selectedIndex = selectedIds.indexOf(pair.second.id)
                if (selectedIndex < 0) {
                    unselectedItems.add(pair)
                } else {
                    tempSelectedItems[selectedIndex] = pair
                }
            }
            // Slots for ids missing from contents stay null and are skipped, so selectedItems can
            // be shorter than selectedIds.
            tempSelectedItems.forEach { pair ->
                selectedItems.add(pair ?: return@forEach)
            }
        }

        copySelectingState()
        notifyDataSetChanged()
    }

    /**
     * 前回確認時の更新日時を読み込み、最新の更新日時を保存する
     */
    fun updateLastCheckedTime() {
        // The previous checked time must be read before the new one is stored, so that this
        // session marks entries that are newer than the last visit.
        val prefManager = SettingLocalStorageManager.getInstance()
        lastCheckedTime = prefManager.getShortcutLastCheckedUpdatedAt()
        _updatedAt?.let { prefManager.putShortcutLastCheckedUpdatedAt(it) }
    }

    /**
     * Commits the working lists without notifying the adapter, since the rows are already drawn
     * from the working lists.
     */
    fun applySelectedState() {
        selectedItems.clear()
        unselectedItems.clear()
        selectedItems.addAll(selectingItems)
        unselectedItems.addAll(unselectingItems)
    }

    /**
     * Resets the working lists to the committed state, discarding edits. It does not notify the
     * adapter itself.
     */
    fun copySelectingState() {
        clearSelecting()
        selectingItems.addAll(selectedItems)
        unselectingItems.addAll(unselectedItems)
    }

    /**
     * Empties only the working lists and leaves the committed lists as they are.
     */
    fun clearSelecting() {
        selectingItems.clear()
        unselectingItems.clear()
    }

    private fun isSelectingItemPosition(position: Int): Boolean {
        return position < selectingItems.size
    }

    private fun isUnselectingItemPosition(position: Int): Boolean {
        // The unselected range starts after the selected rows and the spacer, and ends before the
        // trailing row.
        return position >= selectingItems.size + spaceSize && position < itemSize + spaceSize
    }

    private fun selectAt(holderPosition: Int) {
        // Rows already selected are ignored, as is any position that does not map into
        // unselectingItems, such as the spacer or the trailing row.
        if (isSelectingItemPosition(holderPosition)) return
        val itemPosition = holderPosition - selectingItems.size - spaceSize
        if (itemPosition !in 0 until unselectingItems.size) return
        val hadSpace = hasSpace
        val item = unselectingItems.removeAt(itemPosition)
        // The item goes to the end of the selected group. For example, with 2 selected and a
        // spacer, tapping position 3 moves it to position 2.
        val newPosition = selectingItems.size
        selectingItems.add(newPosition, item)
        notifyItemMoved(holderPosition, newPosition)
        // After the move the spacer sits at selectingItems.size, so its appearance or removal is
        // reported there.
        when {
            !hadSpace && hasSpace -> { // 前はスペースなかったが、今できた
                notifyItemInserted(selectingItems.size)
            }
            hadSpace && !hasSpace -> { // 前はスペースあったが、今なくなった
                notifyItemRemoved(selectingItems.size)
            }
            else -> {} // スペースが存在する状態で変化していない
        }
    }

    private fun unselectAt(holderPosition: Int) {
        if (!isSelectingItemPosition(holderPosition)) return
        val hadSpace = hasSpace
        // Removal is reported first, and the item is then reinserted among the unselected rows.
        val item = selectingItems.removeAt(holderPosition)
        notifyItemRemoved(holderPosition)

        // Finds the insert point by source index so unselected rows stay in contents order. For
        // example, source index 3 going into unselected indexes [1, 4] lands at index 1.
        var itemPosition = 0
        for (unselecting in unselectingItems) {
            if (item.first >= unselecting.first) itemPosition++ else break
        }

        unselectingItems.add(itemPosition, item)
        when {
            hadSpace && !hasSpace -> { // 前はスペースあったが、今ではなくなった
                notifyItemRemoved(selectingItems.size)
            }
            !hadSpace && hasSpace -> { // 前はスペースなかったが、今できた
                notifyItemInserted(selectingItems.size)
            }
            else -> {} // スペースが存在する状態で変化していない
        }

        // Computed after the spacer change, so the row position counts the remaining selected rows
        // and any spacer in the new layout.
        notifyItemInserted(itemPosition + selectingItems.size + spaceSize)
    }

    private inner class DragHandleTouchCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        override fun isLongPressDragEnabled(): Boolean = false

        /**
         * Only moves within the selected group are accepted. They change working state only, so
         * applySelectedState is needed to keep the new order.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            if (viewHolder is ShortcutSelectableItemViewHolder && target is ShortcutSelectableItemViewHolder) {
                if (viewHolder.isSelected && target.isSelected) {
                    val fromIndex = viewHolder.adapterPosition
                    val toIndex = target.adapterPosition
                    val item = selectingItems.removeAt(fromIndex)
                    selectingItems.add(toIndex, item)
                    recyclerView.adapter?.notifyItemMoved(fromIndex, toIndex)
                    return true
                }
            }
            return false
        }

        /**
         * Swipe flags are 0 above, so no swipe ever reaches this.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { /*no-op*/ }

    }

    /**
     * A read-only List that returns only the second element of each pair and reads the backing
     * list on every call. List iterators are not supported.
     */
    private class SelectableListWrapper<T>(
        private val items: List<Pair<Int, T>>
    ) : List<T> {

        override val size: Int
            get() = items.size

        override fun get(index: Int): T = items[index].second

        override fun isEmpty(): Boolean = items.isEmpty()

        override fun iterator(): Iterator<T> = object : Iterator<T> {
            private var index = 0
            override fun hasNext(): Boolean = index < items.size
            override fun next(): T = items[index++].second
        }

        override fun listIterator(): ListIterator<T> = throw UnsupportedOperationException()

        override fun listIterator(index: Int): ListIterator<T> = throw UnsupportedOperationException()

        override fun indexOf(element: T): Int {
            items.forEachIndexed { index, it ->
                if (it.second == element) return index
            }
            return -1
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<T> = when {
            fromIndex == toIndex -> emptyList()

            // Copies the range into a new list instead of returning a view.
            fromIndex < toIndex -> buildList(capacity = toIndex - fromIndex) {
                repeat(toIndex - fromIndex) { add(items[fromIndex + it].second) }
            }

            else -> buildList(capacity = fromIndex - toIndex - 1) {
                repeat(fromIndex - toIndex - 1) { add(items[fromIndex - it].second) }
            }
        }

        override fun lastIndexOf(element: T): Int {
            if (isEmpty()) return -1
            for (index in items.lastIndex downTo 0) {
                if (items[index].second == element) {
                    return index
                }
            }
            return -1
        }

        override fun contains(element: T): Boolean {
            items.forEach {
                if (it.second == element) return true
            }
            return false
        }

        /**
         * Each element is searched for linearly with indexOf, so the cost grows with the size of
         * both collections.
         */
        override fun containsAll(elements: Collection<T>): Boolean {
            elements.forEach {
                if (indexOf(it) < 0) return false
            }
            return true
        }

    }

}
