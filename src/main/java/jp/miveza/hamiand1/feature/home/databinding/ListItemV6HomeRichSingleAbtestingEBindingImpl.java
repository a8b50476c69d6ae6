/*
 * Creates the E layout's binding. mapBindings collects thirteen views from the tree into an array
 * using the id-to-slot table below, and the constructor casts them into the parent's fields. No
 * variables or observed fields exist, so the rebind cycle only toggles a dirty flag. invalidateAll
 * raises it and requests a rebind, and executeBindings drops it.
 */
package jp.miveza.hamiand1.feature.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.feature.home.R;

public class ListItemV6HomeRichSingleAbtestingEBindingImpl extends ListItemV6HomeRichSingleAbtestingEBinding {

    /**
     * This is null because no included layouts need nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot, with slot 0 reserved for the root. For example, R.id.title
        // maps to 11, so bindings[11] is assigned to the title field.
        sViewsWithIds.put(R.id.back_ground_image_flame, 1);
        sViewsWithIds.put(R.id.back_ground_image, 2);
        sViewsWithIds.put(R.id.title_back_top, 3);
        sViewsWithIds.put(R.id.title_back_bottom, 4);
        sViewsWithIds.put(R.id.top_guideline, 5);
        sViewsWithIds.put(R.id.title_flame, 6);
        sViewsWithIds.put(R.id.title_image, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.description2, 9);
        sViewsWithIds.put(R.id.contents_image, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.arrow_icon, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemV6HomeRichSingleAbtestingEBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are needed: the root plus twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemV6HomeRichSingleAbtestingEBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts follows the parent's parameters, not the slot numbers. A layout
        // view of the wrong class fails here with ClassCastException. The leading 0 means no local
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // After this call the flag reads 0x1, so the binding reports pending work until
        // executeBindings runs.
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
        // The flag is read under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The E binding has no variables, so any id is reported as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values are written, and clearing the flag completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
