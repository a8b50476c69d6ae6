/*
 * Concrete binding for the search-history row. The static table maps view ids to array slots,
 * mapBindings fills an array of six views from the root, and the private constructor hands those
 * slots to the parent. No variable is stored and no field is observed, so a rebind only clears the
 * dirty flag.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemSearchHistoryContentBindingImpl extends ListItemSearchHistoryContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * The values are indexes into the array from mapBindings. Slot 0 holds the root, which is why
   * the ids start at 1 and the array size is 6.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_divider, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.history_delete, 3);
    sViewsWithIds.put(R.id.bottom_divider, 4);
    sViewsWithIds.put(R.id.bottom_divider_long, 5);
  }

  public ListItemSearchHistoryContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListItemSearchHistoryContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots go in the parent constructor's order, not slot order. For example, bottom_divider
    // sits in slot 4 but is the first view argument. If an id moves to another slot in the table,
    // the index here must change with it.
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (View) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (View) bindings[1]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with bit 0 and requests a rebind, so executeBindings
    // runs once after construction.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Stores nothing and returns true for any variableId.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the pending flag; no view values depend on variables here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
