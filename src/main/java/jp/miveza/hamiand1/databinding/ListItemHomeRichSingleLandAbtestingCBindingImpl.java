/*
 * Finds the views of the C layout in one tree walk and passes them to
 * ListItemHomeRichSingleLandAbtestingCBinding. The layout has no variables or expressions, so the
 * bind cycle only toggles mDirtyFlags. The constructor calls invalidateAll, which sets the flag
 * and has requestRebind schedule executeBindings. executeBindings then clears the flag without
 * touching any view.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemHomeRichSingleLandAbtestingCBindingImpl extends ListItemHomeRichSingleLandAbtestingCBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 belongs to the
        // tagged root, so the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_ground_image_flame, 1);
        sViewsWithIds.put(R.id.back_ground_image, 2);
        sViewsWithIds.put(R.id.title_back_top, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.title_flame, 5);
        sViewsWithIds.put(R.id.title_image, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.description2, 8);
        sViewsWithIds.put(R.id.contents_flame, 9);
        sViewsWithIds.put(R.id.contents_image, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.arrow_icon, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemHomeRichSingleLandAbtestingCBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the twelve ids above plus the root. Example: R.id.title is mapped to 11, so
        // bindings[11] becomes the title field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemHomeRichSingleLandAbtestingCBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[4]
            );
        // In this layout the root is a separate ConstraintLayout kept only in this private field;
        // backGroundImageFlame is the child in slot 1.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag that mapBindings matched on. setRootTag then stores this binding on
        // the root, where DataBindingUtil.getBinding finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only dirty bit in use; it replaces the all-ones start value.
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
        // Every id is accepted and nothing is stored, because the layout declares no variables.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
