/*
 * Builds FragmentSettingDeleteAccountBinding over an inflated fragment_setting_delete_account tree
 * by reading 22 view slots. Slot 0 is the root FrameLayout and slots 1 through 21 come from view
 * ids. The layout binds no expressions, so the dirty mask only tracks whether a pass is pending.
 * invalidateAll sets the mask and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.miveza.hamiand1.R;

public class FragmentSettingDeleteAccountBindingImpl extends FragmentSettingDeleteAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are positions in the bindings array that mapBindings fills. For example,
        // R.id.delete_btn maps to 20, and the constructor passes bindings[20] as deleteBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.account_delete_agree, 3);
        sViewsWithIds.put(R.id.account_delete_detail, 4);
        sViewsWithIds.put(R.id.check_icon, 5);
        sViewsWithIds.put(R.id.next_btn1, 6);
        sViewsWithIds.put(R.id.input_pass_word, 7);
        sViewsWithIds.put(R.id.password_text_area, 8);
        sViewsWithIds.put(R.id.password_text, 9);
        sViewsWithIds.put(R.id.password_delete_icon, 10);
        sViewsWithIds.put(R.id.password_error_message, 11);
        sViewsWithIds.put(R.id.next_btn2, 12);
        sViewsWithIds.put(R.id.verify_authentication_code, 13);
        sViewsWithIds.put(R.id.mail_address_text, 14);
        sViewsWithIds.put(R.id.authentication_code_text_area, 15);
        sViewsWithIds.put(R.id.authentication_code_text, 16);
        sViewsWithIds.put(R.id.authentication_code_delete_icon, 17);
        sViewsWithIds.put(R.id.authentication_error_message, 18);
        sViewsWithIds.put(R.id.retry_send, 19);
        sViewsWithIds.put(R.id.delete_btn, 20);
        sViewsWithIds.put(R.id.login_sdk_loading, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSettingDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 22 covers slot 0 plus the 21 id slots. Adding an id with a higher slot needs
        // this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSettingDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. accountDeleteAgree comes from
        // slot 3, authenticationCodeDeleteIcon from slot 17 and toolBar from slot 1. A wrong cast
        // type raises ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root carries a binding tag to clear, since every other view is found by its id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask so that hasPendingBindings reports a pending pass until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. No step depends on it; it only keeps the pending
                // state visible.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id while storing nothing and scheduling no rebind.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since 0 was passed as the field count, so no change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, a binding pass only resets the mask, so hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
