/*
 * Binds the settings top screen layout to its views. The static tables tell mapBindings which view
 * id goes into which slot of an 11-element array, and the private constructor hands those slots to
 * the base class fields. Slot 1 holds an included account_cell layout, and that layout's own
 * binding lands in slot 2 and is exposed as userInformation. mDirtyFlags, guarded by this, uses
 * bit 0x2 for a full invalidation and bit 0x1 for a change reported by the included binding.
 * invalidateAll and onChangeUserInformation set these bits, and executeBindings clears them and
 * forwards the rebind to userInformation.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public class FragmentSettingTopBindingImpl extends FragmentSettingTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // IncludedLayouts(11) matches the 11 slots passed to mapBindings, and the include declared
        // at slot 1 puts the account_cell binding into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"account_cell"}, new int[]{2}, new int[]{R.layout.account_cell});
        // Slots 3 to 10 are found by view id; slots 0 to 2 have no entry here and come from the
        // root, the include container and the include itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(R.id.setting_top_recycler_top, 5);
        sViewsWithIds.put(R.id.setting_top_recycler_middle, 6);
        sViewsWithIds.put(R.id.setting_top_recycler_bottom, 7);
        sViewsWithIds.put(R.id.logout, 8);
        sViewsWithIds.put(R.id.app_version, 9);
        sViewsWithIds.put(R.id.login_sdk_loading, 10);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSettingTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, slot 0, which is the included
        // userInformation binding whose notifications arrive in onFieldChange.
        super(bindingComponent, root, 1
                , (TextView) bindings[9]
                , (LoginSdkLoadingView) bindings[10]
                , (LinearLayout) bindings[8]
                , (NestedScrollView) bindings[4]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[5]
                , (CustomToolBar) bindings[3]
                , (AccountCellBinding) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child so its change notifications reach
        // onFieldChange as local field 0.
        setContainedBinding(this.userInformation);
        setRootTag(root);
        // Ends construction with a full invalidation so that a first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit, distinct from the 0x1 change bit; the included
            // binding is invalidated as well because executeBindings only forwards to it.
            mDirtyFlags = 0x2L;
        }
        userInformation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true until both have
        // run.
        if (userInformation.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle as this one.
        userInformation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included account_cell binding, is watched; any other id returns
        // false, meaning no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeUserInformation((AccountCellBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserInformation(AccountCellBinding UserInformation, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps a pending full invalidation, e.g. flags 0x2 become 0x3; returning true
                // asks the base class to schedule a rebind, while other field ids report no
                // change.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All bits are cleared without being read because no view here depends on them, then
            // the child binding is executed so its views update in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(userInformation);
    }
}
