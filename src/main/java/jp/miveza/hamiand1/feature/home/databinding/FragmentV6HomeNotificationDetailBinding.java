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

public abstract class FragmentV6HomeNotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ankerTextBtn;

  @NonNull
  public final android.widget.TextView notificationBody;

  @NonNull
  public final android.widget.TextView notificationDate;

  @NonNull
  public final android.widget.TextView notificationLabel;

  @NonNull
  public final android.widget.TextView notificationTitle;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView thumbnail;

  @NonNull
  public final jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar toolBar;

  protected FragmentV6HomeNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView ankerTextBtn,
      android.widget.TextView notificationBody,
      android.widget.TextView notificationDate,
      android.widget.TextView notificationLabel,
      android.widget.TextView notificationTitle,
      com.google.android.material.imageview.ShapeableImageView thumbnail,
      jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ankerTextBtn = ankerTextBtn;
    this.notificationBody = notificationBody;
    this.notificationDate = notificationDate;
    this.notificationLabel = notificationLabel;
    this.notificationTitle = notificationTitle;
    this.thumbnail = thumbnail;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentV6HomeNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_v6_home_notification_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentV6HomeNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentV6HomeNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_v6_home_notification_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentV6HomeNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_v6_home_notification_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentV6HomeNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentV6HomeNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_v6_home_notification_detail, null, false, component);
  }

  public static FragmentV6HomeNotificationDetailBinding bind(@NonNull View view) {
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
  public static FragmentV6HomeNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentV6HomeNotificationDetailBinding)bind(component, view, R.layout.fragment_v6_home_notification_detail);
  }
}
