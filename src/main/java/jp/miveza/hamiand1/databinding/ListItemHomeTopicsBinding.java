/*
 * Declares the topics list item: a title, a "see all" label with a separate clickable area, a
 * horizontal scroll view, and a linear layout holding three episode views (top, center and
 * bottom). Concrete bindings pass all eight views through the protected constructor, and each is
 * stored once in a final field. The static factories inflate or bind
 * R.layout.list_item_home_topics through ViewDataBinding. Each overload without a component
 * supplies DataBindingUtil's default before delegating.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.home.home.HomeHorizontalScrollView;
import jp.miveza.hamiand1.tver.ui.widgets.home.item.topicse.HomeTopicsEpisodeCustomView;

public abstract class ListItemHomeTopicsBinding extends ViewDataBinding {
  @NonNull
  public final HomeTopicsEpisodeCustomView bottomEpisode;

  @NonNull
  public final HomeTopicsEpisodeCustomView centerEpisode;

  @NonNull
  public final LinearLayout episodeLayout;

  @NonNull
  public final HomeHorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final View seeAllClickableArea;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final HomeTopicsEpisodeCustomView topEpisode;

  /**
   * The eight view arguments are assigned by position. Subclasses must follow this order exactly,
   * including passing some value for horizontalScrollView.
   */
  protected ListItemHomeTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTopicsEpisodeCustomView bottomEpisode, HomeTopicsEpisodeCustomView centerEpisode,
      LinearLayout episodeLayout, HomeHorizontalScrollView horizontalScrollView, TextView seeAll,
      View seeAllClickableArea, AppCompatTextView title, HomeTopicsEpisodeCustomView topEpisode) {
    // The base class is initialised with the root before any of the eight view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomEpisode = bottomEpisode;
    this.centerEpisode = centerEpisode;
    this.episodeLayout = episodeLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.seeAll = seeAll;
    this.seeAllClickableArea = seeAllClickableArea;
    this.title = title;
    this.topEpisode = topEpisode;
  }

  @NonNull
  public static ListItemHomeTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the new view joins root, and root is forwarded either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the base class pick the matching concrete binding when it
    // inflates.
    return ViewDataBinding.<ListItemHomeTopicsBinding>inflateInternal(inflater, R.layout.list_item_home_topics, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the caller must attach the returned root.
    return ViewDataBinding.<ListItemHomeTopicsBinding>inflateInternal(inflater, R.layout.list_item_home_topics, null, false, component);
  }

  public static ListItemHomeTopicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from the topics layout.
    return (ListItemHomeTopicsBinding)bind(component, view, R.layout.list_item_home_topics);
  }
}
