package jp.miveza.hamiand1.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.feature.home.R;

public abstract class ListItemV6HomeTopicPerformersItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView performerHeartImage;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView performerImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout performerLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView performerName;

  protected ListItemV6HomeTopicPerformersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView performerHeartImage,
      com.google.android.material.imageview.ShapeableImageView performerImage,
      androidx.constraintlayout.widget.ConstraintLayout performerLayout,
      androidx.appcompat.widget.AppCompatTextView performerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.performerHeartImage = performerHeartImage;
    this.performerImage = performerImage;
    this.performerLayout = performerLayout;
    this.performerName = performerName;
  }

  @NonNull
  public static ListItemV6HomeTopicPerformersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_topic_performers_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeTopicPerformersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeTopicPerformersItemBinding>inflateInternal(inflater, R.layout.list_item_v6_home_topic_performers_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeTopicPerformersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_topic_performers_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeTopicPerformersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeTopicPerformersItemBinding>inflateInternal(inflater, R.layout.list_item_v6_home_topic_performers_item, null, false, component);
  }

  public static ListItemV6HomeTopicPerformersItemBinding bind(@NonNull View view) {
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
  public static ListItemV6HomeTopicPerformersItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeTopicPerformersItemBinding)bind(component, view, R.layout.list_item_v6_home_topic_performers_item);
  }
}
