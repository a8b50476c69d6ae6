/*
 * Concrete binding for list_item_question_series. The constructor maps every tagged view into a
 * 13-slot array, passes twelve of them to the parent constructor and keeps slot 0, the
 * LinearLayout root, for itself. executeBindings sets no view values, so the dirty-flag methods
 * only track whether a rebind has run.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemQuestionSeriesBindingImpl extends ListItemQuestionSeriesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its index in the bindings array. Index 0 is left for the root, so the
    // ids fill 1 to 12 in groups of four per slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_icon, 1);
    sViewsWithIds.put(R.id.series_icon_first, 2);
    sViewsWithIds.put(R.id.select_image_first, 3);
    sViewsWithIds.put(R.id.check_image_first, 4);
    sViewsWithIds.put(R.id.second_icon, 5);
    sViewsWithIds.put(R.id.series_icon_second, 6);
    sViewsWithIds.put(R.id.select_image_second, 7);
    sViewsWithIds.put(R.id.check_image_second, 8);
    sViewsWithIds.put(R.id.third_icon, 9);
    sViewsWithIds.put(R.id.series_icon_third, 10);
    sViewsWithIds.put(R.id.select_image_third, 11);
    sViewsWithIds.put(R.id.check_image_third, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ListItemQuestionSeriesBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the array size: the root plus the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ListItemQuestionSeriesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow sViewsWithIds but are reordered to the parent's parameter order; for example
    // checkImageFirst is index 4 because check_image_first was put at 4.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting one bit marks the layout as needing a pass; requestRebind schedules
        // executeBindings, which clears it.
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
      // Clearing the flags is all a pass does here, after which hasPendingBindings returns false
      // until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
