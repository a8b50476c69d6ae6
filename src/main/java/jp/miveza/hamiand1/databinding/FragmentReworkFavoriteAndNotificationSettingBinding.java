/*
 * Declares the typed view fields of the favorite-and-notification settings layout and the static
 * entry points that create it through the data binding library. Every inflate and bind overload
 * ends in ViewDataBinding, which builds the binding for the layout id and fills these fields
 * through the constructor. Overloads without a component argument pass DataBindingUtil's default
 * component.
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

public abstract class FragmentReworkFavoriteAndNotificationSettingBinding extends ViewDataBinding {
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
   * Subclasses pass in views they have already found in the tree; _localFieldCount sizes the
   * parent's tracking of observed fields.
   */
  protected FragmentReworkFavoriteAndNotificationSettingBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageView close, LinearLayout notification,
      AppCompatTextView removeFavorite, AppCompatButton switchButton,
      SwitchCompat switchIcon, TextView title, LinearLayout titleCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.notification = notification;
    this.removeFavorite = removeFavorite;
    this.switchButton = switchButton;
    this.switchIcon = switchIcon;
    this.title = title;
    this.titleCell = titleCell;
  }

  @NonNull
  public static FragmentReworkFavoriteAndNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated form; it supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReworkFavoriteAndNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The type argument casts the result to this type; root and attachToRoot keep their
    // LayoutInflater meaning.
    return ViewDataBinding.<FragmentReworkFavoriteAndNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_rework_favorite_and_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReworkFavoriteAndNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReworkFavoriteAndNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload with a parent, but with no parent and no attach, so the root gets no
    // container layout params.
    return ViewDataBinding.<FragmentReworkFavoriteAndNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_rework_favorite_and_notification_setting, null, false, component);
  }

  public static FragmentReworkFavoriteAndNotificationSettingBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReworkFavoriteAndNotificationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library can pick the binding for it; the result is cast to this
    // type.
    return (FragmentReworkFavoriteAndNotificationSettingBinding)bind(component, view, R.layout.fragment_rework_favorite_and_notification_setting);
  }
}
