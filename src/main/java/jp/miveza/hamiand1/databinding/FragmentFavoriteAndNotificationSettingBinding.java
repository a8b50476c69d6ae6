/*
 * Abstract data binding for fragment_favorite_and_notification_setting. It keeps final typed
 * references to seven of that layout's views: a close image, two LinearLayouts, a text view, a
 * button, a switch and a title. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The library then creates a concrete subclass, which
 * finds the views and calls the protected constructor. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class FragmentFavoriteAndNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final AppCompatTextView removeFavorite;

  @NonNull
  public final AppCompatButton switchButton;

  @NonNull
  public final SwitchCompat switchIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleCell;

  /**
   * Only a subclass calls this, after it has found every view. _localFieldCount sizes the observer
   * slots kept by ViewDataBinding.
   */
  protected FragmentFavoriteAndNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView close, LinearLayout notification,
      AppCompatTextView removeFavorite, AppCompatButton switchButton, SwitchCompat switchIcon,
      TextView title, LinearLayout titleCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.notification = notification;
    this.removeFavorite = removeFavorite;
    this.switchButton = switchButton;
    this.switchIcon = switchIcon;
    this.title = title;
    this.titleCell = titleCell;
  }

  /**
   * When root is non-null it gives the inflated root its layout params, even if attachToRoot is
   * false.
   */
  @NonNull
  public static FragmentFavoriteAndNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path that takes a parent reaches this overload. A non-null component is kept for
   * binding adapters that ask for one.
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteAndNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteAndNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_favorite_and_notification_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentFavoriteAndNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view is left detached for the caller to add.
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteAndNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteAndNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_favorite_and_notification_setting, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_favorite_and_notification_setting
   * layout.
   */
  @NonNull
  public static FragmentFavoriteAndNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteAndNotificationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects the binding class the library creates for this
    // layout.
    return (FragmentFavoriteAndNotificationSettingBinding)bind(component, view, R.layout.fragment_favorite_and_notification_setting);
  }
}
