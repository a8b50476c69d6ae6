package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.R;

public abstract class FragmentSettingUserNameAndIdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView loginSdkLoading;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView message;

  @NonNull
  public final android.view.View missMatchInput;

  @NonNull
  public final android.widget.TextView missMatchInputMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView textDeleteBtn;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar toolBar;

  protected FragmentSettingUserNameAndIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView detail,
      android.widget.EditText editText,
      jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView loginSdkLoading,
      androidx.appcompat.widget.AppCompatTextView message,
      android.view.View missMatchInput,
      android.widget.TextView missMatchInputMessage,
      androidx.appcompat.widget.AppCompatImageView textDeleteBtn,
      android.widget.TextView title,
      jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.editText = editText;
    this.loginSdkLoading = loginSdkLoading;
    this.message = message;
    this.missMatchInput = missMatchInput;
    this.missMatchInputMessage = missMatchInputMessage;
    this.textDeleteBtn = textDeleteBtn;
    this.title = title;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentSettingUserNameAndIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_setting_user_name_and_id, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingUserNameAndIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingUserNameAndIdBinding>inflateInternal(inflater, R.layout.fragment_setting_user_name_and_id, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingUserNameAndIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_setting_user_name_and_id, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingUserNameAndIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingUserNameAndIdBinding>inflateInternal(inflater, R.layout.fragment_setting_user_name_and_id, null, false, component);
  }

  public static FragmentSettingUserNameAndIdBinding bind(@NonNull View view) {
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
  public static FragmentSettingUserNameAndIdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingUserNameAndIdBinding)bind(component, view, R.layout.fragment_setting_user_name_and_id);
  }
}
