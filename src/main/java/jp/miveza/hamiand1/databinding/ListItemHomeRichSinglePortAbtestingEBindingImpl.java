/*
 * Fills the abstract binding's twelve view fields by having mapBindings walk the inflated tree and
 * store each view at the slot its id maps to. A single dirty-flag word records whether a rebind is
 * pending. The layout declares no variables or observed fields, so executeBindings updates no
 * views and only clears the flag that invalidateAll sets. The constructor calls invalidateAll
 * last, so a new binding reports pending bindings until its first execution.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemHomeRichSinglePortAbtestingEBindingImpl extends ListItemHomeRichSinglePortAbtestingEBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is
        // absent because the constructor reads it as the root ConstraintLayout. Ids at slots 1 to
        // 11 plus the root make up all 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ground_image, 1);
        sViewsWithIds.put(R.id.title_back_top, 2);
        sViewsWithIds.put(R.id.title_back, 3);
        sViewsWithIds.put(R.id.title_flame, 4);
        sViewsWithIds.put(R.id.title_image, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.description2, 7);
        sViewsWithIds.put(R.id.contents_flame, 8);
        sViewsWithIds.put(R.id.contents_image, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.arrow_icon, 11);
    }

    public ListItemHomeRichSinglePortAbtestingEBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot the id table assigned. For example, R.id.arrow_icon was put at 11,
     * so arrowIcon receives bindings[11]. The 0 tells ViewDataBinding that no observable fields
     * are tracked.
     */
    private ListItemHomeRichSinglePortAbtestingEBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the layout tag on the root view, backGroundImageFlame from slot 0, after the
        // views have been mapped.
        this.backGroundImageFlame.setTag(null);
        // Tags the root with this binding so it can be found again from the same view.
        setRootTag(root);
        // Run last, after every field is set, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag this binding uses, under the lock and then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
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
     * No variables are declared, so every id is answered true and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flag is the whole rebind; no view is touched.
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
