/*
 * Concrete binding for fragment_my_page_setting_program. It maps the inflated tree into five
 * slots, passes them to the superclass, and applies a single fixed setting: nested scrolling is
 * turned off on programRecycler. The constructor's invalidateAll sets bit 0x1 and requests a pass.
 * executeBindings then takes and clears the flags under the instance lock and applies the setting
 * outside it. A later invalidateAll sets the bit again and applies the setting once more.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class FragmentMyPageSettingProgramBindingImpl extends FragmentMyPageSettingProgramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only three views are found by id, in slots 2 to 4. Slot 0 is the root scroll view, and
        // the RecyclerView in slot 1 is located by mapBindings without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.program_recycler_list, 2);
        sViewsWithIds.put(R.id.program_none_layout, 3);
        sViewsWithIds.put(R.id.none_text, 4);
    }

    public FragmentMyPageSettingProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 must match the highest slot plus one. Otherwise bindings[4] would be
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyPageSettingProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags that the mapping used on the two views this binding addresses directly,
        // then records this binding on the root.
        this.programNestedScrollView.setTag(null);
        this.programRecycler.setTag(null);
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
            // Copies the flags and resets them under the lock, so a rebind requested during the
            // pass is kept for the next one rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so the test passes and the setting
        // is applied. Once they are cleared to 0, a further executeBindings skips it.
        if ((dirtyFlags & 0x1L) != 0) {
                // View.setNestedScrollingEnabled exists only from API 21 onward. On older devices
                // the call is skipped and the default behaviour stays.
                if (getBuildSdkInt() >= 21) {
                    programRecycler.setNestedScrollingEnabled(false);
                }
        }
    }
    /**
     * All bits are set at the start, and the constructor narrows them to 0x1 before the first pass
     * reads them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
