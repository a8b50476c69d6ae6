/*
 * Gives typed access to five views of the list_item_home_notification_container layout: a plain
 * View, three TextViews and an ImageView. Every inflate and bind overload reaches ViewDataBinding
 * with this layout's resource id, where the runtime builds the concrete subclass that supplies the
 * views to the protected constructor. The inflate forms differ only in whether a parent is given,
 * and those without a component take DataBindingUtil's default.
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

public abstract class ListItemHomeNotificationContainerBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationLabel;

  @NonNull
  public final TextView notificationTitle;

  /**
   * The compiler cannot tell the three TextView arguments apart, so subclasses must pass them in
   * the date, label, title order shown.
   */
  protected ListItemHomeNotificationContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, TextView notificationDate,
      ImageView notificationIcon, TextView notificationLabel, TextView notificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.notificationDate = notificationDate;
    this.notificationIcon = notificationIcon;
    this.notificationLabel = notificationLabel;
    this.notificationTitle = notificationTitle;
  }

  @NonNull
  public static ListItemHomeNotificationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeNotificationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeNotificationContainerBinding>inflateInternal(inflater, R.layout.list_item_home_notification_container, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeNotificationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent, so layout parameters are set only once the view is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeNotificationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeNotificationContainerBinding>inflateInternal(inflater, R.layout.list_item_home_notification_container, null, false, component);
  }

  public static ListItemHomeNotificationContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeNotificationContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the runtime to build the right binding and for
    // the cast to succeed.
    return (ListItemHomeNotificationContainerBinding)bind(component, view, R.layout.list_item_home_notification_container);
  }
}
