/*
 * Declares the view holder for the spike-ranking list item: five final view fields and static
 * factories for the R.layout.list_item_home_spike_ranking layout. Each short overload fills in the
 * default binding component and calls the overload that takes an explicit component. That overload
 * delegates to ViewDataBinding to build the concrete instance. Subclasses supply the views they
 * look up through the protected constructor, in its parameter order.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.ConfigurationChangeRecyclerView;

public abstract class ListItemHomeSpikeRankingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundBackThumbnailImage;

  @NonNull
  public final ImageView backgroundFrontThumbnailImage;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ConfigurationChangeRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive already cast and are assigned by position, so callers must pass them in this
   * parameter order.
   */
  protected ListItemHomeSpikeRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundBackThumbnailImage,
      ImageView backgroundFrontThumbnailImage, AppCompatTextView description,
      ConfigurationChangeRecyclerView recyclerView, AppCompatTextView title) {
    // The base class must be set up with the root before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBackThumbnailImage = backgroundBackThumbnailImage;
    this.backgroundFrontThumbnailImage = backgroundFrontThumbnailImage;
    this.description = description;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ListItemHomeSpikeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root is
    // still passed through to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeSpikeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to one layout, and the base class builds the matching
    // concrete binding for it.
    return ViewDataBinding.<ListItemHomeSpikeRankingBinding>inflateInternal(inflater, R.layout.list_item_home_spike_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeSpikeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeSpikeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ListItemHomeSpikeRankingBinding>inflateInternal(inflater, R.layout.list_item_home_spike_ranking, null, false, component);
  }

  public static ListItemHomeSpikeRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeSpikeRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding the base class returns for this view belongs to the
    // spike-ranking layout.
    return (ListItemHomeSpikeRankingBinding)bind(component, view, R.layout.list_item_home_spike_ranking);
  }
}
