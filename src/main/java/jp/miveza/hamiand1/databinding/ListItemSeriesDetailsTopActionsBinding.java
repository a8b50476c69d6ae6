/*
 * Gives typed access to the eight views of the top-actions block on the series details screen: the
 * title, the broadcaster, the official site, twitter, and share with its count. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with the list_item_series_details_top_actions
 * layout. Each bind overload wraps a view already inflated from that layout. The component-free
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * component-taking overloads.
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

import jp.miveza.hamiand1.R;

public abstract class ListItemSeriesDetailsTopActionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView broadcaster;

  @NonNull
  public final AppCompatImageView officialSite;

  @NonNull
  public final AppCompatTextView officialSiteTitle;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatTextView shareCount;

  @NonNull
  public final AppCompatImageView twitter;

  @NonNull
  public final AppCompatTextView twitterTitle;

  /**
   * A subclass resolves the views and passes them here in this fixed order. The final fields are
   * assigned once and then only read. _localFieldCount is how many observable fields the base
   * class must watch.
   */
  protected ListItemSeriesDetailsTopActionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView broadcaster, AppCompatImageView officialSite,
      AppCompatTextView officialSiteTitle, AppCompatTextView seriesTitle, AppCompatImageView share,
      AppCompatTextView shareCount, AppCompatImageView twitter, AppCompatTextView twitterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcaster = broadcaster;
    this.officialSite = officialSite;
    this.officialSiteTitle = officialSiteTitle;
    this.seriesTitle = seriesTitle;
    this.share = share;
    this.shareCount = shareCount;
    this.twitter = twitter;
    this.twitterTitle = twitterTitle;
  }

  @NonNull
  public static ListItemSeriesDetailsTopActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument version with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root and still returned as this
    // binding's root; with false, root only lends layout parameters.
    return ViewDataBinding.<ListItemSeriesDetailsTopActionsBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_actions, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSeriesDetailsTopActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeriesDetailsTopActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters
    // applied to its root.
    return ViewDataBinding.<ListItemSeriesDetailsTopActionsBinding>inflateInternal(inflater, R.layout.list_item_series_details_top_actions, null, false, component);
  }

  public static ListItemSeriesDetailsTopActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeriesDetailsTopActionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a list_item_series_details_top_actions
    // hierarchy, since the base lookup is typed as ViewDataBinding.
    return (ListItemSeriesDetailsTopActionsBinding)bind(component, view, R.layout.list_item_series_details_top_actions);
  }
}
