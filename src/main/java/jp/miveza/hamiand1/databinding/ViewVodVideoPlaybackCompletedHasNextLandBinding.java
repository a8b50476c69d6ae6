/*
 * Exposes the root ConstraintLayout and twenty child views of layout
 * view_vod_video_playback_completed_has_next_land as public final fields. A subclass fills them
 * once through the protected constructor. Callers get an instance in one of two ways: by inflating
 * the layout through the static inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with this layout id, or by wrapping an already inflated view
 * through bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so each path
 * does its real work in one place.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class ViewVodVideoPlaybackCompletedHasNextLandBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView close;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout completedHasNextLandLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView countDownPrefix;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView countDownRemaining;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView countDownSuffix;

  @NonNull
  public final android.view.View dimBg;

  @NonNull
  public final android.view.View episodeTitleFrame;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView favorite;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView favoriteLabel;

  @NonNull
  public final android.view.View goToNextEpisode;

  @NonNull
  public final android.widget.FrameLayout goToNextEpisodeMask;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView goToSeries;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView goToSeriesBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView good;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView goodCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView nextEpisodeImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nextEpisodeText;

  /**
   * This is the one RecyclerView in the layout. Nothing in this class sets its adapter or layout
   * manager, so callers must do that before it shows items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView otherEpisodesRecycler;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView seriesTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView share;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView shareLabel;

  /**
   * The view parameters come in the same order as the fields, so a subclass must pass each view in
   * exactly this sequence. Since several parameters share a type, a swapped pair of same-typed
   * views would compile and bind the wrong widgets. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ViewVodVideoPlaybackCompletedHasNextLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView close,
      ConstraintLayout completedHasNextLandLayout, AppCompatTextView countDownPrefix,
      AppCompatTextView countDownRemaining, AppCompatTextView countDownSuffix, View dimBg,
      View episodeTitleFrame, AppCompatImageView favorite, AppCompatTextView favoriteLabel,
      View goToNextEpisode, FrameLayout goToNextEpisodeMask, AppCompatTextView goToSeries,
      AppCompatTextView goToSeriesBg, AppCompatImageView good, AppCompatTextView goodCount,
      AppCompatImageView nextEpisodeImage, AppCompatTextView nextEpisodeText,
      RecyclerView otherEpisodesRecycler, AppCompatTextView seriesTitle, AppCompatImageView share,
      AppCompatTextView shareLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.completedHasNextLandLayout = completedHasNextLandLayout;
    this.countDownPrefix = countDownPrefix;
    this.countDownRemaining = countDownRemaining;
    this.countDownSuffix = countDownSuffix;
    this.dimBg = dimBg;
    this.episodeTitleFrame = episodeTitleFrame;
    this.favorite = favorite;
    this.favoriteLabel = favoriteLabel;
    this.goToNextEpisode = goToNextEpisode;
    this.goToNextEpisodeMask = goToNextEpisodeMask;
    this.goToSeries = goToSeries;
    this.goToSeriesBg = goToSeriesBg;
    this.good = good;
    this.goodCount = goodCount;
    this.nextEpisodeImage = nextEpisodeImage;
    this.nextEpisodeText = nextEpisodeText;
    this.otherEpisodesRecycler = otherEpisodesRecycler;
    this.seriesTitle = seriesTitle;
    this.share = share;
    this.shareLabel = shareLabel;
  }

  /**
   * Passes the default component. When root is not null it supplies layout params for the inflated
   * root, and attachToRoot decides whether the new view is also added to it.
   */
  @NonNull
  public static ViewVodVideoPlaybackCompletedHasNextLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVodVideoPlaybackCompletedHasNextLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates view_vod_video_playback_completed_has_next_land under the given parent and returns
    // the binding for the new root. The component may be null.
    return ViewDataBinding.<ViewVodVideoPlaybackCompletedHasNextLandBinding>inflateInternal(inflater, R.layout.view_vod_video_playback_completed_has_next_land, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVodVideoPlaybackCompletedHasNextLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes the default component. There is no parent, so the root's XML layout params are not
    // resolved and the returned view is unattached; the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVodVideoPlaybackCompletedHasNextLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false is what makes the one-argument inflate return a
    // detached view.
    return ViewDataBinding.<ViewVodVideoPlaybackCompletedHasNextLandBinding>inflateInternal(inflater, R.layout.view_vod_video_playback_completed_has_next_land, null, false, component);
  }

  public static ViewVodVideoPlaybackCompletedHasNextLandBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVodVideoPlaybackCompletedHasNextLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this view and layout id being of this type.
    return (ViewVodVideoPlaybackCompletedHasNextLandBinding)bind(component, view, R.layout.view_vod_video_playback_completed_has_next_land);
  }
}
