/*
 * Maps the half modal layout into a 7-slot array: slot 0 is the RelativeLayout root, and slots 1
 * to 6 are found by id and passed to the parent fields. No fields are observed and no variables
 * are kept, so the one dirty bit only marks that a rebind was requested. executeBindings clears it
 * without touching any view.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class FragmentSettingUserIconHalfModalBindingImpl extends FragmentSettingUserIconHalfModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes; the six id entries plus the root fill all 7 slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_cell, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.camera, 4);
        sViewsWithIds.put(R.id.picture, 5);
        sViewsWithIds.put(R.id.notification_icon, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Every bit stays set until the first executeBindings, so hasPendingBindings is true right
     * after construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingUserIconHalfModalBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSettingUserIconHalfModalBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slots follow the layout order from the id table, while parameters follow field order;
        // for example, camera is slot 4 but the first argument.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used, so overwriting instead of OR-ing loses nothing.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; true is returned for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means no notification is expected; false means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
