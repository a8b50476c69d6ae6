/*
 * Contract for removing the item at one position and for moving an item from one position to
 * another.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.helpers;

public interface ItemTouchHelperAdapter {
    void onItemDismiss(int position);

    boolean onItemMove(int fromPosition, int toPosition);
}
