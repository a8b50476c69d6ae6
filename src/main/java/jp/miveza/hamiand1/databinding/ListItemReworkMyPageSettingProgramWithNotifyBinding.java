/*
 * Declares typed view fields and static factories for the
 * list_item_rework_my_page_setting_program_with_notify data-binding layout. Calls without a
 * component argument substitute DataBindingUtil's default component and forward to the deprecated
 * Object-typed overloads. Those overloads let ViewDataBinding inflate or bind the view by layout
 * ID and return the matching subclass. The class is abstract:
 * ListItemReworkMyPageSettingProgramWithNotifyBindingImpl below fills the six fields, using the
 * layout's root as programCell.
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

public abstract class ListItemReworkMyPageSettingProgramWithNotifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View iconTapArea;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView notificationIcon;

  /**
   * Declared as ShapeableImageView, so the view with ID program must be that type or the
   * subclass's cast fails.
   */
  @NonNull
  public final ShapeableImageView program;

  /**
   * Holds the layout's root view, so it is the same view the binding reports as its root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout programCell;

  /**
   * Views are passed in already resolved, and _localFieldCount goes to ViewDataBinding unchanged.
   * The Impl subclass passes 0.
   */
  protected ListItemReworkMyPageSettingProgramWithNotifyBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageView icon, View iconTapArea, TextView name,
      ImageView notificationIcon, ShapeableImageView program,
      androidx.constraintlayout.widget.ConstraintLayout programCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconTapArea = iconTapArea;
    this.name = name;
    this.notificationIcon = notificationIcon;
    this.program = program;
    this.programCell = programCell;
  }

  @NonNull
  public static ListItemReworkMyPageSettingProgramWithNotifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemReworkMyPageSettingProgramWithNotifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout ID, attaching to root only if attachToRoot is true. The runtime picks the
    // binding class from that ID.
    return ViewDataBinding.<ListItemReworkMyPageSettingProgramWithNotifyBinding>inflateInternal(inflater, R.layout.list_item_rework_my_page_setting_program_with_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemReworkMyPageSettingProgramWithNotifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemReworkMyPageSettingProgramWithNotifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the row unattached and without parent-derived layout params.
    return ViewDataBinding.<ListItemReworkMyPageSettingProgramWithNotifyBinding>inflateInternal(inflater, R.layout.list_item_rework_my_page_setting_program_with_notify, null, false, component);
  }

  @NonNull
  public static ListItemReworkMyPageSettingProgramWithNotifyBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemReworkMyPageSettingProgramWithNotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime chooses the binding class from the layout ID. The cast holds only when view was
    // inflated from this layout.
    return (ListItemReworkMyPageSettingProgramWithNotifyBinding)bind(component, view, R.layout.list_item_rework_my_page_setting_program_with_notify);
  }
}
