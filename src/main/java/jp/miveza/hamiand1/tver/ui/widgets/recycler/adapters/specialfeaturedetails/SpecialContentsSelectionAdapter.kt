/*
 * Keeps one selected item among the special contents and shows each item's label and small
 * thumbnail. A tap on an unselected row moves the selection through the selectedPosition setter,
 * which rebinds the old and new rows. It then reports the new position and entity to the listener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.specialfeaturedetails

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialContentsResponseEntity.SpecialContentsEntity
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.specialfeaturedetails.SpecialContentsSelectionViewHolder
import jp.renmeto.appsdk.TVerApp

class SpecialContentsSelectionAdapter(
    private val contents: List<SpecialContentsEntity>,
    initShowingIndex: Int = 0,
    private val listener: OnSelectContentListener
) : RecyclerView.Adapter<SpecialContentsSelectionViewHolder>() {
    fun interface OnSelectContentListener {
        fun onSelectContent(position: Int, content: SpecialContentsEntity)
    }

    /**
     * A value of -1 means nothing is selected. The setter ignores repeated values and notifies
     * only in-range positions, with a payload.
     */
    var selectedPosition: Int = -1
        set(value) {
            val prev = field
            if (prev == value) return

            field = value

            if (prev in 0 until contents.size) notifyItemChanged(prev, false)

            value.let { new ->
                if (new in 0 until contents.size) notifyItemChanged(new, false)
            }
        }
    /**
     * Returns null when the selection is out of range, for example an empty list with position 0.
     */
    val selectedContent: SpecialContentsEntity?
        get() = if (selectedPosition in 0 until contents.size) contents[selectedPosition] else null

    override fun getItemCount() = contents.size

    init {
        // An out-of-range start index falls back to 0. For example, index 5 with 3 items selects
        // row 0.
        selectedPosition = if (initShowingIndex !in 0 until contents.size) 0 else initShowingIndex
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpecialContentsSelectionViewHolder = SpecialContentsSelectionViewHolder(parent).apply {
        setOnClickListener {
            // Tapping the row that is already selected neither moves the selection nor calls the
            // listener.
            if (isSelected) return@setOnClickListener

            selectedPosition = adapterPosition
            listener.onSelectContent(selectedPosition, contents[selectedPosition])
        }
    }

    override fun onBindViewHolder(holder: SpecialContentsSelectionViewHolder, position: Int) {
        val content = contents[position]
        holder.apply {
            // Selection is recomputed on every bind, so recycled holders keep no stale highlight.
            isSelected = position == selectedPosition
            title = content.content.label
            setThumbnail(TVerApp.getSpecialThumbnailURL(content.content.id, content.content.version, TVerApp.ThumbnailSize.SMALL))
        }
    }
}
