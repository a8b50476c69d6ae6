/*
 * Gives typed access to the three views of an actor row at the top of a video screen: a favorite
 * icon, a name and a photo. The binding is created by inflating R.layout.list_item_video_top_actor
 * or by binding an existing view. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is abstract, so a concrete
 * subclass locates the views and passes them to the constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemVideoTopActorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ShapeableImageView photo;

  /**
   * Stores the three views in final fields after ViewDataBinding records the component, root and
   * count of observed fields.
   */
  protected ListItemVideoTopActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView favorite, AppCompatTextView name, ShapeableImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorite = favorite;
    this.name = name;
    this.photo = photo;
  }

  /**
   * If attachToRoot is true, the row is added to root, which then must be non-null. If it is
   * false, root only provides layout parameters.
   */
  @NonNull
  public static ListItemVideoTopActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoTopActorBinding>inflateInternal(inflater, R.layout.list_item_video_top_actor, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row is detached and has no container-derived layout parameters
    // until the caller adds it.
    return ViewDataBinding.<ListItemVideoTopActorBinding>inflateInternal(inflater, R.layout.list_item_video_top_actor, null, false, component);
  }

  public static ListItemVideoTopActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoTopActorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding machinery select the concrete binding class; the result is
    // cast to this type.
    return (ListItemVideoTopActorBinding)bind(component, view, R.layout.list_item_video_top_actor);
  }
}
