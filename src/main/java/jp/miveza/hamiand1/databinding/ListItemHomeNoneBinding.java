/*
 * Binding type for the list_item_home_none layout, which has no views with ids and no variables,
 * so the class is only a typed handle on the root. Every inflate and bind overload hands this
 * layout's resource id to ViewDataBinding, which creates the concrete subclass. The forms without
 * a component fill in DataBindingUtil's default.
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

public abstract class ListItemHomeNoneBinding extends ViewDataBinding {
  /**
   * Nothing to store beyond what ViewDataBinding already keeps.
   */
  protected ListItemHomeNoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemHomeNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is true and the new root is added to root, the binding is returned
    // rather than the parent.
    return ViewDataBinding.<ListItemHomeNoneBinding>inflateInternal(inflater, R.layout.list_item_home_none, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeNoneBinding>inflateInternal(inflater, R.layout.list_item_home_none, null, false, component);
  }

  public static ListItemHomeNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeNoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over an existing view of this layout instead of inflating a new one.
    return (ListItemHomeNoneBinding)bind(component, view, R.layout.list_item_home_none);
  }
}
