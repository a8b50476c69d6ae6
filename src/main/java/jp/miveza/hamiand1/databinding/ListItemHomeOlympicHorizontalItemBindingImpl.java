/*
 * Concrete binding for the olympic horizontal item layout. It maps the layout's views into the
 * fields declared by the parent class and tracks pending work in a single dirty-flag word. The
 * layout declares no variables, so setVariable returns true without storing anything.
 * onFieldChange never reports a change, and executeBindings only clears the flags.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemHomeOlympicHorizontalItemBindingImpl extends ListItemHomeOlympicHorizontalItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the index that mapBindings fills for that id. Indices 1 to 4 match the casts
    // in the private constructor, and index 0 holds the root view.
    sViewsWithIds.put(R.id.image_card, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.episode_title, 3);
    sViewsWithIds.put(R.id.airtime, 4);
  }

  /**
   * -1L starts with every bit set. The constructor's invalidateAll then narrows it to the single
   * bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public ListItemHomeOlympicHorizontalItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the size of the bindings array: the root plus the four ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListItemHomeOlympicHorizontalItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      , (androidx.cardview.widget.CardView) bindings[1]
      );
    // Clears the root's existing tag so that setRootTag can store this binding on the root view.
    this.customViewPlayMore.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind.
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
      // Any nonzero bit means a rebind is still pending.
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

  /**
   * There are no expressions to evaluate. Resetting the flags under the lock is what lets
   * hasPendingBindings report false afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
