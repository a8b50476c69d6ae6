/*
 * Typed handle for the recommend header layout, whose one named view is the text view headerText.
 * Callers reach it through inflate, which builds list_item_video_top_recommend_header with
 * inflateInternal, or through bind, which wraps an existing view of that layout. Overloads lacking
 * a component use DataBindingUtil.getDefaultComponent(). The view is passed in once through the
 * protected constructor.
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

public abstract class ListItemVideoTopRecommendHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerText;

  /**
   * _localFieldCount is forwarded so the base class can size its table of observed fields.
   */
  protected ListItemVideoTopRecommendHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static ListItemVideoTopRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoTopRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ListItemVideoTopRecommendHeaderBinding>inflateInternal(inflater, R.layout.list_item_video_top_recommend_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoTopRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and returned detached.
    return ViewDataBinding.<ListItemVideoTopRecommendHeaderBinding>inflateInternal(inflater, R.layout.list_item_video_top_recommend_header, null, false, component);
  }

  public static ListItemVideoTopRecommendHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   */
  @Deprecated
  public static ListItemVideoTopRecommendHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding for view from the layout ID, and the cast narrows it to this
    // type.
    return (ListItemVideoTopRecommendHeaderBinding)bind(component, view, R.layout.list_item_video_top_recommend_header);
  }
}
