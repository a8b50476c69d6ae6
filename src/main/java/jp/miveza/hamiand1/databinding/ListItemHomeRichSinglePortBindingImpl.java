/*
 * Maps the inflated list_item_home_rich_single_port tree into the abstract binding's fields, with
 * mapBindings placing each view at the slot its id maps to. The root ConstraintLayout is kept in a
 * private field of its own. A dirty flag set by invalidateAll and cleared by executeBindings
 * tracks whether a rebind is pending. With no variables or observed fields in the layout, a rebind
 * changes no view, and a freshly built binding reports pending work until it first executes.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemHomeRichSinglePortBindingImpl extends ListItemHomeRichSinglePortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns array slots to child ids. The back_ground_image_flame container takes slot 1,
        // and slot 0 is left for the root, which the constructor reads into mboundView0. Ten ids
        // plus the root fill the 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ground_image_flame, 1);
        sViewsWithIds.put(R.id.back_ground_image, 2);
        sViewsWithIds.put(R.id.title_back, 3);
        sViewsWithIds.put(R.id.title_flame, 4);
        sViewsWithIds.put(R.id.title_image, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.description2, 7);
        sViewsWithIds.put(R.id.contents_flame, 8);
        sViewsWithIds.put(R.id.contents_image, 9);
        sViewsWithIds.put(R.id.title, 10);
    }
    /**
     * The root view from slot 0. The abstract binding has no public field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemHomeRichSinglePortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemHomeRichSinglePortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot from the id table. For example, R.id.back_ground_image is 2, so
        // backGroundImage receives bindings[2]. No observable fields are tracked, so the count is
        // 0.
        super(bindingComponent, root, 0
            , (jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the rebind it requests finds a complete
        // binding.
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag. It is set under the lock, and then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock that guards every write to it.
     */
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
     * There are no variables, so any id returns true and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable is registered, so a change notice never dirties the binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, because there are no expressions to apply.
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
