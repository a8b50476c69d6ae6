/*
 * Builds the four-view binding by letting mapBindings place the root at slot 0 and each id-mapped
 * child at its assigned slot. The constructor then hands those slots to the abstract constructor
 * in its argument order. A dirty flag set by invalidateAll and cleared by executeBindings tracks
 * pending work. No variables or observed fields exist, so rebinding changes no view.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemHomeSoaringPopularityItemBindingImpl extends ListItemHomeSoaringPopularityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are children. Slot 0 is the root, which the constructor reads as
        // soaringPopularityCell.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.episode_image, 1);
        sViewsWithIds.put(R.id.series_title, 2);
        sViewsWithIds.put(R.id.episode_title, 3);
    }

    public ListItemHomeSoaringPopularityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length, covering slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemHomeSoaringPopularityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the argument order rather than slot order: episodeTitle takes slot 3
        // and seriesTitle takes slot 2, as the id table assigned.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the layout tag on the root cell once mapping is done.
        this.soaringPopularityCell.setTag(null);
        setRootTag(root);
        // Called last, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag, under the lock and then schedules a rebind.
     */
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

    /**
     * No variables exist, so every id returns true and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so the binding is never dirtied by a field change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flag is all a rebind does here.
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
