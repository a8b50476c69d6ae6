/*
 * Concrete binding for the postal code settings layout. It fills nine view slots from the root,
 * passes them to the abstract parent, and keeps a single dirty flag. Because the layout has no
 * variables or observed fields, a binding pass does nothing but clear that flag.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class FragmentSettingPostalCodeBindingImpl extends FragmentSettingPostalCodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root and the ids take slots 1 to 9, hence the array size of 10 below. Example:
   * R.id.edit_text maps to slot 5, so bindings[5] becomes editText.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.form_parent, 2);
    sViewsWithIds.put(R.id.top_divider, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.edit_text, 5);
    sViewsWithIds.put(R.id.text_delete_btn, 6);
    sViewsWithIds.put(R.id.mismatch, 7);
    sViewsWithIds.put(R.id.mismatch_detail, 8);
    sViewsWithIds.put(R.id.login_sdk_loading, 9);
  }
  // views
  @NonNull
  private final FrameLayout rootView;

  public FragmentSettingPostalCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentSettingPostalCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not the slot numbers. editText comes first
    // from slot 5, formParent from slot 2, and topDivider last from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.rootView = (FrameLayout) bindings[0];
    // Clears the root's tag, then setRootTag attaches this binding to the root so it can be found
    // from that view.
    this.rootView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value with the single bit 0x1 and requests a rebind.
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
        // Any nonzero value means a pass is still owed. Only invalidateAll sets the flag, and only
        // executeBindings clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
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
    synchronized(this) {
        // No expressions exist, so clearing the flag is the entire binding pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
