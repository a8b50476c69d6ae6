/*
 * Binding for the vertical space list item. It has no view fields, so it only ties ViewDataBinding
 * to the root of R.layout.list_item_vertical_space. The binding is created by inflating that
 * layout or by binding an existing view. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to inflateInternal or bind with the same
 * layout id. ListItemVerticalSpaceBindingImpl is the concrete subclass.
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

public abstract class ListItemVerticalSpaceBinding extends ViewDataBinding {
  /**
   * Only passes the component, root and observed-field count to ViewDataBinding, since the layout
   * exposes no views.
   */
  protected ListItemVerticalSpaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the space is added to root, so root must not be null. Otherwise
    // root only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVerticalSpaceBinding>inflateInternal(inflater, R.layout.list_item_vertical_space, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller inserts the view into its list later.
    return ViewDataBinding.<ListItemVerticalSpaceBinding>inflateInternal(inflater, R.layout.list_item_vertical_space, null, false, component);
  }

  public static ListItemVerticalSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVerticalSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which concrete class to create for this view
    // before the cast.
    return (ListItemVerticalSpaceBinding)bind(component, view, R.layout.list_item_vertical_space);
  }
}
