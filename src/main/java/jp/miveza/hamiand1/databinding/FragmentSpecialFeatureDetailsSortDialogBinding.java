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

public abstract class FragmentSpecialFeatureDetailsSortDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View closeImage;

  @NonNull
  public final android.widget.FrameLayout sortLayout;

  protected FragmentSpecialFeatureDetailsSortDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View closeImage,
      android.widget.FrameLayout sortLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.sortLayout = sortLayout;
  }

  @NonNull
  public static FragmentSpecialFeatureDetailsSortDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_special_feature_details_sort_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSpecialFeatureDetailsSortDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpecialFeatureDetailsSortDialogBinding>inflateInternal(inflater, R.layout.fragment_special_feature_details_sort_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpecialFeatureDetailsSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_special_feature_details_sort_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSpecialFeatureDetailsSortDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpecialFeatureDetailsSortDialogBinding>inflateInternal(inflater, R.layout.fragment_special_feature_details_sort_dialog, null, false, component);
  }

  public static FragmentSpecialFeatureDetailsSortDialogBinding bind(@NonNull View view) {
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
  public static FragmentSpecialFeatureDetailsSortDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSpecialFeatureDetailsSortDialogBinding)bind(component, view, R.layout.fragment_special_feature_details_sort_dialog);
  }
}
