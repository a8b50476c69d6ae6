/*
 * Declares typed view fields and static factories for the list_item_search_condition data-binding
 * layout, which exposes a check icon and a title. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated Object-typed versions. Those
 * versions pass the layout ID to ViewDataBinding to inflate or bind the view. The class is
 * abstract, and the runtime returns the concrete instance.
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

public abstract class ListItemSearchConditionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView title;

  /**
   * Views come from a subclass already resolved, and _localFieldCount is passed to ViewDataBinding
   * as is.
   */
  protected ListItemSearchConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.title = title;
  }

  @NonNull
  public static ListItemSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component and then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout ID into root, attaching only when attachToRoot is true. The runtime picks
    // the binding class from that ID.
    return ViewDataBinding.<ListItemSearchConditionBinding>inflateInternal(inflater, R.layout.list_item_search_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSearchConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row without parent-derived layout params.
    return ViewDataBinding.<ListItemSearchConditionBinding>inflateInternal(inflater, R.layout.list_item_search_condition, null, false, component);
  }

  @NonNull
  public static ListItemSearchConditionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemSearchConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID selects the binding class. The cast relies on view having been inflated from
    // list_item_search_condition.
    return (ListItemSearchConditionBinding)bind(component, view, R.layout.list_item_search_condition);
  }
}
