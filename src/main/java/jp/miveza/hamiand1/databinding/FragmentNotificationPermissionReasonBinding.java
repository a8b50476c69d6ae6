/*
 * Gives typed access to the body text, next button, thumbnail and title of the
 * fragment_notification_permission_reason layout, on top of the data binding runtime. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload
 * ends in ViewDataBinding.bind with it. The overloads without a component fill in
 * DataBindingUtil's default component; the deprecated ones let the caller supply its own. The
 * class is abstract, so the object returned is a concrete subclass obtained through the data
 * binding runtime for this layout.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class FragmentNotificationPermissionReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title1;

  /**
   * Receives views that have already been resolved; the superclass records the component, root and
   * local field count before the four references are stored.
   */
  protected FragmentNotificationPermissionReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView body, Button nextBtn, ImageView thumbnail, TextView title1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.nextBtn = nextBtn;
    this.thumbnail = thumbnail;
    this.title1 = title1;
  }

  @NonNull
  public static FragmentNotificationPermissionReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the same as the deprecated overload with
    // DataBindingUtil.getDefaultComponent() passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationPermissionReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout id given here; with attachToRoot true the result is
    // added to root, so a null root must be paired with false.
    return ViewDataBinding.<FragmentNotificationPermissionReasonBinding>inflateInternal(inflater, R.layout.fragment_notification_permission_reason, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationPermissionReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationPermissionReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same path as the four-argument form with no parent and no attach, so the returned root is
    // detached.
    return ViewDataBinding.<FragmentNotificationPermissionReasonBinding>inflateInternal(inflater, R.layout.fragment_notification_permission_reason, null, false, component);
  }

  public static FragmentNotificationPermissionReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationPermissionReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to fragment_notification_permission_reason, the layout id
    // bind is keyed by.
    return (FragmentNotificationPermissionReasonBinding)bind(component, view, R.layout.fragment_notification_permission_reason);
  }
}
