/*
 * Typed handle for the live title layout, exposing two text views, episodeTitle and
 * liveStreamingPeriod. Each inflate overload ends in inflateInternal with
 * list_item_video_top_live_title, and each bind overload ends in ViewDataBinding.bind for that
 * layout. The shorter forms fill in DataBindingUtil.getDefaultComponent(). The two views arrive
 * through the protected constructor and stay fixed in final fields.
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

public abstract class ListItemVideoTopLiveTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatTextView liveStreamingPeriod;

  /**
   * Both view parameters are AppCompatTextView, so passing them in the wrong order compiles and
   * silently swaps the fields.
   */
  protected ListItemVideoTopLiveTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView episodeTitle, AppCompatTextView liveStreamingPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeTitle = episodeTitle;
    this.liveStreamingPeriod = liveStreamingPeriod;
  }

  @NonNull
  public static ListItemVideoTopLiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoTopLiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses its layout
    // parameters.
    return ViewDataBinding.<ListItemVideoTopLiveTitleBinding>inflateInternal(inflater, R.layout.list_item_video_top_live_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopLiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoTopLiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view comes back unattached.
    return ViewDataBinding.<ListItemVideoTopLiveTitleBinding>inflateInternal(inflater, R.layout.list_item_video_top_live_title, null, false, component);
  }

  public static ListItemVideoTopLiveTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   */
  @Deprecated
  public static ListItemVideoTopLiveTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the library which binding to build for view; the result is cast to this
    // type.
    return (ListItemVideoTopLiveTitleBinding)bind(component, view, R.layout.list_item_video_top_live_title);
  }
}
