/*
 * Holds the topic-performers list item's RecyclerView and title, assigned once in the protected
 * constructor that concrete bindings call. The static inflate and bind overloads resolve
 * list_item_home_topic_performers through ViewDataBinding. Each short form substitutes
 * DataBindingUtil's default component before delegating.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeTopicPerformersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The two views are assigned by position, so subclasses must pass recyclerView first and title
   * second.
   */
  protected ListItemHomeTopicPerformersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ListItemHomeTopicPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. root is passed on in either
    // case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeTopicPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeTopicPerformersBinding>inflateInternal(inflater, R.layout.list_item_home_topic_performers, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeTopicPerformersBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload continues with a null parent and no attachment, so the caller places the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeTopicPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeTopicPerformersBinding>inflateInternal(inflater, R.layout.list_item_home_topic_performers, null, false, component);
  }

  public static ListItemHomeTopicPerformersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeTopicPerformersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base class produced a binding for the topic-performers layout for this
    // view.
    return (ListItemHomeTopicPerformersBinding)bind(component, view, R.layout.list_item_home_topic_performers);
  }
}
