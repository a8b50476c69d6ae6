/*
 * Concrete binding for the account-deletion dialog: it maps the layout's views into numbered
 * slots, fills the parent's fields from them and tracks a dirty flag. The layout has no variables
 * and no observed fields. executeBindings therefore has nothing to apply, and only clears the flag
 * that invalidateAll sets.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class FragmentDialogAccountDeleteBindingImpl extends FragmentDialogAccountDeleteBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each child id a slot in the array that mapBindings fills. Slot 0 is left for the view
   * read as outside.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.to_home_btn, 3);
  }

  public FragmentDialogAccountDeleteBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count: slot 0 for outside plus the three ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentDialogAccountDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: message is slot 2, outside
    // 0, title 1 and toHomeBtn 3. The 0 means no observed fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
    // Clears the tag on outside, then setRootTag records this binding on the root. invalidateAll
    // schedules the first pass.
    this.outside.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Replaces the all-ones starting value with the single bit 0x1, then asks for a rebind. The lock
   * on this guards mDirtyFlags, which hasPendingBindings and executeBindings also touch.
   */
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flag makes hasPendingBindings return false, because there are no expressions to
   * evaluate.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
