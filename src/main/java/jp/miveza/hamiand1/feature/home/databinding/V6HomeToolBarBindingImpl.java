/*
 * Concrete binding for the home toolbar. A static table gives each of the nine child ids a slot,
 * mapBindings fills a ten-entry array from the inflated tree, and the constructor passes the slots
 * up as typed fields, with slot 0 as the root LinearLayout. No variables exist, so binding state
 * is a single dirty bit. invalidateAll sets it and schedules a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view.
 */
package jp.miveza.hamiand1.feature.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.feature.home.R;

public class V6HomeToolBarBindingImpl extends V6HomeToolBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order in which the ids are listed, from 1 to 9. Slot 0 stays for the root,
    // so the array size passed below is 10.
    sViewsWithIds.put(R.id.logo_icon, 1);
    sViewsWithIds.put(R.id.back_icon, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.cast_icon, 4);
    sViewsWithIds.put(R.id.notification_icon, 5);
    sViewsWithIds.put(R.id.setting_icon, 6);
    sViewsWithIds.put(R.id.user_icon, 7);
    sViewsWithIds.put(R.id.close_icon, 8);
    sViewsWithIds.put(R.id.complete_btn, 9);
  }

  public V6HomeToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The ten-element array returned here is consumed immediately by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private V6HomeToolBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are matched to parameters by view, not in order. For example, bindings[2] is back_icon
    // and bindings[1] is logo_icon.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.mediarouter.app.MediaRouteButton) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
        );
    // The root's tag is cleared after mapBindings has used it, and setRootTag then links this
    // binding to the root view.
    this.toolBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit, so assigning it marks everything for rebinding.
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
      // Clearing the bit is the whole binding step, because the layout declares no expressions to
      // evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
