/*
 * Concrete binding for list_item_home_rich_single_abtesting_b. mapBindings finds each tagged view
 * once, the private constructor casts the slots into the parent's fields, and the binding then
 * flags itself for a rebind. With no variables or observed fields, a rebind only resets
 * mDirtyFlags.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemHomeRichSingleAbtestingBBindingImpl extends ListItemHomeRichSingleAbtestingBBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View id to slot index, with slot 0 for the root. Example: R.id.arrow_icon is 10, which the
   * constructor reads as bindings[10] for arrowIcon.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_ground_image_flame, 1);
    sViewsWithIds.put(R.id.back_ground_image, 2);
    sViewsWithIds.put(R.id.title_back_bottom, 3);
    sViewsWithIds.put(R.id.title_flame, 4);
    sViewsWithIds.put(R.id.title_image, 5);
    sViewsWithIds.put(R.id.description, 6);
    sViewsWithIds.put(R.id.description2, 7);
    sViewsWithIds.put(R.id.contents_image, 8);
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.arrow_icon, 10);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListItemHomeRichSingleAbtestingBBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots cover the root at 0 and the ten mapped ids at 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ListItemHomeRichSingleAbtestingBBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order, so reordering either side swaps
    // views or throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on root so lookups on that view return it.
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
    // Checked under the same lock that invalidateAll and executeBindings take, so a flag written
    // on another thread is seen here.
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
