/*
 * Declares a favorite-settings popup binding with three views: a cancel row, a card, and a
 * favorite row. The class is abstract, extends the data-binding base class, and keeps only the
 * view references. Every inflate and bind overload routes to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this popup's layout id. The library then returns the concrete instance
 * that calls the protected constructor. Overloads that omit the component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class PopupWindowReworkFavoriteSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final CardView cardViewPlaybackCalender;

  @NonNull
  public final LinearLayout favorite;

  /**
   * Called by the instance the library builds; _localFieldCount sizes the base class's tracking of
   * observable fields, and the three views are stored as given.
   */
  protected PopupWindowReworkFavoriteSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cancel, CardView cardViewPlaybackCalender,
      LinearLayout favorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cardViewPlaybackCalender = cardViewPlaybackCalender;
    this.favorite = favorite;
  }

  @NonNull
  public static PopupWindowReworkFavoriteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, and it may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowReworkFavoriteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep LayoutInflater semantics. When attachToRoot is true the view is
    // added to root, and root must then be non-null.
    return ViewDataBinding.<PopupWindowReworkFavoriteSettingBinding>inflateInternal(inflater, R.layout.popup_window_rework_favorite_setting, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowReworkFavoriteSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without any parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowReworkFavoriteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned binding's root is detached and has no parent-derived
    // layout params.
    return ViewDataBinding.<PopupWindowReworkFavoriteSettingBinding>inflateInternal(inflater, R.layout.popup_window_rework_favorite_setting, null, false, component);
  }

  public static PopupWindowReworkFavoriteSettingBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout; it binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowReworkFavoriteSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library creating a binding of this type for
    // popup_window_rework_favorite_setting.
    return (PopupWindowReworkFavoriteSettingBinding)bind(component, view, R.layout.popup_window_rework_favorite_setting);
  }
}
