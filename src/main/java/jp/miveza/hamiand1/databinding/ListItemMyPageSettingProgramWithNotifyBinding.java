/*
 * Declares the data-binding type for a list row with a cell layout holding a program image, a name
 * and two icons, and exposes static factories that inflate or bind that layout. Each factory ends
 * in a ViewDataBinding helper with the layout id list_item_my_page_setting_program_with_notify;
 * the component-free overloads pass DataBindingUtil.getDefaultComponent(), so a component set as
 * default applies there too. Subclasses pass the five located views to the protected constructor,
 * as ListItemMyPageSettingProgramWithNotifyBindingImpl does.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemMyPageSettingProgramWithNotifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ShapeableImageView program;

  @NonNull
  public final ConstraintLayout programCell;

  /**
   * Fields are assigned once here and never changed, so each reference stays tied to the views of
   * the layout instance this binding was created for.
   */
  protected ListItemMyPageSettingProgramWithNotifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, TextView name, ImageView notificationIcon,
      ShapeableImageView program, ConstraintLayout programCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.notificationIcon = notificationIcon;
    this.program = program;
    this.programCell = programCell;
  }

  @NonNull
  public static ListItemMyPageSettingProgramWithNotifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyPageSettingProgramWithNotifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemMyPageSettingProgramWithNotifyBinding>inflateInternal(inflater, R.layout.list_item_my_page_setting_program_with_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMyPageSettingProgramWithNotifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyPageSettingProgramWithNotifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is created standalone and must be
    // added to a container by the caller.
    return ViewDataBinding.<ListItemMyPageSettingProgramWithNotifyBinding>inflateInternal(inflater, R.layout.list_item_my_page_setting_program_with_notify, null, false, component);
  }

  public static ListItemMyPageSettingProgramWithNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyPageSettingProgramWithNotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument comes first in this ViewDataBinding.bind call, unlike the public
    // overload above, and may be null.
    return (ListItemMyPageSettingProgramWithNotifyBinding)bind(component, view, R.layout.list_item_my_page_setting_program_with_notify);
  }
}
