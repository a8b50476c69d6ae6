/*
 * Finds the ten id'd views of the D layout, plus the root, in a single mapBindings walk and passes
 * them to ListItemHomeRichSingleLandAbtestingDBinding. With no variables or expressions in the
 * layout, binding only moves mDirtyFlags between two values. invalidateAll in the constructor sets
 * it to 1, and executeBindings, which requestRebind schedules, sets it back to 0.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemHomeRichSingleLandAbtestingDBindingImpl extends ListItemHomeRichSingleLandAbtestingDBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no entry for back_ground_image_flame because the root is matched by its tag
        // into slot 0, so the listed ids take slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_ground_image, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.title_flame, 3);
        sViewsWithIds.put(R.id.title_image, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.description2, 6);
        sViewsWithIds.put(R.id.contents_flame, 7);
        sViewsWithIds.put(R.id.contents_image, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.arrow_icon, 10);
    }

    public ListItemHomeRichSingleLandAbtestingDBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = ten ids plus slot 0 for the root. Example: R.id.arrow_icon maps to 10, and
        // bindings[10] becomes arrowIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemHomeRichSingleLandAbtestingDBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // backGroundImageFlame is the root here, so clearing its tag removes the layout tag.
        // setRootTag then stores the binding where DataBindingUtil.getBinding finds it.
        this.backGroundImageFlame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; hasPendingBindings stays true until the scheduled
                // executeBindings clears it.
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
        // No observables are registered (the local field count is 0), so there is never a change
        // to handle.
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
