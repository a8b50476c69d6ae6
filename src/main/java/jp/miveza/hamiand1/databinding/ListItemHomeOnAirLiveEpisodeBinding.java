/*
 * Abstract data-binding holder for list_item_home_on_air_live_episode, exposing its RecyclerView
 * and title text view. Instances come from inflate, which creates the view tree, or from bind,
 * which wraps an existing view. Both routes go through ViewDataBinding with this one layout id,
 * and a subclass supplies the located views to the protected constructor. Overloads lacking a
 * component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class ListItemHomeOnAirLiveEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only stores the two views; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ListItemHomeOnAirLiveEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * When attachToRoot is false, root is used only to compute layout params for the inflated view.
   */
  @NonNull
  public static ListItemHomeOnAirLiveEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeOnAirLiveEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<ListItemHomeOnAirLiveEpisodeBinding>inflateInternal(inflater, R.layout.list_item_home_on_air_live_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeOnAirLiveEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attach false, so the result is detached and has no parent layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ListItemHomeOnAirLiveEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeOnAirLiveEpisodeBinding>inflateInternal(inflater, R.layout.list_item_home_on_air_live_episode, null, false, component);
  }

  public static ListItemHomeOnAirLiveEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from list_item_home_on_air_live_episode.
   */
  @Deprecated
  public static ListItemHomeOnAirLiveEpisodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemHomeOnAirLiveEpisodeBinding)bind(component, view, R.layout.list_item_home_on_air_live_episode);
  }
}
