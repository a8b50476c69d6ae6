/*
 * Binding for the topic header item layout, which exposes no child views as fields. Its role is to
 * inflate list_item_video_top_topic_header, or attach to a view built from it, through the data
 * binding machinery. The static factories mirror the other item bindings. Component-less overloads
 * pass DataBindingUtil's default component, and every path ends in ViewDataBinding with this
 * layout id.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemVideoTopTopicHeaderBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout names no child views with ids; only the root is
   * held, by the base class.
   */
  protected ListItemVideoTopTopicHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemVideoTopTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoTopTopicHeaderBinding>inflateInternal(inflater, R.layout.list_item_video_top_topic_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is a detached inflate, so the caller must add the returned root to a parent itself.
    return ViewDataBinding.<ListItemVideoTopTopicHeaderBinding>inflateInternal(inflater, R.layout.list_item_video_top_topic_header, null, false, component);
  }

  public static ListItemVideoTopTopicHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoTopTopicHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemVideoTopTopicHeaderBinding)bind(component, view, R.layout.list_item_video_top_topic_header);
  }
}
