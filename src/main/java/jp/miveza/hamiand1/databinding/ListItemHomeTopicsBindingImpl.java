/*
 * Links the topics item layout to the fields of its abstract parent. A static table gives seven
 * ids their slots, and the base class fills an eight-slot array from the tree. The constructor
 * maps those slots onto the parent's parameters and keeps the root ConstraintLayout privately.
 * Without variables or observable fields, rebinding only sets and clears a single dirty bit.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.home.item.topicse.HomeTopicsEpisodeCustomView;

public class ListItemHomeTopicsBindingImpl extends ListItemHomeTopicsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 7 because slot 0 is the root. For example, bottom_episode maps to 7
        // and is therefore passed first, as bindings[7].
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.see_all, 2);
        sViewsWithIds.put(R.id.see_all_clickable_area, 3);
        sViewsWithIds.put(R.id.episode_layout, 4);
        sViewsWithIds.put(R.id.top_episode, 5);
        sViewsWithIds.put(R.id.center_episode, 6);
        sViewsWithIds.put(R.id.bottom_episode, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemHomeTopicsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus the seven mapped ids. The count must track the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemHomeTopicsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No id is mapped for the horizontal scroll view, so its argument is null and that parent
        // field holds null in instances built here.
        super(bindingComponent, root, 0
            , (HomeTopicsEpisodeCustomView) bindings[7]
            , (HomeTopicsEpisodeCustomView) bindings[6]
            , (LinearLayout) bindings[4]
            , null
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (HomeTopicsEpisodeCustomView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, which removes the marker the binder used to
        // identify the layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The single dirty bit replaces the all-ones start value, and a first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing bound to the views, the pass only resets the flags, so hasPendingBindings
     * returns false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
