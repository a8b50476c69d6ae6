/*
 * Concrete binding for fragment_my_page_setting_tag. It maps the inflated tree into three slots
 * and keeps a single dirty bit. When a pass sees that bit, it turns off nested scrolling on
 * tagRecycler on API 21 and above. The constructor schedules the first pass, so the setting is
 * applied once after creation. hasPendingBindings reports true until executeBindings has read and
 * cleared the flags under this instance's lock.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class FragmentMyPageSettingTagBindingImpl extends FragmentMyPageSettingTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the LinearLayout is found by id, in slot 2. Slot 0 is the root scroll view, and
        // slot 1 is the RecyclerView, located without an id entry.
        sViewsWithIds.put(R.id.tag_recycler_list, 2);
    }

    public FragmentMyPageSettingTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indexes 0 to 2. A larger index in the map would need a larger count
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyPageSettingTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags on the two views the mapping found this way, then records this binding
        // on the root.
        this.myPageSettingTagScrollView.setTag(null);
        this.tagRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 alone covers the single setting this binding applies.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps a concurrent invalidateAll for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The call needs API 21. On older devices the RecyclerView keeps its default
                // nested-scrolling behaviour.
                if (getBuildSdkInt() >= 21) {
                    tagRecycler.setNestedScrollingEnabled(false);
                }
        }
    }
    /**
     * Begins with all bits set, and the constructor's invalidateAll leaves only 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
