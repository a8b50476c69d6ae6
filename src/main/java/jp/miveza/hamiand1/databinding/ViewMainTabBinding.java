/*
 * Declares handles to the three views of the main tab layout, a notify view, an icon and a title,
 * along with static factories. The inflate overloads that take no component use DataBindingUtil's
 * default one and end in ViewDataBinding.inflateInternal with view_main_tab. bind wraps a view
 * that is already inflated through ViewDataBinding.bind. A subclass resolves the views and passes
 * them to the protected constructor in the order notify, tabIcon, tabTitle.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ViewMainTabBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View notify;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  protected ViewMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View notify, ImageView tabIcon, TextView tabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notify = notify;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  /**
   * No parent and no attachment, with the default component.
   */
  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainTabBinding>inflateInternal(inflater, R.layout.view_main_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMainTabBinding>inflateInternal(inflater, R.layout.view_main_tab, null, false, component);
  }

  /**
   * view must be the root of an inflated view_main_tab layout.
   */
  public static ViewMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view_main_tab id yielding a ViewMainTabBinding.
    return (ViewMainTabBinding)bind(component, view, R.layout.view_main_tab);
  }
}
