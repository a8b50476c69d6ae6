/*
 * Concrete binding for the password settings layout. It collects the views into numbered slots,
 * passes them to the abstract parent in that parent's parameter order, and keeps a single dirty
 * flag. The layout binds no variables and observes no fields. So invalidateAll sets one bit,
 * requestRebind schedules a pass, and executeBindings only clears the bit. hasPendingBindings
 * reports whether that pass is still due.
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

public class FragmentSettingPassWordBindingImpl extends FragmentSettingPassWordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings builds. Slot 0 is the root, so the
   * ids use slots 1 to 13. The array size of 14 passed below is the highest slot plus one.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.now_pass_word_title, 2);
    sViewsWithIds.put(R.id.now_pass_word, 3);
    sViewsWithIds.put(R.id.now_pass_word_delete_btn, 4);
    sViewsWithIds.put(R.id.new_pass_word_first_title, 5);
    sViewsWithIds.put(R.id.new_pass_word_first, 6);
    sViewsWithIds.put(R.id.new_pass_word_first_delete_btn, 7);
    sViewsWithIds.put(R.id.new_pass_word_second_title, 8);
    sViewsWithIds.put(R.id.new_pass_word_second, 9);
    sViewsWithIds.put(R.id.new_pass_word_second_delete_btn, 10);
    sViewsWithIds.put(R.id.mismatch_pass_word, 11);
    sViewsWithIds.put(R.id.mismatch_pass_word_detail, 12);
    sViewsWithIds.put(R.id.login_sdk_loading, 13);
  }
  // views
  @NonNull
  private final FrameLayout rootView;

  public FragmentSettingPassWordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Example: R.id.now_pass_word is stored under slot 3, so mapBindings places that EditText at
    // bindings[3]. The private constructor then casts it and passes it as nowPassWord.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentSettingPassWordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 as the local field count, which matches onFieldChange tracking nothing. Each cast
    // index must agree with sViewsWithIds. Otherwise the cast fails at runtime or, for two views
    // of the same type, the wrong widget is bound.
    super(bindingComponent, root, 0
        , (jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.EditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.EditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar) bindings[1]
        );
    this.rootView = (FrameLayout) bindings[0];
    // Clears the root's tag once mapping is done. setRootTag then attaches this binding to the
    // root view, so later lookups from that view find it.
    this.rootView.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that value
    // with the single bit 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag used, since there are no variables to mark dirty separately.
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, a binding pass only resets the flags. After it,
        // hasPendingBindings returns false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
