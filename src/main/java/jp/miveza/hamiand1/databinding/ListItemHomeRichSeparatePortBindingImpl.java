/*
 * Concrete binding for the list_item_home_rich_separate_port layout. The public constructor
 * collects views in one pass with mapBindings, and the private one casts each slot to its field
 * type and passes them up. The binding then marks itself dirty and asks for a rebind. With no
 * variables or observed fields, executeBindings only clears mDirtyFlags.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemHomeRichSeparatePortBindingImpl extends ListItemHomeRichSeparatePortBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to a slot in the bindings array, with slot 0 kept for the root. Example:
   * R.id.title_1 maps to 12, so bindings[12] becomes the title1 field.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_ground_image_flame, 1);
    sViewsWithIds.put(R.id.back_ground_image, 2);
    sViewsWithIds.put(R.id.view2, 3);
    sViewsWithIds.put(R.id.title_flame, 4);
    sViewsWithIds.put(R.id.title_image, 5);
    sViewsWithIds.put(R.id.description, 6);
    sViewsWithIds.put(R.id.description2, 7);
    sViewsWithIds.put(R.id.guideline2, 8);
    sViewsWithIds.put(R.id.contents_flame, 9);
    sViewsWithIds.put(R.id.contents_image_1, 10);
    sViewsWithIds.put(R.id.contents_image_2, 11);
    sViewsWithIds.put(R.id.title_1, 12);
    sViewsWithIds.put(R.id.title_2, 13);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListItemHomeRichSeparatePortBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots: index 0 for the root plus the 13 ids above, one more than the largest mapped
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ListItemHomeRichSeparatePortBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed. Each cast must match its view's real
    // class, or construction fails with ClassCastException.
    super(bindingComponent, root, 0
        , (jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to root so a later bind or lookup on that view finds it.
    setRootTag(root);
    // The field initializer has already set every bit of mDirtyFlags. This narrows it to bit 0 and
    // schedules executeBindings.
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
