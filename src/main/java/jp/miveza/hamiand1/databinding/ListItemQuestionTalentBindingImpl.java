/*
 * Concrete binding for list_item_question_talent. The constructor has the library collect the
 * layout's tagged views into a 21-slot array, forwards twenty of them to the parent constructor in
 * its parameter order, and keeps slot 0, the LinearLayout root. executeBindings sets no view
 * values, so the dirty flag only records whether the rebind requested by the constructor has run.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemQuestionTalentBindingImpl extends ListItemQuestionTalentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id gets its array index. The root takes 0 and the four slots take five indices each, so
    // slot n uses 5n-4 through 5n; for example, the fourth slot uses 16 to 20.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_talent_icon_view, 1);
    sViewsWithIds.put(R.id.talent_icon_no_select_first, 2);
    sViewsWithIds.put(R.id.select_image_first, 3);
    sViewsWithIds.put(R.id.check_image_first, 4);
    sViewsWithIds.put(R.id.talent_name_first, 5);
    sViewsWithIds.put(R.id.second_talent_icon_view, 6);
    sViewsWithIds.put(R.id.talent_icon_no_select_second, 7);
    sViewsWithIds.put(R.id.select_image_second, 8);
    sViewsWithIds.put(R.id.check_image_second, 9);
    sViewsWithIds.put(R.id.talent_name_second, 10);
    sViewsWithIds.put(R.id.third_talent_icon_view, 11);
    sViewsWithIds.put(R.id.talent_icon_no_select_third, 12);
    sViewsWithIds.put(R.id.select_image_third, 13);
    sViewsWithIds.put(R.id.check_image_third, 14);
    sViewsWithIds.put(R.id.talent_name_third, 15);
    sViewsWithIds.put(R.id.fourth_talent_icon_view, 16);
    sViewsWithIds.put(R.id.talent_icon_no_select_fourth, 17);
    sViewsWithIds.put(R.id.select_image_fourth, 18);
    sViewsWithIds.put(R.id.check_image_fourth, 19);
    sViewsWithIds.put(R.id.talent_name_fourth, 20);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ListItemQuestionTalentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 is the root plus the twenty ids above; sIncludes is null, so no included layouts are
    // mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ListItemQuestionTalentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices are reordered to match the parent's alphabetical parameters. For example,
    // checkImageFourth is index 19 because check_image_fourth was put at 19, and
    // thirdTalentIconView, last in the list, is index 11.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[13]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        );
    // The cast assumes the layout root is a LinearLayout. Its tag is cleared, and setRootTag then
    // stores this binding on the root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the first pass is requested only after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true; requestRebind schedules the pass that
        // clears it.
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
    // Stores nothing and returns true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, which matches the zero local field count passed to the parent.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only work of a pass is clearing the flags, which were all set at construction.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
