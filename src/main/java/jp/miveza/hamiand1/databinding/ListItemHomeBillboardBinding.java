/*
 * Declares the abstract data binding for the home billboard list item, whose only view field is a
 * CarouselBillboard. The static inflate and bind overloads route to ViewDataBinding with the
 * list_item_home_billboard layout id, filling in DataBindingUtil's default component when the
 * caller gives none.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.home.item.billboard.CarouselBillboard;

public abstract class ListItemHomeBillboardBinding extends ViewDataBinding {
  @NonNull
  public final CarouselBillboard mainVisual;

  /**
   * Stores the carousel handed in by a subclass after ViewDataBinding records the root and the
   * local field count.
   */
  protected ListItemHomeBillboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselBillboard mainVisual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainVisual = mainVisual;
  }

  @NonNull
  public static ListItemHomeBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated overload so that both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeBillboardBinding>inflateInternal(inflater, R.layout.list_item_home_billboard, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and gets no parent
    // layout params.
    return ViewDataBinding.<ListItemHomeBillboardBinding>inflateInternal(inflater, R.layout.list_item_home_billboard, null, false, component);
  }

  @NonNull
  public static ListItemHomeBillboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeBillboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view. The view must come from list_item_home_billboard.
    return (ListItemHomeBillboardBinding)bind(component, view, R.layout.list_item_home_billboard);
  }
}
