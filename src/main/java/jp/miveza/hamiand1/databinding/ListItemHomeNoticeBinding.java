/*
 * Typed handle on the list_item_home_notice layout, exposing its three text views as body, details
 * and title. All static inflate and bind overloads resolve to ViewDataBinding with the
 * list_item_home_notice resource id. The runtime then creates the concrete subclass, which finds
 * these views and passes them up through the protected constructor. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatTextView details;

  @NonNull
  public final AppCompatTextView title;

  /**
   * All three view arguments have the same type, so subclasses must keep the body, details, title
   * order. A swap would compile and attach the fields to the wrong views.
   */
  protected ListItemHomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView body, AppCompatTextView details, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.details = details;
    this.title = title;
  }

  @NonNull
  public static ListItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflation: true adds the view to root, while false
    // only borrows root's layout parameters.
    return ViewDataBinding.<ListItemHomeNoticeBinding>inflateInternal(inflater, R.layout.list_item_home_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeNoticeBinding>inflateInternal(inflater, R.layout.list_item_home_notice, null, false, component);
  }

  public static ListItemHomeNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than creating a new one.
    return (ListItemHomeNoticeBinding)bind(component, view, R.layout.list_item_home_notice);
  }
}
