/*
 * Concrete binding for the horizontal rich port item: it finds the root and nine id-tagged views
 * in one pass over the inflated tree and hands them to the parent constructor. No variables or
 * observable fields are bound here, so the rebind cycle only tracks a dirty flag. The constructor
 * raises the flag and schedules a rebind, and executeBindings later clears it without changing any
 * view.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemHomeRichHorizontalRichPortBindingImpl extends ListItemHomeRichHorizontalRichPortBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back_ground_image_flame, 1);
    sViewsWithIds.put(R.id.back_ground_image, 2);
    sViewsWithIds.put(R.id.title_back, 3);
    sViewsWithIds.put(R.id.title_flame, 4);
    sViewsWithIds.put(R.id.title_image, 5);
    sViewsWithIds.put(R.id.description, 6);
    sViewsWithIds.put(R.id.description2, 7);
    sViewsWithIds.put(R.id.contents_flame, 8);
    sViewsWithIds.put(R.id.contents_list, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ListItemHomeRichHorizontalRichPortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count: the root at index 0 plus the nine mapped ids. Adding an id means
    // raising this count and adding a map entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ListItemHomeRichHorizontalRichPortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and parameter order differ. For example, backGroundImage comes first as a
    // parameter but sits in slot 2. Each cast must match the view type declared for that id in the
    // layout.
    super(bindingComponent, root, 0
      , (jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.view.View) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.ImageView) bindings[5]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the root's tag once mapping is done, then storing this binding on root via
    // setRootTag, lets a later lookup on the same view return this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Raises the dirty flag and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding sets; any non-zero value counts as pending.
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
