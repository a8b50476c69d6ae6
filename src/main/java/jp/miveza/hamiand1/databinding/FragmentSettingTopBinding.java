/*
 * Holds final references to the views of the top settings screen and provides the static calls
 * that create or attach them. That screen has a nested scroll view, three RecyclerView lists, an
 * app version text, a logout row, a toolbar, a loading view and a nested account cell binding. The
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.fragment_setting_top. The
 * bind overloads call the library bind with the same id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public abstract class FragmentSettingTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LoginSdkLoadingView loginSdkLoading;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView settingTopRecyclerBottom;

  @NonNull
  public final RecyclerView settingTopRecyclerMiddle;

  @NonNull
  public final RecyclerView settingTopRecyclerTop;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * Unlike the other fields, this holds a binding object rather than a view, so the account cell's
   * own views are reached through it.
   */
  @NonNull
  public final AccountCellBinding userInformation;

  /**
   * Fields are filled by parameter position. The three RecyclerView parameters come in the order
   * bottom, middle, top, and a subclass must keep that order or the lists are swapped without any
   * error.
   */
  protected FragmentSettingTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion, LoginSdkLoadingView loginSdkLoading, LinearLayout logout,
      NestedScrollView nestedScrollView, RecyclerView settingTopRecyclerBottom,
      RecyclerView settingTopRecyclerMiddle, RecyclerView settingTopRecyclerTop,
      CustomToolBar toolBar, AccountCellBinding userInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.loginSdkLoading = loginSdkLoading;
    this.logout = logout;
    this.nestedScrollView = nestedScrollView;
    this.settingTopRecyclerBottom = settingTopRecyclerBottom;
    this.settingTopRecyclerMiddle = settingTopRecyclerMiddle;
    this.settingTopRecyclerTop = settingTopRecyclerTop;
    this.toolBar = toolBar;
    this.userInformation = userInformation;
  }

  @NonNull
  public static FragmentSettingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. attachToRoot decides
    // whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingTopBinding>inflateInternal(inflater, R.layout.fragment_setting_top, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root and no parent layout parameters are applied.
    return ViewDataBinding.<FragmentSettingTopBinding>inflateInternal(inflater, R.layout.fragment_setting_top, null, false, component);
  }

  public static FragmentSettingTopBinding bind(@NonNull View view) {
    // Binds to an already inflated view, which is expected to be the root of fragment_setting_top.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by the library to this class.
    return (FragmentSettingTopBinding)bind(component, view, R.layout.fragment_setting_top);
  }
}
