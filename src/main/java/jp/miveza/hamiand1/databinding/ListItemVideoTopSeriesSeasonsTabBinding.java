/*
 * Declares the abstract data-binding type for the seasons-tab list item, which holds one text view
 * and offers static ways to create or attach a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the list_item_video_top_series_seasons_tab layout, and both
 * bind overloads end in the library's bind for that same layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The constructor is protected, so instances
 * come from the library creating a concrete subclass, not from callers.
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

public abstract class ListItemVideoTopSeriesSeasonsTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView seasonTab;

  protected ListItemVideoTopSeriesSeasonsTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView seasonTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seasonTab = seasonTab;
  }

  @NonNull
  public static ListItemVideoTopSeriesSeasonsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopSeriesSeasonsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoTopSeriesSeasonsTabBinding>inflateInternal(inflater, R.layout.list_item_video_top_series_seasons_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopSeriesSeasonsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopSeriesSeasonsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives a detached root and must add
    // it to a view hierarchy itself; layout params from a parent are not applied.
    return ViewDataBinding.<ListItemVideoTopSeriesSeasonsTabBinding>inflateInternal(inflater, R.layout.list_item_video_top_series_seasons_tab, null, false, component);
  }

  public static ListItemVideoTopSeriesSeasonsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoTopSeriesSeasonsTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding from the layout id, and the cast narrows its generic
    // ViewDataBinding result to this type.
    return (ListItemVideoTopSeriesSeasonsTabBinding)bind(component, view, R.layout.list_item_video_top_series_seasons_tab);
  }
}
