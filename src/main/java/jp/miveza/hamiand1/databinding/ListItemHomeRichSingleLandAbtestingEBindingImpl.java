/*
 * Collects the eleven id'd views of the E layout, plus its root, in one mapBindings pass and hands
 * them up to ListItemHomeRichSingleLandAbtestingEBinding. Because the layout binds no variables,
 * the only state is mDirtyFlags. invalidateAll in the constructor sets it to 1 and requests a
 * rebind, and executeBindings resets it to 0 without updating any view.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemHomeRichSingleLandAbtestingEBindingImpl extends ListItemHomeRichSingleLandAbtestingEBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // As in the D variant, the root (backGroundImageFlame) has no entry and takes slot 0.
        // title_back_top adds one more slot than D, so each id after it sits one slot higher.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_ground_image, 1);
        sViewsWithIds.put(R.id.title_back_top, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.title_flame, 4);
        sViewsWithIds.put(R.id.title_image, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.description2, 7);
        sViewsWithIds.put(R.id.contents_flame, 8);
        sViewsWithIds.put(R.id.contents_image, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.arrow_icon, 11);
    }

    public ListItemHomeRichSingleLandAbtestingEBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = eleven ids plus the root. Example: R.id.title maps to 10, so bindings[10] is passed
        // as title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemHomeRichSingleLandAbtestingEBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Clears the root's layout tag; setRootTag then records this binding on the root.
        this.backGroundImageFlame.setTag(null);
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
        // True from construction until the first executeBindings, and true again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, although nothing is stored because no variables exist to hold
        // it.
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
