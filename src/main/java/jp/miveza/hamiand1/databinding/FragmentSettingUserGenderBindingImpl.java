/*
 * Locates the gender settings views in a 6-slot array, passes slots 1 to 5 to the parent fields
 * and keeps the FrameLayout root in slot 0. Its single dirty bit, set by invalidateAll, makes the
 * next executeBindings turn off nested scrolling on settingTopRecycler. Nothing is observed, so no
 * other path sets that bit.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public class FragmentSettingUserGenderBindingImpl extends FragmentSettingUserGenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1, settingTopRecycler, has no id entry here; mapBindings finds it through its tag,
        // which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.list_top_separate_line, 3);
        sViewsWithIds.put(R.id.list_bottom_separate_line, 4);
        sViewsWithIds.put(R.id.login_sdk_loading, 5);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * -1 sets every bit, so the first executeBindings would take the 0x1 branch even without the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingUserGenderBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSettingUserGenderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (View) bindings[3]
                , (LoginSdkLoadingView) bindings[5]
                , (RecyclerView) bindings[1]
                , (CustomToolBar) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the marker tag on the recycler, the one view here that is located by tag rather
        // than by id.
        this.settingTopRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means an invalidateAll arriving during the pass sets
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the flags are 0x1, so this branch runs; a later
        // pass with no invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {

            // getBuildSdkInt gives the device API level; the call is made only on level 21 or
            // higher.
            if (getBuildSdkInt() >= 21) {

                this.settingTopRecycler.setNestedScrollingEnabled(false);
            }
        }
    }
}
