/*
 * Fills the tab container fields by mapping the layout's views into an array and passing each slot
 * to the base constructor. There are no variables or observed fields, so a rebind only clears a
 * dirty flag.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class FragmentTabContainerBindingImpl extends FragmentTabContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.base_contents, 1);
        sViewsWithIds.put(R.id.castMiniControllerContainer, 2);
        sViewsWithIds.put(R.id.tab_shadow, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.modal_contents, 5);
    }

    public FragmentTabContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTabContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by index, not by the order of sViewsWithIds: modalContents is slot 5 and
        // tabShadow slot 3, so editing the map means editing these indices too.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the root's tag once mapping is done, then records the root through setRootTag.
        this.baseBackground.setTag(null);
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

    /**
     * Its initializer runs after the super constructor returns and before invalidateAll, so a new
     * binding starts at -1 and then holds 1, and both values count as pending.
     */
    private  long mDirtyFlags = -1L;
}
