/*
 * Holds typed references to the three views of the series-details top-actor item: a favorite
 * image, a name text view and a shape-clipped photo. Static factories inflate
 * R.layout.list_item_series_details_top_actor through ViewDataBinding.inflateInternal or bind to
 * an existing view through ViewDataBinding.bind with the same id. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The data binding library picks the concrete subclass
 * from the layout id.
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

/**
 * Abstract; a concrete subclass finds favorite, name and photo and passes them to the constructor.
 */
public abstract class ListItemSeriesDetailsTopActorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ShapeableImageView photo;

  /**
   * The views are matched by position, so the order favorite, name, photo must be kept.
   */
  protected ListItemSeriesDetailsTopActorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView favorite, AppCompatTextView name,
      ShapeableImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorite = favorite;
    this.name = name;
    this.photo = photo;
  }

  @NonNull
  public static ListItemSeriesDetailsTopActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ListItemSeriesDetailsTopActorBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_actor, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSeriesDetailsTopActorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the view comes back unattached.
    return ViewDataBinding.<ListItemSeriesDetailsTopActorBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_actor, null, false, component);
  }

  public static ListItemSeriesDetailsTopActorBinding bind(@NonNull View view) {
    // Supplies the default component and delegates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeriesDetailsTopActorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by this layout id and narrows the result to this type.
    return (ListItemSeriesDetailsTopActorBinding)bind(component, view, R.layout.list_item_series_details_top_actor);
  }
}
