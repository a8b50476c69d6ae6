/*
 * Concrete binding for the land separate layout: a single mapping pass collects the root and ten
 * id-tagged views, which go to the parent constructor. No variables or observable fields are
 * involved, so rebinding reduces to a dirty flag that the constructor raises and executeBindings
 * clears without touching any view.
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

public class ListItemHomeRichSeparateLandBindingImpl extends ListItemHomeRichSeparateLandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back_ground_image_flame, 1);
    sViewsWithIds.put(R.id.back_ground_image, 2);
    sViewsWithIds.put(R.id.title_back, 3);
    sViewsWithIds.put(R.id.title_image, 4);
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.description2, 6);
    sViewsWithIds.put(R.id.contents_image_1, 7);
    sViewsWithIds.put(R.id.contents_image_2, 8);
    sViewsWithIds.put(R.id.title_1, 9);
    sViewsWithIds.put(R.id.title_2, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ListItemHomeRichSeparateLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus ten mapped ids. Adding an id requires changing both this count and
    // the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ListItemHomeRichSeparateLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order. For example, contentsImage1 reads slot 7, the
    // descriptions read 5 and 6, and titleImage comes last from slot 4.
    super(bindingComponent, root, 0
      , (jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.view.View) bindings[3]
      , (android.widget.ImageView) bindings[4]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root tag is cleared after mapping, and setRootTag stores this binding on root for later
    // lookups on that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Raises the dirty flag and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single bit in use; any non-zero value counts as pending.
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
