/*
 * Builds the concrete binding by mapping each id in the layout to a slot in a bindings array and
 * handing those views to the parent constructor in a fixed order. There are no variables or
 * observed fields, so the only state is mDirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. All three
 * methods touch the flag under the same lock.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.miveza.hamiand1.R;

public class ListItemMyPageProgramBindingImpl extends ListItemMyPageProgramBinding {
  private static final IncludedLayouts sIncludes;

  /**
   * Maps each view id to its index in the bindings array; indexes run from 1 to 23 because slot 0
   * is filled by mapBindings with the root view.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.thumbnail_card, 1);
    sViewsWithIds.put(R.id.program, 2);
    sViewsWithIds.put(R.id.live_label_image_view, 3);
    sViewsWithIds.put(R.id.resume_bar, 4);
    sViewsWithIds.put(R.id.resume_indicator, 5);
    sViewsWithIds.put(R.id.image_opacity_view, 6);
    sViewsWithIds.put(R.id.badge, 7);
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.sub_title, 9);
    sViewsWithIds.put(R.id.broadcasting_date, 10);
    sViewsWithIds.put(R.id.end_date, 11);
    sViewsWithIds.put(R.id.score_layout, 12);
    sViewsWithIds.put(R.id.score_title, 13);
    sViewsWithIds.put(R.id.score_icon1, 14);
    sViewsWithIds.put(R.id.score_icon2, 15);
    sViewsWithIds.put(R.id.score_icon3, 16);
    sViewsWithIds.put(R.id.score_icon4, 17);
    sViewsWithIds.put(R.id.score_icon5, 18);
    sViewsWithIds.put(R.id.like_sum_text_view, 19);
    sViewsWithIds.put(R.id.stimulate_text_view, 20);
    sViewsWithIds.put(R.id.program_type, 21);
    sViewsWithIds.put(R.id.new_episode, 22);
    sViewsWithIds.put(R.id.icon, 23);
  }

  /**
   * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows the flag to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ListItemMyPageProgramBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 24 is the array size: 23 id slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ListItemMyPageProgramBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index matches sViewsWithIds, e.g. badge maps to 7 and is passed as bindings[7], while
    // programCell receives bindings[0], the root.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.widget.ImageButton) bindings[23]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    // Clears the tag the inflated root carries, before setRootTag stores this binding on the root.
    this.programCell.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock pairs with those in hasPendingBindings and executeBindings, so the flag is read and
    // written under the same lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero only between an invalidateAll and the executeBindings that follows.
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
    // The local field count is 0, so no observed field can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to apply; clearing the flag is the whole effect, after which
    // hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
