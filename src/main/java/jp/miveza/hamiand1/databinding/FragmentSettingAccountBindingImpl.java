/*
 * Fills the seven view fields of FragmentSettingAccountBinding from a slot array built over an
 * inflated fragment_setting_account tree. It also runs the layout's single binding step, which
 * turns off nested scrolling on the settings RecyclerView. A 64-bit dirty mask, guarded by
 * synchronizing on this, records whether a rebind is pending. invalidateAll sets the mask and
 * requests a rebind. executeBindings later takes and clears the mask and applies the work for each
 * set bit.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.miveza.hamiand1.R;

public class FragmentSettingAccountBindingImpl extends FragmentSettingAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root FrameLayout.
        // Slot 1, the RecyclerView, has no entry here and is found by mapBindings through its
        // binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.batch, 5);
        sViewsWithIds.put(R.id.logout, 6);
        sViewsWithIds.put(R.id.login_sdk_loading, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSettingAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count, indices 0 through 7, and must cover the highest slot used in
        // sViewsWithIds, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot is cast to the type of its parameter. A view of another type in the layout
        // raises ClassCastException here. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the root and the RecyclerView, the two views located by tag
        // rather than by id.
        this.settingTopRecycler.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the nested-scrolling setting is applied on the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses. Setting it makes the next
                // executeBindings run its one step.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. That includes the all-ones initial value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Reports success for every variable id, but nothing is stored and no rebind is
            // requested.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock. An invalidation that arrives during the
            // pass then schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // View.setNestedScrollingEnabled exists from API 21, so devices below it skip the call
            // and keep the default.
            if (getBuildSdkInt() >= 21) {
                this.settingTopRecycler.setNestedScrollingEnabled(false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
