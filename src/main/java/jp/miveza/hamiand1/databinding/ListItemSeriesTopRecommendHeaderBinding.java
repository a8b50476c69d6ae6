/*
 * Declares the data-binding holder for the list_item_series_top_recommend_header layout, exposing
 * its header AppCompatTextView. Instances are created by ViewDataBinding's inflateInternal or bind
 * keyed by this layout's id. The overloads without a component pass DataBindingUtil's default
 * component and otherwise behave like the deprecated ones.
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

public abstract class ListItemSeriesTopRecommendHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerText;

  /**
   * _localFieldCount is the number of observable fields the subclass asks the superclass to track;
   * headerText is the resolved header view.
   */
  protected ListItemSeriesTopRecommendHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static ListItemSeriesTopRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, producing a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSeriesTopRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, so attaching is handled by inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesTopRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout to inflate and the binding returned for it.
    return ViewDataBinding.<ListItemSeriesTopRecommendHeaderBinding>inflateInternal(inflater, R.layout.list_item_series_top_recommend_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesTopRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a view with no parent and no parent layout params.
    return ViewDataBinding.<ListItemSeriesTopRecommendHeaderBinding>inflateInternal(inflater, R.layout.list_item_series_top_recommend_header, null, false, component);
  }

  public static ListItemSeriesTopRecommendHeaderBinding bind(@NonNull View view) {
    // Delegates to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeriesTopRecommendHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding by this layout id; the cast relies on view having been
    // inflated from this layout.
    return (ListItemSeriesTopRecommendHeaderBinding)bind(component, view, R.layout.list_item_series_top_recommend_header);
  }
}
