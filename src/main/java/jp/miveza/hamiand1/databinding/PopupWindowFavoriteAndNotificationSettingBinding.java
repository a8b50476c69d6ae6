/*
 * Declares the typed view fields of a favorite/notification settings popup on top of the
 * data-binding base class. The class is abstract. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this popup's layout id, and each bind overload ends in
 * ViewDataBinding.bind. The library then supplies the instance built for that layout, which fills
 * the six view fields through the protected constructor. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class PopupWindowFavoriteAndNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewPlaybackCalender;

  @NonNull
  public final LinearLayout favorite;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final AppCompatButton switchButton;

  @NonNull
  public final SwitchCompat switchIcon;

  @NonNull
  public final TextView title;

  /**
   * The _localFieldCount argument tells the base class how many observable fields it tracks. The
   * view references arrive already resolved from the layout and are stored unchanged.
   */
  protected PopupWindowFavoriteAndNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewPlaybackCalender, LinearLayout favorite,
      LinearLayout notification, AppCompatButton switchButton, SwitchCompat switchIcon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewPlaybackCalender = cardViewPlaybackCalender;
    this.favorite = favorite;
    this.notification = notification;
    this.switchButton = switchButton;
    this.switchIcon = switchIcon;
    this.title = title;
  }

  @NonNull
  public static PopupWindowFavoriteAndNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered app-wide with
    // DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowFavoriteAndNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation and binding happen in one library call. root and attachToRoot behave as in
    // LayoutInflater.inflate, so with attachToRoot false the root only supplies layout params.
    return ViewDataBinding.<PopupWindowFavoriteAndNotificationSettingBinding>inflateInternal(inflater, R.layout.popup_window_favorite_and_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowFavoriteAndNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, so no parent is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowFavoriteAndNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false flag mean the returned view has no parent and no parent-derived
    // layout params.
    return ViewDataBinding.<PopupWindowFavoriteAndNotificationSettingBinding>inflateInternal(inflater, R.layout.popup_window_favorite_and_notification_setting, null, false, component);
  }

  public static PopupWindowFavoriteAndNotificationSettingBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowFavoriteAndNotificationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a binding of this type for this layout id. The view
    // must come from popup_window_favorite_and_notification_setting for that to hold.
    return (PopupWindowFavoriteAndNotificationSettingBinding)bind(component, view, R.layout.popup_window_favorite_and_notification_setting);
  }
}
