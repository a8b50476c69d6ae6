package jp.miveza.hamiand1.tver.ui.tvprogram.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets an adapter ask its owner to start dragging a row, such as when a drag handle is touched.
 */
public interface OnStartDragListener {
    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
