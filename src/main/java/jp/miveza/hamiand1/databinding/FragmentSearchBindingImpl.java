/*
 * Concrete binding for the fragment_search layout. It gathers the layout's views into an array by
 * slot number and hands them, in FragmentSearchBinding's parameter order, to the superclass
 * constructor. It also keeps a dirty-flag word that tells the data binding framework whether a
 * rebind is pending. The layout declares no variables and no observed fields, so a rebind only
 * clears that flag. Access to the flag is synchronized on the instance.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.miveza.hamiand1.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is kept for the root, so the
        // 14 ids fill slots 1 to 14 and the array needs 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_edit_layout, 1);
        sViewsWithIds.put(R.id.back_search_top, 2);
        sViewsWithIds.put(R.id.search_icon, 3);
        sViewsWithIds.put(R.id.edit_text, 4);
        sViewsWithIds.put(R.id.text_delete_btn, 5);
        sViewsWithIds.put(R.id.search_condition_layout, 6);
        sViewsWithIds.put(R.id.button_all_condition, 7);
        sViewsWithIds.put(R.id.search_tag_recycler, 8);
        sViewsWithIds.put(R.id.resent_nested_scroll_view, 9);
        sViewsWithIds.put(R.id.empty_resent_layout, 10);
        sViewsWithIds.put(R.id.recent_search_list, 11);
        sViewsWithIds.put(R.id.search_optional_list, 12);
        sViewsWithIds.put(R.id.program_recycler, 13);
        sViewsWithIds.put(R.id.loading_layout, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 15-slot array through sViewsWithIds. For
        // example, the view with id edit_text lands in slot 4 and is then passed below as the
        // editText argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The casts follow the superclass parameter order, not
        // slot order: the first argument is slot 2 (back_search_top) and the tenth is slot 1
        // (search_edit_layout).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Slot 0 is the root FrameLayout. Its tag is cleared after mapping, and setRootTag then
        // records this binding on the root so it can be found from the view later.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. Any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable fields are registered, so no field change asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state under the lock. No views are updated because no binding
            // expressions exist.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so bindings count as pending until the first executeBindings. The
     * constructor's invalidateAll then reduces it to a single bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
