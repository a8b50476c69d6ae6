/*
 * Concrete binding for the series details top-actions block. mapBindings fills nine slots, the
 * root plus eight id-tagged views, using the static id-to-slot table. The constructor forwards the
 * eight views to the parent and keeps the root itself. Nothing is bound from variables or observed
 * fields, so executeBindings only resets the dirty flag.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ListItemSeriesDetailsTopActionsBindingImpl extends ListItemSeriesDetailsTopActionsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, so the ids use slots 1 to 8 and mapBindings is asked for 9
    // slots.
    sViewsWithIds.put(R.id.series_title, 1);
    sViewsWithIds.put(R.id.broadcaster, 2);
    sViewsWithIds.put(R.id.official_site, 3);
    sViewsWithIds.put(R.id.twitter, 4);
    sViewsWithIds.put(R.id.share, 5);
    sViewsWithIds.put(R.id.share_count, 6);
    sViewsWithIds.put(R.id.twitter_title, 7);
    sViewsWithIds.put(R.id.official_site_title, 8);
  }
  /**
   * Root ConstraintLayout from slot 0. It is kept here because the parent has no field for it, and
   * it is used only to clear its tag.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListItemSeriesDetailsTopActionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ListItemSeriesDetailsTopActionsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are passed in the parent's argument order. For example, broadcaster is slot 2 but goes
    // first, and series_title is slot 1 but goes fourth. Changing the table without changing these
    // indexes would cast views into the wrong fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 replaces the all-ones starting value, and requestRebind schedules executeBindings
        // to run later.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flags under the same lock used by invalidateAll and executeBindings, so any set
      // bit reports a pending rebind.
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
