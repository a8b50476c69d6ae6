/*
 * Holds final references to the views of the postal code settings layout and provides the static
 * ways to obtain them. The layout has one EditText with its title and delete image, a mismatch
 * block with detail text, a form container, a divider, a toolbar and a loading view. The inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.fragment_setting_postal_code. The
 * bind overloads reach the library bind call with the same id. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public abstract class FragmentSettingPostalCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout formParent;

  @NonNull
  public final LoginSdkLoadingView loginSdkLoading;

  @NonNull
  public final LinearLayout mismatch;

  @NonNull
  public final TextView mismatchDetail;

  @NonNull
  public final AppCompatImageView textDeleteBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomToolBar toolBar;

  @NonNull
  public final View topDivider;

  /**
   * Fields are filled by parameter position. title and mismatchDetail are both TextView, so
   * swapping them would compile unnoticed. topDivider is typed as plain View, so any view class is
   * accepted for it.
   */
  protected FragmentSettingPostalCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, ConstraintLayout formParent,
      LoginSdkLoadingView loginSdkLoading, LinearLayout mismatch, TextView mismatchDetail,
      AppCompatImageView textDeleteBtn, TextView title, CustomToolBar toolBar, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.formParent = formParent;
    this.loginSdkLoading = loginSdkLoading;
    this.mismatch = mismatch;
    this.mismatchDetail = mismatchDetail;
    this.textDeleteBtn = textDeleteBtn;
    this.title = title;
    this.toolBar = toolBar;
    this.topDivider = topDivider;
  }

  @NonNull
  public static FragmentSettingPostalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. attachToRoot decides
    // whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingPostalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingPostalCodeBinding>inflateInternal(inflater, R.layout.fragment_setting_postal_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingPostalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent
    // layout parameters and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingPostalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingPostalCodeBinding>inflateInternal(inflater, R.layout.fragment_setting_postal_code, null, false, component);
  }

  public static FragmentSettingPostalCodeBinding bind(@NonNull View view) {
    // Attaches to an existing view rather than inflating. The view is expected to be the root of
    // fragment_setting_postal_code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingPostalCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind returns the base type, so the result is cast to this class.
    return (FragmentSettingPostalCodeBinding)bind(component, view, R.layout.fragment_setting_postal_code);
  }
}
