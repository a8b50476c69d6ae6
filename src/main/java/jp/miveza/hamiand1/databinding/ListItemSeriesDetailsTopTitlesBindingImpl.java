/*
 * Concrete binding for the titles row. Its whole layout is the custom SeriesDetailsTopView, which
 * mapBindings finds at index 0 and the private constructor hands to the superclass. No variables
 * or observable fields exist, so the single dirty flag carries all state. invalidateAll raises it
 * and requests a rebind, hasPendingBindings reads it, and executeBindings resets it to zero.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemSeriesDetailsTopTitlesBindingImpl extends ListItemSeriesDetailsTopTitlesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Initialised to -1 so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ListItemSeriesDetailsTopTitlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough: the root view is the titles view itself at index 0, and the null
        // tables add no ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemSeriesDetailsTopTitlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.miveza.hamiand1.tver.ui.widgets.series.SeriesDetailsTopView) bindings[0]
            );
        // Removes the tag used while mapping views. setRootTag then attaches this binding to the
        // root for later lookup from the view.
        this.titlesView.setTag(null);
        setRootTag(root);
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
            // Returns true for every variable id even though the binding declares none and keeps
            // nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
