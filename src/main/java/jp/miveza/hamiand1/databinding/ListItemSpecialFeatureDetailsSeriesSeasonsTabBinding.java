/*
 * Declares the typed handle for the season tab layout, whose one named view is the text view
 * seasonTab, plus the static ways to obtain it. Every inflate overload ends in inflateInternal
 * with this layout's ID, and both bind overloads end in ViewDataBinding.bind. The forms without a
 * component argument supply DataBindingUtil.getDefaultComponent(). A subclass hands the view in
 * through the protected constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView seasonTab;

  protected ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatTextView seasonTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seasonTab = seasonTab;
  }

  @NonNull
  public static ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding>inflateInternal(inflater, R.layout.list_item_special_feature_details_series_seasons_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false yields a detached view with no parent layout parameters applied.
    return ViewDataBinding.<ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding>inflateInternal(inflater, R.layout.list_item_special_feature_details_series_seasons_tab, null, false, component);
  }

  public static ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   */
  @Deprecated
  public static ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets the library pick the binding class to build for view, and the result is
    // cast to this type.
    return (ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding)bind(component, view, R.layout.list_item_special_feature_details_series_seasons_tab);
  }
}
