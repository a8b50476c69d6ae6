/*
 * Declares the typed handle for the topics episode list item layout: five view references fixed at
 * construction, plus static factories that either inflate the layout or wrap a view that is
 * already inflated. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the sibling that takes one. Every path ends
 * in ViewDataBinding.inflateInternal or the three-argument bind with the same layout resource. The
 * concrete subclass below fills the fields, so callers only need to hold this abstract type.
 */
package jp.miveza.hamiand1.feature.home.databinding;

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

import jp.miveza.hamiand1.feature.home.R;

@SuppressWarnings("unchecked")
public abstract class ListItemV6HomeTopicsEpisodeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contents;

  @NonNull
  public final ShapeableImageView episodeImage;

  @NonNull
  public final AppCompatTextView missedDelivery;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topicsLayout;

  /**
   * Only a subclass can call this. It supplies views already found in the inflated tree, plus the
   * count of observable local fields that ViewDataBinding tracks for it.
   */
  protected ListItemV6HomeTopicsEpisodeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contents, ShapeableImageView episodeImage,
      AppCompatTextView missedDelivery, AppCompatTextView title, ConstraintLayout topicsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contents = contents;
    this.episodeImage = episodeImage;
    this.missedDelivery = missedDelivery;
    this.title = title;
    this.topicsLayout = topicsLayout;
  }

  @NonNull
  public static ListItemV6HomeTopicsEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemV6HomeTopicsEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to root.
    return ViewDataBinding.<ListItemV6HomeTopicsEpisodeItemBinding>inflateInternal(inflater, R.layout.list_item_v6_home_topics_episode_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeTopicsEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload but with the default component, giving a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemV6HomeTopicsEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view that carries no layout params
    // from any parent.
    return ViewDataBinding.<ListItemV6HomeTopicsEpisodeItemBinding>inflateInternal(inflater, R.layout.list_item_v6_home_topics_episode_item, null, false, component);
  }

  public static ListItemV6HomeTopicsEpisodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemV6HomeTopicsEpisodeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from list_item_v6_home_topics_episode_item,
    // because bind picks the binding class by that layout id.
    return (ListItemV6HomeTopicsEpisodeItemBinding)bind(component, view, R.layout.list_item_v6_home_topics_episode_item);
  }
}
