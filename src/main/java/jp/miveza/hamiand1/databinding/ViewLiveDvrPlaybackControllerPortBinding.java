/*
 * Declares the view references of the portrait DVR playback controller layout as public final
 * fields, along with the static factories that yield a binding for it. A binding comes either from
 * inflate, which creates the view tree from the layout resource, or from bind, which wraps a view
 * tree that already exists. Both routes use the library default component unless one is supplied.
 * The concrete subclass then fills every field once through the protected constructor. The field
 * list matches the landscape variant; only the layout resource differs.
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
 * The fields are final and assigned only in the constructor, so a binding's view references never
 * change after creation.
 */
public abstract class ViewLiveDvrPlaybackControllerPortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backToLiveIcon;

  @NonNull
  public final ConstraintLayout backToLiveParent;

  @NonNull
  public final AppCompatTextView backToLiveText;

  /**
   * This field holds a nested binding, not a view. Its value can be null if the subclass found no
   * such view, despite the annotation.
   */
  @NonNull
  public final ViewChannelSwitchingBinding channelSwitching;

  @NonNull
  public final ConstraintLayout close;

  /**
   * Declared as a plain View, so callers get only View methods without a cast.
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
   * A Lottie animation view, separate from the favorite image view beside it.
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
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields to watch.
   * Every other parameter is copied into the field of the same name.
   */
  protected ViewLiveDvrPlaybackControllerPortBinding(Object _bindingComponent, View _root,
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
  public static ViewLiveDvrPlaybackControllerPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which stays null unless one was
    // registered. With attachToRoot false, root only provides layout parameters for the inflated
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewLiveDvrPlaybackControllerPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type of inflateInternal. The library
    // creates the binding registered for this layout id, which is a subclass of this class.
    return (ViewLiveDvrPlaybackControllerPortBinding)ViewDataBinding.<ViewLiveDvrPlaybackControllerPortBinding>inflateInternal(inflater, R.layout.view_live_dvr_playback_controller_port, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveDvrPlaybackControllerPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewLiveDvrPlaybackControllerPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the new root gets no container layout parameters and is left detached.
    return (ViewLiveDvrPlaybackControllerPortBinding)ViewDataBinding.<ViewLiveDvrPlaybackControllerPortBinding>inflateInternal(inflater, R.layout.view_live_dvr_playback_controller_port, null, false, component);
  }

  public static ViewLiveDvrPlaybackControllerPortBinding bind(@NonNull View view) {
    // Used when the views already exist, so no inflation takes place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveDvrPlaybackControllerPortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class that matches this layout for the given
    // view.
    return (ViewLiveDvrPlaybackControllerPortBinding)bind(component, view, R.layout.view_live_dvr_playback_controller_port);
  }
}
