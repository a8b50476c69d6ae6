/*
 * Binds the live video controller layout. inflate creates
 * R.layout.view_olympic_live_video_controller and passes its root to bind, and callers that
 * already hold a view tree can call bind directly. bind looks up each required child by resource
 * ID in a fixed order. It wraps the loading and video thumbnail sub-layouts in their own bindings,
 * then builds the instance through the private constructor. Every field is final and refers to a
 * view found at bind time, and getRoot returns the FrameLayout root for the caller to attach or
 * show.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;
import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;
import jp.melrovio.streaksplayer.widget.STRAdLayout;

public final class ViewOlympicLiveVideoControllerBinding implements ViewBinding {
  /**
   * The root exactly as passed to bind, cast to FrameLayout; getRoot hands out this same object,
   * not a copy, so changes to it change the bound tree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Group adControllerBackground;

  @NonNull
  public final View adControllerShadowBottom;

  @NonNull
  public final View adControllerShadowTop;

  @NonNull
  public final AppCompatTextView adLink;

  @NonNull
  public final AppCompatTextView adPr;

  @NonNull
  public final AppCompatTextView backToLive;

  @NonNull
  public final ConstraintLayout controllerArea;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final STRAdLayout imaAdLayout;

  /**
   * This is a nested binding rather than a view: bind wraps the view with ID loading through
   * ViewVideoLoadingBinding.bind, so callers reach that sub-layout's children through this object.
   */
  @NonNull
  public final ViewVideoLoadingBinding loading;

  @NonNull
  public final FrameLayout loadingParent;

  @NonNull
  public final AppCompatTextView playFromBeginning;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatImageView playWhenCompleted;

  @NonNull
  public final AppCompatImageView quality;

  @NonNull
  public final AppCompatImageView resize;

  @NonNull
  public final AppCompatImageView rewind;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatImageView speed;

  @NonNull
  public final STRSubtitleView subtitleView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final AppCompatTextView titleInController;

  @NonNull
  public final View touchArea;

  @NonNull
  public final View videoControllerBackground;

  @NonNull
  public final AppCompatTextView videoPosition;

  @NonNull
  public final AppCompatTextView videoStatusMessage;

  /**
   * Also a nested binding, whose root is the view with ID video_thumbnail in this layout;
   * ViewOlympicVideoThumbnailBinding.bind casts that root to ConstraintLayout, so the view must be
   * one.
   */
  @NonNull
  public final ViewOlympicVideoThumbnailBinding videoThumbnail;

  @NonNull
  public final ConstraintLayout videoThumbnailAlternative;

  /**
   * The constructor is private, so an instance can only come from bind, which resolves and checks
   * every argument first; the constructor itself only stores references and checks nothing.
   */
  private ViewOlympicLiveVideoControllerBinding(@NonNull FrameLayout rootView,
      @NonNull Group adControllerBackground, @NonNull View adControllerShadowBottom,
      @NonNull View adControllerShadowTop, @NonNull AppCompatTextView adLink,
      @NonNull AppCompatTextView adPr, @NonNull AppCompatTextView backToLive,
      @NonNull ConstraintLayout controllerArea, @NonNull AppCompatImageView forward,
      @NonNull STRAdLayout imaAdLayout, @NonNull ViewVideoLoadingBinding loading,
      @NonNull FrameLayout loadingParent, @NonNull AppCompatTextView playFromBeginning,
      @NonNull AppCompatImageView playPause, @NonNull AppCompatImageView playWhenCompleted,
      @NonNull AppCompatImageView quality, @NonNull AppCompatImageView resize,
      @NonNull AppCompatImageView rewind, @NonNull AppCompatImageView share,
      @NonNull AppCompatImageView speed, @NonNull STRSubtitleView subtitleView,
      @NonNull SurfaceView surfaceView, @NonNull AppCompatTextView titleInController,
      @NonNull View touchArea, @NonNull View videoControllerBackground,
      @NonNull AppCompatTextView videoPosition, @NonNull AppCompatTextView videoStatusMessage,
      @NonNull ViewOlympicVideoThumbnailBinding videoThumbnail,
      @NonNull ConstraintLayout videoThumbnailAlternative) {
    this.rootView = rootView;
    this.adControllerBackground = adControllerBackground;
    this.adControllerShadowBottom = adControllerShadowBottom;
    this.adControllerShadowTop = adControllerShadowTop;
    this.adLink = adLink;
    this.adPr = adPr;
    this.backToLive = backToLive;
    this.controllerArea = controllerArea;
    this.forward = forward;
    this.imaAdLayout = imaAdLayout;
    this.loading = loading;
    this.loadingParent = loadingParent;
    this.playFromBeginning = playFromBeginning;
    this.playPause = playPause;
    this.playWhenCompleted = playWhenCompleted;
    this.quality = quality;
    this.resize = resize;
    this.rewind = rewind;
    this.share = share;
    this.speed = speed;
    this.subtitleView = subtitleView;
    this.surfaceView = surfaceView;
    this.titleInController = titleInController;
    this.touchArea = touchArea;
    this.videoControllerBackground = videoControllerBackground;
    this.videoPosition = videoPosition;
    this.videoStatusMessage = videoStatusMessage;
    this.videoThumbnail = videoThumbnail;
    this.videoThumbnailAlternative = videoThumbnailAlternative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to apply to and
   * the view is left detached; the caller must add it somewhere and supply layout params.
   */
  @NonNull
  public static ViewOlympicLiveVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOlympicLiveVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while attaching stays under this method's control below.
    View root = inflater.inflate(R.layout.view_olympic_live_video_controller, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent is dereferenced here, so calling with
      // true and a null parent fails before bind runs.
      parent.addView(root);
    }
    // Uses the same bind as callers with an existing view tree, so both ways of getting a binding
    // go through identical checks.
    return bind(root);
  }

  /**
   * Every lookup must succeed or the method throws, so each field of the returned binding refers
   * to a view that was found. For example, if the first five IDs resolve and back_to_live does
   * not, id holds R.id.back_to_live when the block is left, and the exception names that resource.
   */
  @NonNull
  public static ViewOlympicLiveVideoControllerBinding bind(@NonNull View rootView) {
    // id keeps the resource ID of the first missing view for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return so control falls
    // through to the error path with id still set to the ID just tried. Because the lookups run in
    // a fixed order, only the first missing view is reported.
    missingId: {
      id = R.id.ad_controller_background;
      // findChildViewById searches beneath rootView, not rootView itself. Its result is cast by
      // type inference to the declared variable type, so a view of another class under this ID
      // throws ClassCastException instead of being reported as missing.
      Group adControllerBackground = ViewBindings.findChildViewById(rootView, id);
      if (adControllerBackground == null) {
        break missingId;
      }

      id = R.id.ad_controller_shadow_bottom;
      View adControllerShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (adControllerShadowBottom == null) {
        break missingId;
      }

      id = R.id.ad_controller_shadow_top;
      View adControllerShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (adControllerShadowTop == null) {
        break missingId;
      }

      id = R.id.ad_link;
      AppCompatTextView adLink = ViewBindings.findChildViewById(rootView, id);
      if (adLink == null) {
        break missingId;
      }

      id = R.id.ad_pr;
      AppCompatTextView adPr = ViewBindings.findChildViewById(rootView, id);
      if (adPr == null) {
        break missingId;
      }

      id = R.id.back_to_live;
      AppCompatTextView backToLive = ViewBindings.findChildViewById(rootView, id);
      if (backToLive == null) {
        break missingId;
      }

      id = R.id.controller_area;
      ConstraintLayout controllerArea = ViewBindings.findChildViewById(rootView, id);
      if (controllerArea == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.ima_ad_layout;
      STRAdLayout imaAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (imaAdLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading view is wrapped at once, before the later lookups, so anything
      // ViewVideoLoadingBinding.bind throws stops this method at this point.
      ViewVideoLoadingBinding binding_loading = ViewVideoLoadingBinding.bind(loading);

      id = R.id.loading_parent;
      FrameLayout loadingParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingParent == null) {
        break missingId;
      }

      id = R.id.play_from_beginning;
      AppCompatTextView playFromBeginning = ViewBindings.findChildViewById(rootView, id);
      if (playFromBeginning == null) {
        break missingId;
      }

      id = R.id.play_pause;
      AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.play_when_completed;
      AppCompatImageView playWhenCompleted = ViewBindings.findChildViewById(rootView, id);
      if (playWhenCompleted == null) {
        break missingId;
      }

      id = R.id.quality;
      AppCompatImageView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.resize;
      AppCompatImageView resize = ViewBindings.findChildViewById(rootView, id);
      if (resize == null) {
        break missingId;
      }

      id = R.id.rewind;
      AppCompatImageView rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.speed;
      AppCompatImageView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      STRSubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.title_in_controller;
      AppCompatTextView titleInController = ViewBindings.findChildViewById(rootView, id);
      if (titleInController == null) {
        break missingId;
      }

      id = R.id.touch_area;
      View touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      id = R.id.video_controller_background;
      View videoControllerBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoControllerBackground == null) {
        break missingId;
      }

      id = R.id.video_position;
      AppCompatTextView videoPosition = ViewBindings.findChildViewById(rootView, id);
      if (videoPosition == null) {
        break missingId;
      }

      id = R.id.video_status_message;
      AppCompatTextView videoStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusMessage == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      View videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }
      // ViewOlympicVideoThumbnailBinding.bind requires playback_time, start_video and
      // video_thumbnail beneath this view. That search skips the view itself, so its inner
      // video_thumbnail lookup finds the image child rather than this view, which carries the same
      // ID.
      ViewOlympicVideoThumbnailBinding binding_videoThumbnail = ViewOlympicVideoThumbnailBinding.bind(videoThumbnail);

      id = R.id.video_thumbnail_alternative;
      ConstraintLayout videoThumbnailAlternative = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailAlternative == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has passed, so a root of another class
      // fails here with ClassCastException rather than with a missing-view message.
      return new ViewOlympicLiveVideoControllerBinding((FrameLayout) rootView,
          adControllerBackground, adControllerShadowBottom, adControllerShadowTop, adLink, adPr,
          backToLive, controllerArea, forward, imaAdLayout, binding_loading, loadingParent,
          playFromBeginning, playPause, playWhenCompleted, quality, resize, rewind, share, speed,
          subtitleView, surfaceView, titleInController, touchArea, videoControllerBackground,
          videoPosition, videoStatusMessage, binding_videoThumbnail, videoThumbnailAlternative);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view by its layout ID rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
