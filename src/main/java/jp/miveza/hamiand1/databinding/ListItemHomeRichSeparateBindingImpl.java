/*
 * Concrete binding for the separate rich item layout: one mapping pass over the inflated tree
 * finds the root and twelve id-tagged views, which go to the parent constructor. Nothing is bound
 * from variables or observables, so the update cycle only sets and clears a dirty flag. The
 * constructor raises the flag and schedules a rebind, and executeBindings clears it without
 * touching the views.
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

public class ListItemHomeRichSeparateBindingImpl extends ListItemHomeRichSeparateBinding {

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
    sViewsWithIds.put(R.id.contents_image_1, 9);
    sViewsWithIds.put(R.id.contents_image_2, 10);
    sViewsWithIds.put(R.id.title_1, 11);
    sViewsWithIds.put(R.id.title_2, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ListItemHomeRichSeparateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root at index 0 plus twelve mapped ids. The count and the map must change
    // together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ListItemHomeRichSeparateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order. For example, contentsImage1 is
    // the fourth argument but reads slot 9, and title1 reads slot 11.
    super(bindingComponent, root, 0
      , (jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.view.View) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.ImageView) bindings[5]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root tag is cleared once mapping no longer needs it. setRootTag then stores this binding
    // on root so later lookups on that view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Raises the dirty flag and requests the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever set; hasPendingBindings treats any non-zero value as pending.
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
