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

public abstract class ListItemSeriesTopTopicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView articleTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView missedDelivery;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView seriesTitle;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView thumbnail;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topicLayout;

  protected ListItemSeriesTopTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView articleTitle,
      androidx.appcompat.widget.AppCompatTextView missedDelivery,
      androidx.appcompat.widget.AppCompatTextView seriesTitle,
      com.google.android.material.imageview.ShapeableImageView thumbnail,
      androidx.constraintlayout.widget.ConstraintLayout topicLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTitle = articleTitle;
    this.missedDelivery = missedDelivery;
    this.seriesTitle = seriesTitle;
    this.thumbnail = thumbnail;
    this.topicLayout = topicLayout;
  }

  @NonNull
  public static ListItemSeriesTopTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_series_top_topic, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSeriesTopTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSeriesTopTopicBinding>inflateInternal(inflater, R.layout.list_item_series_top_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSeriesTopTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_series_top_topic, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSeriesTopTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemSeriesTopTopicBinding>inflateInternal(inflater, R.layout.list_item_series_top_topic, null, false, component);
  }

  public static ListItemSeriesTopTopicBinding bind(@NonNull View view) {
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
  public static ListItemSeriesTopTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemSeriesTopTopicBinding)bind(component, view, R.layout.list_item_series_top_topic);
  }
}
