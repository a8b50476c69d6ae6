/*
 * Declares the data-binding type for a list row layout holding an actor icon, a second icon, a
 * name, a notification icon and a thumbnail area. Its static inflate and bind methods all route to
 * ViewDataBinding helpers with the same layout id, and because the class is abstract, any object
 * they return is a subclass that supplies the view references through the protected constructor.
 * The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ListItemMyPageSettingActorBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView actorIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final View thumbnailArea;

  /**
   * _localFieldCount is handed straight to ViewDataBinding as the number of observable fields the
   * subclass watches; the five views are stored as given, so the subclass decides where each one
   * comes from.
   */
  protected ListItemMyPageSettingActorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView actorIcon, AppCompatImageView icon, TextView name,
      ImageView notificationIcon, View thumbnailArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorIcon = actorIcon;
    this.icon = icon;
    this.name = name;
    this.notificationIcon = notificationIcon;
    this.thumbnailArea = thumbnailArea;
  }

  @NonNull
  public static ListItemMyPageSettingActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyPageSettingActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one step; with attachToRoot
    // true the inflater adds the new layout to root.
    return ViewDataBinding.<ListItemMyPageSettingActorBinding>inflateInternal(inflater, R.layout.list_item_my_page_setting_actor, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMyPageSettingActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyPageSettingActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemMyPageSettingActorBinding>inflateInternal(inflater, R.layout.list_item_my_page_setting_actor, null, false, component);
  }

  public static ListItemMyPageSettingActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyPageSettingActorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the view and layout id, and the cast
    // narrows it to this type.
    return (ListItemMyPageSettingActorBinding)bind(component, view, R.layout.list_item_my_page_setting_actor);
  }
}
