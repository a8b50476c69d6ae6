/*
 * Maps the views of the birthday settings layout into a 9-slot array and passes slots 1 to 8 to
 * the parent's typed fields; slot 0 is the FrameLayout root. Nothing is observed and no variable
 * is stored, so the dirty flag only records that an invalidation happened, and executeBindings
 * just clears it.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public class FragmentSettingUserBirthdayBindingImpl extends FragmentSettingUserBirthdayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so every slot except the root is found through the view
        // id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.birthday_container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.uer_birthday, 4);
        sViewsWithIds.put(R.id.invalid_birthday_alert, 5);
        sViewsWithIds.put(R.id.mismatch_pass_word_detail, 6);
        sViewsWithIds.put(R.id.change_btn, 7);
        sViewsWithIds.put(R.id.login_sdk_loading, 8);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with all bits set, so the binding stays pending until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingUserBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSettingUserBirthdayBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false.
        // The slot order differs from the parameter order; for example, changeBtn comes from slot
        // 7.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (Button) bindings[7]
                , (LinearLayout) bindings[5]
                , (LoginSdkLoadingView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (CustomToolBar) bindings[1]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the tag used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use; requestRebind then schedules executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view here depends on binding data, so clearing the flag is the whole pass, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
