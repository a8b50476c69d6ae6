/*
 * Holds typed references to the two views of the series-details top-actor list item: a
 * LinearLayoutCompat container and a RecyclerView for the actors. Static factories inflate
 * R.layout.list_item_series_details_top_actor_list through ViewDataBinding.inflateInternal or bind
 * to an existing view through ViewDataBinding.bind with the same id. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and the data binding library picks the concrete
 * subclass from the layout id.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

/**
 * Abstract base; the fields are filled only through the protected constructor by a concrete
 * subclass.
 */
public abstract class ListItemSeriesDetailsTopActorListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat actorLayout;

  @NonNull
  public final RecyclerView actorRecycler;

  /**
   * actorLayout comes before actorRecycler; the views are passed by position, so swapping them
   * changes which field gets which view.
   */
  protected ListItemSeriesDetailsTopActorListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat actorLayout, RecyclerView actorRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorLayout = actorLayout;
    this.actorRecycler = actorRecycler;
  }

  @NonNull
  public static ListItemSeriesDetailsTopActorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopActorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ListItemSeriesDetailsTopActorListBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_actor_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSeriesDetailsTopActorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopActorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, leaving placement to the caller.
    return ViewDataBinding.<ListItemSeriesDetailsTopActorListBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_actor_list, null, false, component);
  }

  public static ListItemSeriesDetailsTopActorListBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeriesDetailsTopActorListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by this layout id and narrows the result to this type.
    return (ListItemSeriesDetailsTopActorListBinding)bind(component, view, R.layout.list_item_series_details_top_actor_list);
  }
}
