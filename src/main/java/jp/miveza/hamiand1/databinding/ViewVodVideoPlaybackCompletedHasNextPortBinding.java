/*
 * Exposes the root ConstraintLayout and thirteen child views of layout
 * view_vod_video_playback_completed_has_next_port as public final fields, which a subclass fills
 * once through the protected constructor. The static inflate overloads create a new view tree from
 * this layout id through ViewDataBinding.inflateInternal. The bind overloads wrap a view that
 * already exists. The overloads without a component delegate to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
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

import jp.miveza.hamiand1.R;

public abstract class ViewVodVideoPlaybackCompletedHasNextPortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout completedHasNextPortLayout;

  @NonNull
  public final AppCompatTextView countDownPrefix;

  @NonNull
  public final AppCompatTextView countDownRemaining;

  @NonNull
  public final AppCompatTextView countDownSuffix;

  @NonNull
  public final AppCompatTextView deliveryDeadline;

  @NonNull
  public final View dimBg;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final View goToNextEpisode;

  @NonNull
  public final FrameLayout goToNextEpisodeMask;

  @NonNull
  public final AppCompatImageView nextEpisodeImage;

  @NonNull
  public final AppCompatTextView nextEpisodeText;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * The parameters follow the field order, not the order of ids in the layout. Many share a type,
   * so a swapped pair of text or image views would compile and silently bind the wrong widgets.
   */
  protected ViewVodVideoPlaybackCompletedHasNextPortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView close,
      ConstraintLayout completedHasNextPortLayout, AppCompatTextView countDownPrefix,
      AppCompatTextView countDownRemaining, AppCompatTextView countDownSuffix,
      AppCompatTextView deliveryDeadline, View dimBg, AppCompatTextView episodeTitle,
      View goToNextEpisode, FrameLayout goToNextEpisodeMask, AppCompatImageView nextEpisodeImage,
      AppCompatTextView nextEpisodeText, AppCompatTextView seriesTitle, AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.completedHasNextPortLayout = completedHasNextPortLayout;
    this.countDownPrefix = countDownPrefix;
    this.countDownRemaining = countDownRemaining;
    this.countDownSuffix = countDownSuffix;
    this.deliveryDeadline = deliveryDeadline;
    this.dimBg = dimBg;
    this.episodeTitle = episodeTitle;
    this.goToNextEpisode = goToNextEpisode;
    this.goToNextEpisodeMask = goToNextEpisodeMask;
    this.nextEpisodeImage = nextEpisodeImage;
    this.nextEpisodeText = nextEpisodeText;
    this.seriesTitle = seriesTitle;
    this.thumbnail = thumbnail;
  }

  /**
   * Uses the default component. A non-null root provides layout params for the inflated root, and
   * attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static ViewVodVideoPlaybackCompletedHasNextPortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVodVideoPlaybackCompletedHasNextPortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates view_vod_video_playback_completed_has_next_port and returns the binding whose root
    // is the new view. The component may be null.
    return ViewDataBinding.<ViewVodVideoPlaybackCompletedHasNextPortBinding>inflateInternal(inflater, R.layout.view_vod_video_playback_completed_has_next_port, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVodVideoPlaybackCompletedHasNextPortBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and a null parent, so the returned view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVodVideoPlaybackCompletedHasNextPortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null with false is what makes this overload return a detached root whose XML layout
    // params are not resolved against a parent.
    return ViewDataBinding.<ViewVodVideoPlaybackCompletedHasNextPortBinding>inflateInternal(inflater, R.layout.view_vod_video_playback_completed_has_next_port, null, false, component);
  }

  public static ViewVodVideoPlaybackCompletedHasNextPortBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVodVideoPlaybackCompletedHasNextPortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this view and layout id being of this type.
    return (ViewVodVideoPlaybackCompletedHasNextPortBinding)bind(component, view, R.layout.view_vod_video_playback_completed_has_next_port);
  }
}
