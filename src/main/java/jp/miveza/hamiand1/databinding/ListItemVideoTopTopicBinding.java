/*
 * Holds typed references to the six views of the list_item_video_top_topic layout: a
 * ConstraintLayout, a thumbnail, and text for the title, description and two status labels. The
 * instances themselves come from the data binding library. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in the inherited
 * ViewDataBinding.bind with the same id. DataBindingUtil.getDefaultComponent() is used wherever no
 * component is passed. The class is abstract, so each instance is a subclass instance that locates
 * the views and passes them in.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemVideoTopTopicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView liveAvailable;

  @NonNull
  public final AppCompatTextView missedDelivery;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topicLayout;

  /**
   * Stores the located views once in final fields; _localFieldCount is the number of observable
   * fields the superclass will track.
   */
  protected ListItemVideoTopTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, AppCompatTextView liveAvailable,
      AppCompatTextView missedDelivery, ShapeableImageView thumbnail, AppCompatTextView title,
      ConstraintLayout topicLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.liveAvailable = liveAvailable;
    this.missedDelivery = missedDelivery;
    this.thumbnail = thumbnail;
    this.title = title;
    this.topicLayout = topicLayout;
  }

  @NonNull
  public static ListItemVideoTopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root also supplies layout parameters for the inflated view when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_video_top_topic, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemVideoTopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes the generic inflateInternal result come back as this type with no
    // cast.
    return ViewDataBinding.<ListItemVideoTopTopicBinding>inflateInternal(inflater, R.layout.list_item_video_top_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_video_top_topic, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemVideoTopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoTopTopicBinding>inflateInternal(inflater, R.layout.list_item_video_top_topic, null, false, component);
  }

  public static ListItemVideoTopTopicBinding bind(@NonNull View view) {
    // Falls back to the globally registered default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemVideoTopTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the view comes second here, this call resolves to the inherited static
    // ViewDataBinding.bind(Object, View, int) and not to this method. Its result is cast to this
    // type.
    return (ListItemVideoTopTopicBinding)bind(component, view, R.layout.list_item_video_top_topic);
  }
}
