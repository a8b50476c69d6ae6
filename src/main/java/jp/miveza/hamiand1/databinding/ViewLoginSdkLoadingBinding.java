/*
 * Exposes the progress bar and its enclosing RelativeLayout from the login SDK loading layout,
 * along with static factories that inflate or bind that layout. The overloads that take no
 * component use DataBindingUtil's default component, and all inflate paths end in
 * ViewDataBinding.inflateInternal with view_login_sdk_loading. bind goes through
 * ViewDataBinding.bind with the same layout id. A subclass supplies both views through the
 * protected constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ViewLoginSdkLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingIcon;

  @NonNull
  public final RelativeLayout loadingView;

  protected ViewLoginSdkLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingIcon, RelativeLayout loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIcon = loadingIcon;
    this.loadingView = loadingView;
  }

  /**
   * No parent and no attachment, with the default component.
   */
  @NonNull
  public static ViewLoginSdkLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoginSdkLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoginSdkLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Core path: inflateInternal inflates view_login_sdk_loading and builds the binding with the
    // given component.
    return ViewDataBinding.<ViewLoginSdkLoadingBinding>inflateInternal(inflater, R.layout.view_login_sdk_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewLoginSdkLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLoginSdkLoadingBinding>inflateInternal(inflater, R.layout.view_login_sdk_loading, null, false, component);
  }

  /**
   * view must be the root of an inflated view_login_sdk_loading layout.
   */
  public static ViewLoginSdkLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoginSdkLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id yielding a ViewLoginSdkLoadingBinding.
    return (ViewLoginSdkLoadingBinding)bind(component, view, R.layout.view_login_sdk_loading);
  }
}
