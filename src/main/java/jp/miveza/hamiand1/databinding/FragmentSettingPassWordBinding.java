/*
 * Holds final references to the views of a settings layout and provides the static calls that
 * create or attach them. The layout has three EditText fields, each with a title TextView and a
 * delete image, plus a mismatch block with detail text, a toolbar and a loading view. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_setting_pass_word. Each
 * bind overload ends in the library bind call with that same layout id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The constructor is protected,
 * so instances come only from those library calls, through a subclass that supplies the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public abstract class FragmentSettingPassWordBinding extends ViewDataBinding {
  @NonNull
  public final LoginSdkLoadingView loginSdkLoading;

  @NonNull
  public final LinearLayout mismatchPassWord;

  @NonNull
  public final TextView mismatchPassWordDetail;

  @NonNull
  public final EditText newPassWordFirst;

  @NonNull
  public final AppCompatImageView newPassWordFirstDeleteBtn;

  @NonNull
  public final TextView newPassWordFirstTitle;

  @NonNull
  public final EditText newPassWordSecond;

  @NonNull
  public final AppCompatImageView newPassWordSecondDeleteBtn;

  @NonNull
  public final TextView newPassWordSecondTitle;

  @NonNull
  public final EditText nowPassWord;

  @NonNull
  public final AppCompatImageView nowPassWordDeleteBtn;

  @NonNull
  public final TextView nowPassWordTitle;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * Views are matched to fields only by position in this parameter list. Several parameters share
   * a type: three EditText, three AppCompatImageView and four TextView. A subclass that swaps two
   * of them still compiles but binds the wrong widget to a field.
   */
  protected FragmentSettingPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginSdkLoadingView loginSdkLoading, LinearLayout mismatchPassWord,
      TextView mismatchPassWordDetail, EditText newPassWordFirst,
      AppCompatImageView newPassWordFirstDeleteBtn, TextView newPassWordFirstTitle,
      EditText newPassWordSecond, AppCompatImageView newPassWordSecondDeleteBtn,
      TextView newPassWordSecondTitle, EditText nowPassWord,
      AppCompatImageView nowPassWordDeleteBtn, TextView nowPassWordTitle, CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginSdkLoading = loginSdkLoading;
    this.mismatchPassWord = mismatchPassWord;
    this.mismatchPassWordDetail = mismatchPassWordDetail;
    this.newPassWordFirst = newPassWordFirst;
    this.newPassWordFirstDeleteBtn = newPassWordFirstDeleteBtn;
    this.newPassWordFirstTitle = newPassWordFirstTitle;
    this.newPassWordSecond = newPassWordSecond;
    this.newPassWordSecondDeleteBtn = newPassWordSecondDeleteBtn;
    this.newPassWordSecondTitle = newPassWordSecondTitle;
    this.nowPassWord = nowPassWord;
    this.nowPassWordDeleteBtn = nowPassWordDeleteBtn;
    this.nowPassWordTitle = nowPassWordTitle;
    this.toolBar = toolBar;
  }

  /**
   * Takes the component from DataBindingUtil.getDefaultComponent() and forwards to the
   * four-argument overload. With attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static FragmentSettingPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path of this class produces the same view
    // tree.
    return ViewDataBinding.<FragmentSettingPassWordBinding>inflateInternal(inflater, R.layout.fragment_setting_pass_word, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload. That overload inflates
    // with a null parent and attachToRoot false, so no parent layout parameters apply and the
    // caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingPassWordBinding>inflateInternal(inflater, R.layout.fragment_setting_pass_word, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view must be the
   * root of fragment_setting_pass_word for the lookup by that layout id to apply.
   */
  public static FragmentSettingPassWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingPassWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library bind returns the base ViewDataBinding type.
    return (FragmentSettingPassWordBinding)bind(component, view, R.layout.fragment_setting_pass_word);
  }
}
