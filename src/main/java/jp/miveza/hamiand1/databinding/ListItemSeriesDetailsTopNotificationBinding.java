/*
 * Declares the data-binding holder for the list_item_series_details_top_notification layout: a
 * frame view, a spacer and a notification container with a head icon, text and close icon.
 * Instances are created through ViewDataBinding's inflateInternal or bind using this layout id,
 * and the subclass ListItemSeriesDetailsTopNotificationBindingImpl fills the fields from its
 * mapped views. The overloads without a component argument use DataBindingUtil's default component
 * and otherwise match the deprecated ones.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemSeriesDetailsTopNotificationBinding extends ViewDataBinding {
  @NonNull
  public final View frame;

  @NonNull
  public final Space ltSpace;

  @NonNull
  public final ConstraintLayout notification;

  @NonNull
  public final AppCompatImageView notificationClose;

  @NonNull
  public final AppCompatImageView notificationHeadIcon;

  @NonNull
  public final AppCompatTextView notificationText;

  /**
   * The subclass passes its mapped views positionally in this parameter order, casting each array
   * slot to the type expected here, so any reordering must be matched there.
   */
  protected ListItemSeriesDetailsTopNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View frame, Space ltSpace, ConstraintLayout notification,
      AppCompatImageView notificationClose, AppCompatImageView notificationHeadIcon,
      AppCompatTextView notificationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.ltSpace = ltSpace;
    this.notification = notification;
    this.notificationClose = notificationClose;
    this.notificationHeadIcon = notificationHeadIcon;
    this.notificationText = notificationText;
  }

  @NonNull
  public static ListItemSeriesDetailsTopNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSeriesDetailsTopNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged; attaching is left to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the notification layout and returns the binding for it, typed by the explicit type
    // argument.
    return ViewDataBinding.<ListItemSeriesDetailsTopNotificationBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and false, so the result has no parent and no parent layout params.
    return ViewDataBinding.<ListItemSeriesDetailsTopNotificationBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_notification, null, false, component);
  }

  public static ListItemSeriesDetailsTopNotificationBinding bind(@NonNull View view) {
    // Delegates to the component overload using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeriesDetailsTopNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from the notification layout, since the base bind
    // chooses the binding by this layout id.
    return (ListItemSeriesDetailsTopNotificationBinding)bind(component, view, R.layout.list_item_series_details_top_notification);
  }
}
