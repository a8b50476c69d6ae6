/*
 * Holds the four views of one performer cell in the topic-performers list: a heart image, a
 * portrait, the name text and the enclosing layout. A concrete subclass fills them once through
 * the protected constructor. The static factories pass
 * R.layout.list_item_home_topic_performers_item to ViewDataBinding. Each overload without a
 * component uses DataBindingUtil's default before reaching the deprecated form that takes it.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeTopicPerformersItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView performerHeartImage;

  @NonNull
  public final ShapeableImageView performerImage;

  @NonNull
  public final ConstraintLayout performerLayout;

  @NonNull
  public final AppCompatTextView performerName;

  /**
   * Arguments are stored positionally. A subclass must pass the heart image, the portrait, the
   * layout and the name in this exact order, or a field ends up holding the wrong view.
   */
  protected ListItemHomeTopicPerformersItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView performerHeartImage,
      ShapeableImageView performerImage, ConstraintLayout performerLayout,
      AppCompatTextView performerName) {
    // The base constructor must run first, so the root is registered before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.performerHeartImage = performerHeartImage;
    this.performerImage = performerImage;
    this.performerLayout = performerLayout;
    this.performerName = performerName;
  }

  @NonNull
  public static ListItemHomeTopicPerformersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is forwarded even when attachToRoot is false, so the parent can still shape the item's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeTopicPerformersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class resolves the layout id to the matching concrete binding and inflates it in
    // one step.
    return ViewDataBinding.<ListItemHomeTopicPerformersItemBinding>inflateInternal(inflater, R.layout.list_item_home_topic_performers_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeTopicPerformersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeTopicPerformersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root stays detached until the
    // caller adds it.
    return ViewDataBinding.<ListItemHomeTopicPerformersItemBinding>inflateInternal(inflater, R.layout.list_item_home_topic_performers_item, null, false, component);
  }

  public static ListItemHomeTopicPerformersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeTopicPerformersItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class's result. This works only when the view was inflated from the
    // performer-cell layout.
    return (ListItemHomeTopicPerformersItemBinding)bind(component, view, R.layout.list_item_home_topic_performers_item);
  }
}
