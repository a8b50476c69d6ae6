package jp.miveza.hamiand1.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.feature.home.R;

public abstract class ListItemV6HomeBillboardBinding extends ViewDataBinding {
  @NonNull
  public final jp.miveza.hamiand1.feature.home.widgets.home.item.billboard.V6HomeCarouselBillboard mainVisual;

  protected ListItemV6HomeBillboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      jp.miveza.hamiand1.feature.home.widgets.home.item.billboard.V6HomeCarouselBillboard mainVisual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainVisual = mainVisual;
  }

  @NonNull
  public static ListItemV6HomeBillboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_billboard, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeBillboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeBillboardBinding>inflateInternal(inflater, R.layout.list_item_v6_home_billboard, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_billboard, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeBillboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeBillboardBinding>inflateInternal(inflater, R.layout.list_item_v6_home_billboard, null, false, component);
  }

  public static ListItemV6HomeBillboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemV6HomeBillboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeBillboardBinding)bind(component, view, R.layout.list_item_v6_home_billboard);
  }
}
