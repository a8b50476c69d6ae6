/*
 * Declares the view references of the landscape DVR playback controller layout as public final
 * fields, plus the static entry points that produce a binding for it. Callers get an instance
 * either by inflating the layout through inflate or by attaching to an already inflated view
 * through bind. Both routes pass a binding component, using the library default when none is
 * given. The library then builds the concrete binding, which fills every field through the
 * protected constructor. Each field holds one view from the layout, except channelSwitching, which
 * holds the binding of a nested layout.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.miveza.hamiand1.R;

/**
 * A subclass must hand every view to the constructor, because the fields are final and are set
 * only there.
 */
public abstract class ViewLiveDvrPlaybackControllerLandBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backToLiveIcon;

  @NonNull
  public final ConstraintLayout backToLiveParent;

  @NonNull
  public final AppCompatTextView backToLiveText;

  /**
   * This field holds a nested binding rather than a view. A subclass may pass null here when that
   * view is missing from the tree, despite the annotation.
   */
  @NonNull
  public final ViewChannelSwitchingBinding channelSwitching;

  @NonNull
  public final ConstraintLayout close;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dimBg;

  @NonNull
  public final ConstraintLayout dvrControllerLayout;

  @NonNull
  public final AppCompatTextView dvrLabel;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatImageView favorite;

  /**
   * A Lottie animation view rather than an image view, so playback of the animation goes through
   * this field.
   */
  @NonNull
  public final LottieAnimationView favoriteAnimation;

  @NonNull
  public final ConstraintLayout favoriteFrame;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final ConstraintLayout qualityFrame;

  @NonNull
  public final AppCompatTextView qualityText;

  @NonNull
  public final AppCompatImageView resize;

  @NonNull
  public final ConstraintLayout resizeFrame;

  @NonNull
  public final AppCompatImageView rewind;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final ConstraintLayout shareFrame;

  @NonNull
  public final ConstraintLayout speedFrame;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final ConstraintLayout subtitleFrame;

  @NonNull
  public final AppCompatImageView subtitleIcon;

  /**
   * _localFieldCount is the number of observable fields the binding watches and goes straight to
   * ViewDataBinding. The remaining arguments are stored one to one in the fields of the same name,
   * in parameter order.
   */
  protected ViewLiveDvrPlaybackControllerLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backToLiveIcon, ConstraintLayout backToLiveParent,
      AppCompatTextView backToLiveText, ViewChannelSwitchingBinding channelSwitching,
      ConstraintLayout close, View dimBg, ConstraintLayout dvrControllerLayout,
      AppCompatTextView dvrLabel, AppCompatTextView episodeTitle, AppCompatImageView favorite,
      LottieAnimationView favoriteAnimation, ConstraintLayout favoriteFrame,
      AppCompatImageView forward, AppCompatImageView playPause, AppCompatTextView position,
      ConstraintLayout qualityFrame, AppCompatTextView qualityText, AppCompatImageView resize,
      ConstraintLayout resizeFrame, AppCompatImageView rewind, AppCompatImageView share,
      ConstraintLayout shareFrame, ConstraintLayout speedFrame, AppCompatTextView speedText,
      ConstraintLayout subtitleFrame, AppCompatImageView subtitleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLiveIcon = backToLiveIcon;
    this.backToLiveParent = backToLiveParent;
    this.backToLiveText = backToLiveText;
    this.channelSwitching = channelSwitching;
    this.close = close;
    this.dimBg = dimBg;
    this.dvrControllerLayout = dvrControllerLayout;
    this.dvrLabel = dvrLabel;
    this.episodeTitle = episodeTitle;
    this.favorite = favorite;
    this.favoriteAnimation = favoriteAnimation;
    this.favoriteFrame = favoriteFrame;
    this.forward = forward;
    this.playPause = playPause;
    this.position = position;
    this.qualityFrame = qualityFrame;
    this.qualityText = qualityText;
    this.resize = resize;
    this.resizeFrame = resizeFrame;
    this.rewind = rewind;
    this.share = share;
    this.shareFrame = shareFrame;
    this.speedFrame = speedFrame;
    this.speedText = speedText;
    this.subtitleFrame = subtitleFrame;
    this.subtitleIcon = subtitleIcon;
  }

  @NonNull
  public static ViewLiveDvrPlaybackControllerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set. When
    // attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewLiveDvrPlaybackControllerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and lets the library create the binding registered for
    // that id. The cast holds because that binding extends this class.
    return (ViewLiveDvrPlaybackControllerLandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_live_dvr_playback_controller_land, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveDvrPlaybackControllerLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, so the returned root
    // gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewLiveDvrPlaybackControllerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root is never attached anywhere by this call.
    return (ViewLiveDvrPlaybackControllerLandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_live_dvr_playback_controller_land, null, false, component);
  }

  public static ViewLiveDvrPlaybackControllerLandBinding bind(@NonNull View view) {
    // Binds to a view tree that is already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveDvrPlaybackControllerLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library can build the matching binding over the existing views.
    return (ViewLiveDvrPlaybackControllerLandBinding)bind(component, view, R.layout.view_live_dvr_playback_controller_land);
  }
}
