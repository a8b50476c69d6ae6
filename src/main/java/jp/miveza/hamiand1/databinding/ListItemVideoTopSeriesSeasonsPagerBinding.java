/*
 * Exposes the views of the series seasons pager list item layout as typed fields, so callers reach
 * the episode header, tab strip, pager and their containers without looking them up by id. Each
 * inflate overload builds a new view tree from list_item_video_top_series_seasons_pager, and each
 * bind overload wraps a view already inflated from it. Both routes end in ViewDataBinding, which
 * resolves the layout id to a concrete binding and hands the located views to the protected
 * constructor. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.viewpager.HeightUpdatableViewPager;

public abstract class ListItemVideoTopSeriesSeasonsPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView episodeHeader;

  @NonNull
  public final HeightUpdatableViewPager seasonPager;

  @NonNull
  public final TabLayout seasonTabLayout;

  @NonNull
  public final ConstraintLayout seriesSeasonsLayout;

  @NonNull
  public final FrameLayout tabLayoutContainer;

  /**
   * The views arrive already located, so no lookups happen here. Each field is final and set once,
   * so a binding stays tied to the one view tree it was built for.
   */
  protected ListItemVideoTopSeriesSeasonsPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView episodeHeader,
      HeightUpdatableViewPager seasonPager, TabLayout seasonTabLayout,
      ConstraintLayout seriesSeasonsLayout, FrameLayout tabLayoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeHeader = episodeHeader;
    this.seasonPager = seasonPager;
    this.seasonTabLayout = seasonTabLayout;
    this.seriesSeasonsLayout = seriesSeasonsLayout;
    this.tabLayoutContainer = tabLayoutContainer;
  }

  @NonNull
  public static ListItemVideoTopSeriesSeasonsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once. With a null root the XML
    // root's layout params are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopSeriesSeasonsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoTopSeriesSeasonsPagerBinding>inflateInternal(inflater, R.layout.list_item_video_top_series_seasons_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopSeriesSeasonsPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopSeriesSeasonsPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and its XML layout params are
    // ignored until the caller adds it to a parent.
    return ViewDataBinding.<ListItemVideoTopSeriesSeasonsPagerBinding>inflateInternal(inflater, R.layout.list_item_video_top_series_seasons_pager, null, false, component);
  }

  public static ListItemVideoTopSeriesSeasonsPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoTopSeriesSeasonsPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of list_item_video_top_series_seasons_pager. The cast
    // relies on that layout id resolving to a binding of this type.
    return (ListItemVideoTopSeriesSeasonsPagerBinding)bind(component, view, R.layout.list_item_video_top_series_seasons_pager);
  }
}
