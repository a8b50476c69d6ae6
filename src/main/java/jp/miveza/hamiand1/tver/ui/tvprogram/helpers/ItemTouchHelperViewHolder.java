/*
 * Declares two no-argument callbacks that a view holder implements for being selected and being
 * cleared.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.helpers;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
