/*
 * Holds the see-all text and its LinearLayoutCompat container from
 * list_item_talent_appearance_work_header as a data binding, so a caller can attach one click
 * target to the whole row. The class is abstract. Each static overload hands this layout's id to
 * ViewDataBinding, which creates the concrete instance. Overloads without a component argument
 * fall back to DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemTalentAppearanceWorkHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView seeAll;

  /**
   * The layout wrapping seeAll, which gives callers a larger touch area than the text alone.
   */
  @NonNull
  public final LinearLayoutCompat seeAllLayout;

  /**
   * The parent's fields must be passed in this order: seeAll first, then its layout.
   */
  protected ListItemTalentAppearanceWorkHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView seeAll, LinearLayoutCompat seeAllLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeAll = seeAll;
    this.seeAllLayout = seeAllLayout;
  }

  public static ListItemTalentAppearanceWorkHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The component only matters where the layout uses
    // binding adapters that need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTalentAppearanceWorkHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemTalentAppearanceWorkHeaderBinding>inflateInternal(inflater, R.layout.list_item_talent_appearance_work_header, root, attachToRoot, component);
  }

  public static ListItemTalentAppearanceWorkHeaderBinding inflate(LayoutInflater inflater) {
    // Yields a detached header. A RecyclerView adapter would normally use the three-argument form
    // with its parent instead.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTalentAppearanceWorkHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // parent null and attach false, so no parent layout params are applied.
    return ViewDataBinding.<ListItemTalentAppearanceWorkHeaderBinding>inflateInternal(inflater, R.layout.list_item_talent_appearance_work_header, null, false, component);
  }

  public static ListItemTalentAppearanceWorkHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTalentAppearanceWorkHeaderBinding bind(View view, Object component) {
    // Reuses an existing view tree. The layout id tells the library which binding to build for
    // that tree.
    return (ListItemTalentAppearanceWorkHeaderBinding)bind(component, view, R.layout.list_item_talent_appearance_work_header);
  }
}
