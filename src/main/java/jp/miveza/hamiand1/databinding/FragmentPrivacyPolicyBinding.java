/*
 * Declares the data-binding base type for the fragment_privacy_policy layout. It holds six view
 * fields, each set once through the constructor. Its static inflate and bind methods route through
 * ViewDataBinding, passing the default component when the caller gives none.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final LoginSdkLoadingView loginSdkLoading;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final Button skipBtn;

  @NonNull
  public final TextView termsOfUse;

  /**
   * Subclasses must pass views in this parameter order. agreeBtn and skipBtn are both Button, and
   * privacyPolicy and termsOfUse are both TextView, so a swapped pair still compiles and binds the
   * wrong view.
   */
  protected FragmentPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agreeBtn, LoginSdkLoadingView loginSdkLoading, FrameLayout parent,
      TextView privacyPolicy, Button skipBtn, TextView termsOfUse) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl passes 0 because
    // it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBtn = agreeBtn;
    this.loginSdkLoading = loginSdkLoading;
    this.parent = parent;
    this.privacyPolicy = privacyPolicy;
    this.skipBtn = skipBtn;
    this.termsOfUse = termsOfUse;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding built for that layout id.
    return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy, null, false, component);
  }

  public static FragmentPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding for the layout id; the cast narrows it to this
    // type.
    return (FragmentPrivacyPolicyBinding)bind(component, view, R.layout.fragment_privacy_policy);
  }
}
