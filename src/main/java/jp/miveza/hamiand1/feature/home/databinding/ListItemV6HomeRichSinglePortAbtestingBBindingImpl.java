/*
 * Concrete binding for the abtesting_b layout. It resolves ten id'd views plus the root in one
 * mapBindings pass and passes them to the parent constructor, with the root as
 * backGroundImageFlame. After that it tracks only whether a pass is pending. Without variables or
 * observed fields, executeBindings resets the flag and changes no view.
 */
package jp.miveza.hamiand1.feature.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.feature.home.R;

public class ListItemV6HomeRichSinglePortAbtestingBBindingImpl extends ListItemV6HomeRichSinglePortAbtestingBBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 10 per id; slot 0 is the root, hence an array of 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ground_image, 1);
        sViewsWithIds.put(R.id.title_back, 2);
        sViewsWithIds.put(R.id.title_flame, 3);
        sViewsWithIds.put(R.id.title_image, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.description2, 6);
        sViewsWithIds.put(R.id.contents_flame, 7);
        sViewsWithIds.put(R.id.contents_image, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.arrow_icon, 10);
    }

    public ListItemV6HomeRichSinglePortAbtestingBBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from root; sIncludes is null since no included layouts are
        // listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemV6HomeRichSinglePortAbtestingBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.title_back was put at 2, so bindings[2] becomes titleBack; slot 0, the
        // root, becomes backGroundImageFlame.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clear the root's tag, then tie this binding to root via setRootTag.
        this.backGroundImageFlame.setTag(null);
        this.setRootTag(root);
        // Queues the first pass so hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; guarded by the same lock as the reset.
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
        // Reports success for any id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the pass; the all-ones start value is overwritten by
            // invalidateAll in the constructor first.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
