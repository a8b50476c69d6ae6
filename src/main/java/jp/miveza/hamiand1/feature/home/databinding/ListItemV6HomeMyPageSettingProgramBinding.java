package jp.miveza.hamiand1.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.feature.home.R;

public abstract class ListItemV6HomeMyPageSettingProgramBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.ImageView notificationIcon;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView program;

  protected ListItemV6HomeMyPageSettingProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView icon,
      android.widget.TextView name,
      android.widget.ImageView notificationIcon,
      com.google.android.material.imageview.ShapeableImageView program) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.notificationIcon = notificationIcon;
    this.program = program;
  }

  @NonNull
  public static ListItemV6HomeMyPageSettingProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_my_page_setting_program, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeMyPageSettingProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeMyPageSettingProgramBinding>inflateInternal(inflater, R.layout.list_item_v6_home_my_page_setting_program, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeMyPageSettingProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_my_page_setting_program, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeMyPageSettingProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeMyPageSettingProgramBinding>inflateInternal(inflater, R.layout.list_item_v6_home_my_page_setting_program, null, false, component);
  }

  public static ListItemV6HomeMyPageSettingProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemV6HomeMyPageSettingProgramBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeMyPageSettingProgramBinding)bind(component, view, R.layout.list_item_v6_home_my_page_setting_program);
  }
}
