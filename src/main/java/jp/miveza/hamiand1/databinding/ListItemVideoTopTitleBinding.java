/*
 * Gives typed access to the two text views of the video top title item layout, one for the episode
 * title and one for the series title. The inflate overloads create a new view tree from
 * list_item_video_top_title, and the bind overloads wrap an existing one. Every path goes through
 * ViewDataBinding, which hands the located views to the protected constructor. Overloads lacking a
 * component argument use DataBindingUtil's default component.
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

public abstract class ListItemVideoTopTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatTextView seriesTitle;

  /**
   * Both fields are final and assigned only here, so a binding never switches to other views.
   */
  protected ListItemVideoTopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView episodeTitle, AppCompatTextView seriesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeTitle = episodeTitle;
    this.seriesTitle = seriesTitle;
  }

  @NonNull
  public static ListItemVideoTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets root supply the layout params while leaving
    // attachment to the caller.
    return ViewDataBinding.<ListItemVideoTopTitleBinding>inflateInternal(inflater, R.layout.list_item_video_top_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoTopTitleBinding>inflateInternal(inflater, R.layout.list_item_video_top_title, null, false, component);
  }

  public static ListItemVideoTopTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoTopTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of list_item_video_top_title. The layout id tells
    // ViewDataBinding which binding class to build for it.
    return (ListItemVideoTopTitleBinding)bind(component, view, R.layout.list_item_video_top_title);
  }
}
