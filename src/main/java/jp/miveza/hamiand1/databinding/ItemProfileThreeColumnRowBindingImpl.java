/*
 * Binds the three-column profile row layout. The public constructor asks the data binding library
 * to map the inflated tree into a ten-slot array, passes nine of those views to the base class and
 * keeps the root LinearLayout itself. The layout declares no variables and no observable fields.
 * The dirty-flag cycle of invalidateAll, requestRebind and executeBindings therefore only sets and
 * clears a flag and writes nothing to the views.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.miveza.hamiand1.R;

public class ItemProfileThreeColumnRowBindingImpl extends ItemProfileThreeColumnRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids take slots 1 to 9 and the array size passed below is 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.talent_profile_left_item, 1);
        sViewsWithIds.put(R.id.talent_profile_left_title, 2);
        sViewsWithIds.put(R.id.talent_profile_left_value, 3);
        sViewsWithIds.put(R.id.talent_profile_center_item, 4);
        sViewsWithIds.put(R.id.talent_profile_center_title, 5);
        sViewsWithIds.put(R.id.talent_profile_center_value, 6);
        sViewsWithIds.put(R.id.talent_profile_right_item, 7);
        sViewsWithIds.put(R.id.talent_profile_right_title, 8);
        sViewsWithIds.put(R.id.talent_profile_right_value, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemProfileThreeColumnRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemProfileThreeColumnRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields. Views are passed in the
        // base constructor's parameter order (center, left, right), so slots 4 to 6 come before
        // slots 1 to 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the root
        // view can later be matched back to this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit marks a pending rebind. The field starts at all ones, so a new
                // binding already counts as pending before this call.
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
        switch (variableId) {
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
