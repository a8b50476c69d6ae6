/*
 * Concrete binding for list_item_home_rich_single_abtesting_c. The public constructor gathers
 * thirteen view slots with mapBindings, and the private constructor casts them into the parent's
 * fields and attaches itself to the root. It then requests a first rebind. executeBindings has
 * nothing to set and just clears mDirtyFlags.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemHomeRichSingleAbtestingCBindingImpl extends ListItemHomeRichSingleAbtestingCBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * One slot per view id, with the root at 0. Example: R.id.top_guideline maps to 5, and
   * bindings[5] is cast to Guideline for topGuideline.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_ground_image_flame, 1);
    sViewsWithIds.put(R.id.back_ground_image, 2);
    sViewsWithIds.put(R.id.title_back_top, 3);
    sViewsWithIds.put(R.id.title_back_bottom, 4);
    sViewsWithIds.put(R.id.top_guideline, 5);
    sViewsWithIds.put(R.id.title_flame, 6);
    sViewsWithIds.put(R.id.title_image, 7);
    sViewsWithIds.put(R.id.description, 8);
    sViewsWithIds.put(R.id.description2, 9);
    sViewsWithIds.put(R.id.contents_image, 10);
    sViewsWithIds.put(R.id.title, 11);
    sViewsWithIds.put(R.id.arrow_icon, 12);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListItemHomeRichSingleAbtestingCBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the root slot plus the twelve ids above, one more than the top index 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ListItemHomeRichSingleAbtestingCBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Argument order mirrors the parent constructor, not the map. titleBackBottom comes from slot
    // 4 and titleBackTop from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mDirtyFlags with bit 0, so hasPendingBindings reports true
    // until the scheduled executeBindings runs.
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
    // No variable fields exist, so the value is dropped and true comes back for every id.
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
