package jp.miveza.hamiand1.tver.ui.widgets.listitem;

/**
 * One row of a BaseRecyclerViewAdapter list; the adapter reports getViewType as the row's view
 * type.
 */
public abstract class BaseListItem {

    /**
     * View type ranges. Screen-specific types start above VIEW_TYPE_SPECIFIC_SCREEN_ID_RANGE, so
     * they never clash with the types the base adapter handles.
     */
    public enum ViewType {
        VIEW_TYPE_SPECIFIC_SCREEN_ID_RANGE(1000);

        public final int value;

        ViewType(int value) {
            this.value = value;
        }
    }

    public abstract int getViewType();
}
