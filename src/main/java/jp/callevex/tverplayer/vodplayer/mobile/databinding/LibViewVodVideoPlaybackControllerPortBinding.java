/*
 * Binds the layout resource lib_view_vod_video_playback_controller_port to a class with one public
 * final field per view. A layout is inflated through inflate, or an existing root is wrapped
 * through bind. Either path ends in bind, which finds 27 child views by id and then builds the
 * binding with the root itself as videoControllerLayout. The first id that cannot be found stops
 * the lookups, and the NullPointerException carries that id's resource name. The class has no
 * setters, so a binding always points at the views it was built with.
 */
package jp.callevex.tverplayer.vodplayer.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jp.callevex.tverplayer.vodplayer.mobile.R;

/**
 * The constructor is private, so bind is the only way an instance is made, and it checks every
 * required view before construction.
 */
public final class LibViewVodVideoPlaybackControllerPortBinding implements ViewBinding {
  /**
   * The view handed to bind, already cast; getRoot returns it, and videoControllerLayout refers to
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MediaRouteButton from androidx mediarouter; that library shows route selection when it is
   * clicked.
   */
  @NonNull
  public final MediaRouteButton cast;

  @NonNull
  public final ConstraintLayout close;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility hides or shows all the
   * views it references together.
   */
  @NonNull
  public final Group controllerGroup;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatImageView favorite;

  /**
   * A Lottie animation view that sits in the favorite frame together with the static favorite
   * image.
   */
  @NonNull
  public final LottieAnimationView favoriteAnimation;

  @NonNull
  public final ConstraintLayout favoriteFrame;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final AppCompatImageView good;

  @NonNull
  public final LottieAnimationView goodAnimation;

  @NonNull
  public final ConstraintLayout goodFrame;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatTextView position;

  /**
   * Another Group, so a whole set of views can be hidden or shown through this one reference.
   */
  @NonNull
  public final Group positionGroup;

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
  public final AppCompatTextView separator;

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
   * Not a child view: bind fills it with the root, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout videoControllerLayout;

  /**
   * Assigns each argument as it is; bind has already made sure that none is null.
   */
  private LibViewVodVideoPlaybackControllerPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaRouteButton cast, @NonNull ConstraintLayout close, @NonNull Group controllerGroup,
      @NonNull AppCompatTextView duration, @NonNull AppCompatTextView episodeTitle,
      @NonNull AppCompatImageView favorite, @NonNull LottieAnimationView favoriteAnimation,
      @NonNull ConstraintLayout favoriteFrame, @NonNull AppCompatImageView forward,
      @NonNull AppCompatImageView good, @NonNull LottieAnimationView goodAnimation,
      @NonNull ConstraintLayout goodFrame, @NonNull AppCompatImageView playPause,
      @NonNull AppCompatTextView position, @NonNull Group positionGroup,
      @NonNull ConstraintLayout qualityFrame, @NonNull AppCompatTextView qualityText,
      @NonNull AppCompatImageView resize, @NonNull ConstraintLayout resizeFrame,
      @NonNull AppCompatImageView rewind, @NonNull AppCompatTextView separator,
      @NonNull AppCompatImageView share, @NonNull ConstraintLayout shareFrame,
      @NonNull ConstraintLayout speedFrame, @NonNull AppCompatTextView speedText,
      @NonNull ConstraintLayout subtitleFrame, @NonNull AppCompatImageView subtitleIcon,
      @NonNull ConstraintLayout videoControllerLayout) {
    this.rootView = rootView;
    this.cast = cast;
    this.close = close;
    this.controllerGroup = controllerGroup;
    this.duration = duration;
    this.episodeTitle = episodeTitle;
    this.favorite = favorite;
    this.favoriteAnimation = favoriteAnimation;
    this.favoriteFrame = favoriteFrame;
    this.forward = forward;
    this.good = good;
    this.goodAnimation = goodAnimation;
    this.goodFrame = goodFrame;
    this.playPause = playPause;
    this.position = position;
    this.positionGroup = positionGroup;
    this.qualityFrame = qualityFrame;
    this.qualityText = qualityText;
    this.resize = resize;
    this.resizeFrame = resizeFrame;
    this.rewind = rewind;
    this.separator = separator;
    this.share = share;
    this.shareFrame = shareFrame;
    this.speedFrame = speedFrame;
    this.speedText = speedText;
    this.subtitleFrame = subtitleFrame;
    this.subtitleIcon = subtitleIcon;
    this.videoControllerLayout = videoControllerLayout;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, since bind has already cast the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_* attributes in the XML get no LayoutParams
   * until the view is added to a container.
   */
  @NonNull
  public static LibViewVodVideoPlaybackControllerPortBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the addView call below would fail
   * on a null parent.
   */
  @NonNull
  public static LibViewVodVideoPlaybackControllerPortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the inflated root and not parent, which is
    // the view bind must search.
    View root = inflater.inflate(R.layout.lib_view_vod_video_playback_controller_port, parent, false);
    if (attachToParent) {
      // The LayoutParams were already made from parent during inflation, so adding the view here
      // matches inflating directly into parent.
      parent.addView(root);
    }
    // This may still throw if the inflated layout is missing a required id.
    return bind(root);
  }

  /**
   * Fails with a NullPointerException if any of the 27 ids is absent, and with a
   * ClassCastException if rootView or a found view has another type.
   */
  @NonNull
  public static LibViewVodVideoPlaybackControllerPortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block used as a jump target: every failed lookup breaks out with id left on the id
    // that failed.
    missingId: {
      // Assigning id first lets the code after the block report exactly which lookup came back
      // null.
      id = R.id.cast;
      // findChildViewById searches only below rootView, so the root's own id cannot satisfy a
      // lookup.
      MediaRouteButton cast = ViewBindings.findChildViewById(rootView, id);
      // Order matters for the error: if both close and speed_text are absent, only close is
      // reported, because it is checked earlier.
      if (cast == null) {
        break missingId;
      }

      id = R.id.close;
      ConstraintLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.controller_group;
      Group controllerGroup = ViewBindings.findChildViewById(rootView, id);
      if (controllerGroup == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.episode_title;
      AppCompatTextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_animation;
      LottieAnimationView favoriteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAnimation == null) {
        break missingId;
      }

      id = R.id.favoriteFrame;
      ConstraintLayout favoriteFrame = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFrame == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.good;
      AppCompatImageView good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.good_animation;
      LottieAnimationView goodAnimation = ViewBindings.findChildViewById(rootView, id);
      if (goodAnimation == null) {
        break missingId;
      }

      id = R.id.goodFrame;
      ConstraintLayout goodFrame = ViewBindings.findChildViewById(rootView, id);
      if (goodFrame == null) {
        break missingId;
      }

      id = R.id.play_pause;
      AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_group;
      Group positionGroup = ViewBindings.findChildViewById(rootView, id);
      if (positionGroup == null) {
        break missingId;
      }

      id = R.id.qualityFrame;
      ConstraintLayout qualityFrame = ViewBindings.findChildViewById(rootView, id);
      if (qualityFrame == null) {
        break missingId;
      }

      id = R.id.quality_text;
      AppCompatTextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.resize;
      AppCompatImageView resize = ViewBindings.findChildViewById(rootView, id);
      if (resize == null) {
        break missingId;
      }

      id = R.id.resizeFrame;
      ConstraintLayout resizeFrame = ViewBindings.findChildViewById(rootView, id);
      if (resizeFrame == null) {
        break missingId;
      }

      id = R.id.rewind;
      AppCompatImageView rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.separator;
      AppCompatTextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareFrame;
      ConstraintLayout shareFrame = ViewBindings.findChildViewById(rootView, id);
      if (shareFrame == null) {
        break missingId;
      }

      id = R.id.speedFrame;
      ConstraintLayout speedFrame = ViewBindings.findChildViewById(rootView, id);
      if (speedFrame == null) {
        break missingId;
      }

      id = R.id.speed_text;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.subtitleFrame;
      ConstraintLayout subtitleFrame = ViewBindings.findChildViewById(rootView, id);
      if (subtitleFrame == null) {
        break missingId;
      }

      id = R.id.subtitle_icon;
      AppCompatImageView subtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIcon == null) {
        break missingId;
      }

      // The root fills this field directly, which is why it has no id lookup or null check.
      ConstraintLayout videoControllerLayout = (ConstraintLayout) rootView;

      // Reached only when every lookup succeeded, so the binding is never partly filled.
      return new LibViewVodVideoPlaybackControllerPortBinding((ConstraintLayout) rootView, cast,
          close, controllerGroup, duration, episodeTitle, favorite, favoriteAnimation,
          favoriteFrame, forward, good, goodAnimation, goodFrame, playPause, position,
          positionGroup, qualityFrame, qualityText, resize, resizeFrame, rewind, separator, share,
          shareFrame, speedFrame, speedText, subtitleFrame, subtitleIcon, videoControllerLayout);
    }
    // The id is turned into its package:type/entry name, so the message shows an entry such as
    // id/rewind rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the non-null
    // contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
