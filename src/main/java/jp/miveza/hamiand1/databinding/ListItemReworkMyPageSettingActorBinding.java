/*
 * Declares typed view fields and static factories for the list_item_rework_my_page_setting_actor
 * data-binding layout. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil's default component. It then delegates to the deprecated Object-typed variant,
 * which passes the layout ID to ViewDataBinding to inflate or bind the view. The class is
 * abstract: ListItemReworkMyPageSettingActorBindingImpl below supplies the six views through the
 * protected constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemReworkMyPageSettingActorBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView actorIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View iconTapArea;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final View thumbnailArea;

  /**
   * Views arrive already resolved from a subclass, and _localFieldCount is handed to
   * ViewDataBinding unchanged. The Impl subclass passes 0 because the layout observes no fields.
   */
  protected ListItemReworkMyPageSettingActorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView actorIcon, AppCompatImageView icon,
      View iconTapArea, TextView name, ImageView notificationIcon, View thumbnailArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorIcon = actorIcon;
    this.icon = icon;
    this.iconTapArea = iconTapArea;
    this.name = name;
    this.notificationIcon = notificationIcon;
    this.thumbnailArea = thumbnailArea;
  }

  @NonNull
  public static ListItemReworkMyPageSettingActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but it uses whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemReworkMyPageSettingActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root and attached only when attachToRoot is true. The runtime
    // builds the binding for the layout ID, and the generic type argument casts it to this class.
    return ViewDataBinding.<ListItemReworkMyPageSettingActorBinding>inflateInternal(inflater, R.layout.list_item_rework_my_page_setting_actor, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemReworkMyPageSettingActorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with no parent, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemReworkMyPageSettingActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the layout's root gets no layout params from a parent and is
    // left unattached.
    return ViewDataBinding.<ListItemReworkMyPageSettingActorBinding>inflateInternal(inflater, R.layout.list_item_rework_my_page_setting_actor, null, false, component);
  }

  @NonNull
  public static ListItemReworkMyPageSettingActorBinding bind(@NonNull View view) {
    // Binds an existing view, for example one a caller inflated earlier, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemReworkMyPageSettingActorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the runtime which binding class to build for view. The cast relies on
    // view having come from this layout.
    return (ListItemReworkMyPageSettingActorBinding)bind(component, view, R.layout.list_item_rework_my_page_setting_actor);
  }
}
