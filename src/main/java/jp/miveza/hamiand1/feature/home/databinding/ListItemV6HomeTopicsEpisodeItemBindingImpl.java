/*
 * Concrete binding for the topics episode item. A static table maps four view ids to slots in the
 * array that mapBindings fills by walking the inflated tree. The constructor hands those slots to
 * the parent as typed fields, with slot 0 holding the root ConstraintLayout. The layout has no
 * variables, so one dirty bit tracks whether a rebind is pending: invalidateAll sets it and
 * schedules a rebind, and executeBindings only clears it.
 */
package jp.miveza.hamiand1.feature.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.feature.home.R;

public class ListItemV6HomeTopicsEpisodeItemBindingImpl extends ListItemV6HomeTopicsEpisodeItemBinding {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so ids start at 1, and the array size passed to mapBindings
    // is 5 (the root plus four ids).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.episode_image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.contents, 3);
    sViewsWithIds.put(R.id.missed_delivery, 4);
  }

  public ListItemV6HomeTopicsEpisodeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListItemV6HomeTopicsEpisodeItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is tracked. Each cast must match the
    // view at its slot; for example, slot 1 is the ShapeableImageView with id episode_image.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The root's tag is cleared here, after mapBindings has read it and before setRootTag stores
    // this binding on the root view.
    this.topicsLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x1 is the only flag bit. Called from the constructor,
      // this replaces the field's all-ones starting value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending work, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      // There are no expressions to apply to views. Clearing the flag is what makes
      // hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
