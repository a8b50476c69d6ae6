/*
 * Fills the superclass's view fields from the inflated tree. mapBindings collects the root and ten
 * ID-tagged views into an 11-slot array, and the private constructor casts each slot into place. A
 * dirty flag field then tracks whether a rebind is pending; executeBindings only clears it.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.miveza.hamiand1.R;

public class ListItemHomeRichSinglePortAbtestingBBindingImpl extends ListItemHomeRichSinglePortAbtestingBBinding  {

    /**
     * No included layouts, so only the IDs below are resolved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0, so ten IDs fill slots 1 to 10. The root is also
        // backGroundImageFlame, so back_ground_image_flame has no ID entry.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public ListItemHomeRichSinglePortAbtestingBBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is ten mapped IDs plus the root slot; a smaller count would not fit slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemHomeRichSinglePortAbtestingBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: bindings[10] (arrow_icon) goes first, and
        // bindings[0], the root, is passed as backGroundImageFlame.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView) bindings[1]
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
        // Clears the root's tag through backGroundImageFlame, which holds slot 0, before
        // setRootTag links root and binding.
        this.backGroundImageFlame.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with one dirty bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flags, since requestRebind can run executeBindings later on another
        // thread.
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
        // Returns true for any id without storing the value; the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is watched (local field count 0), so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
