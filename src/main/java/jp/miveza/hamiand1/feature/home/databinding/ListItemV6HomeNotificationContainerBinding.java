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

public abstract class ListItemV6HomeNotificationContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomDivider;

  @NonNull
  public final android.widget.TextView notificationDate;

  @NonNull
  public final android.widget.ImageView notificationIcon;

  @NonNull
  public final android.widget.TextView notificationLabel;

  @NonNull
  public final android.widget.TextView notificationTitle;

  protected ListItemV6HomeNotificationContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomDivider,
      android.widget.TextView notificationDate,
      android.widget.ImageView notificationIcon,
      android.widget.TextView notificationLabel,
      android.widget.TextView notificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.notificationDate = notificationDate;
    this.notificationIcon = notificationIcon;
    this.notificationLabel = notificationLabel;
    this.notificationTitle = notificationTitle;
  }

  @NonNull
  public static ListItemV6HomeNotificationContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_notification_container, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeNotificationContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeNotificationContainerBinding>inflateInternal(inflater, R.layout.list_item_v6_home_notification_container, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeNotificationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_notification_container, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeNotificationContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeNotificationContainerBinding>inflateInternal(inflater, R.layout.list_item_v6_home_notification_container, null, false, component);
  }

  public static ListItemV6HomeNotificationContainerBinding bind(@NonNull View view) {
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
  public static ListItemV6HomeNotificationContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeNotificationContainerBinding)bind(component, view, R.layout.list_item_v6_home_notification_container);
  }
}
