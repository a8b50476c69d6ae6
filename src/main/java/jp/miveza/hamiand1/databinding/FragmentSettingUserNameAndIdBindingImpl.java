/*
 * Connects the user-name-and-id settings layout to nine typed view fields of its parent, such as
 * the edit text, mismatch message and toolbar. It binds no data. The static table assigns each id
 * a slot, mapBindings collects the views into those slots, and the private constructor casts and
 * passes them on. The only shared state is the dirty flag, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings tests.
 */
package jp.miveza.hamiand1.databinding;

import jp.miveza.hamiand1.R;

public class FragmentSettingUserNameAndIdBindingImpl extends FragmentSettingUserNameAndIdBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine ids fill slots 1 to 9 after the root in slot 0, so the array passed to mapBindings
        // has 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.login_sdk_loading, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.miss_match_input, 5);
        sViewsWithIds.put(R.id.miss_match_input_message, 6);
        sViewsWithIds.put(R.id.text_delete_btn, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.tool_bar, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSettingUserNameAndIdBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Mapping runs in the argument list so the filled array can reach super in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSettingUserNameAndIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 5 is cast only to View, so any view type there passes. The TextView casts in slots
        // 1, 6 and 8 would also accept subclasses.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar) bindings[9]
            );
        // The root LinearLayout in slot 0 has its layout tag cleared, and the binding is then
        // recorded on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with 0x1 under the lock, so hasPendingBindings reports
                // true until the next executeBindings.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables exist in this layout, so every id is reported as set without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock, so a concurrent invalidateAll is either seen
            // before the reset or sets the flag again after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
