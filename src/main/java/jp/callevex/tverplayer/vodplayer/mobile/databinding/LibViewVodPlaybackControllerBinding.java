/*
 * Binds the lib_view_vod_playback_controller layout, whose root FrameLayout holds thirteen
 * required children found by id. Two of them, ad_controller and video_controller, are wrapped in
 * their own bindings, LibViewVodAdPlaybackControllerBinding and
 * LibViewVodVideoPlaybackControllerPortBinding, whose bind calls run in the middle of the lookup
 * sequence. FragmentPlayerBinding.bind calls this bind on its playback_controller child, so the
 * first missing view found along this chain ends every enclosing bind.
 */
package jp.callevex.tverplayer.vodplayer.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.callevex.tverplayer.vodplayer.mobile.R;

public final class LibViewVodPlaybackControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding, not a view; its getRoot is the ad_controller view found in bind, and
   * its own children were checked when it was built.
   */
  @NonNull
  public final LibViewVodAdPlaybackControllerBinding adController;

  @NonNull
  public final FrameLayout clickableArea;

  @NonNull
  public final FrameLayout controllers;

  @NonNull
  public final TextView forwardCount;

  @NonNull
  public final View forwardRepeatable;

  @NonNull
  public final FrameLayout gestureArea;

  /**
   * Guidelines are looked up like any other view, so removing either one from the layout makes
   * bind throw even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guidelineForwardArea;

  @NonNull
  public final Guideline guidelineRewindArea;

  @NonNull
  public final View repeatableBg;

  @NonNull
  public final LinearLayout repeatableParent;

  @NonNull
  public final TextView rewindCount;

  @NonNull
  public final View rewindRepeatable;

  /**
   * A nested binding over the video_controller child, built by that class's own bind.
   */
  @NonNull
  public final LibViewVodVideoPlaybackControllerPortBinding videoController;

  /**
   * Stores the arguments only; bind has already rejected any null before calling this.
   */
  private LibViewVodPlaybackControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LibViewVodAdPlaybackControllerBinding adController,
      @NonNull FrameLayout clickableArea, @NonNull FrameLayout controllers,
      @NonNull TextView forwardCount, @NonNull View forwardRepeatable,
      @NonNull FrameLayout gestureArea, @NonNull Guideline guidelineForwardArea,
      @NonNull Guideline guidelineRewindArea, @NonNull View repeatableBg,
      @NonNull LinearLayout repeatableParent, @NonNull TextView rewindCount,
      @NonNull View rewindRepeatable,
      @NonNull LibViewVodVideoPlaybackControllerPortBinding videoController) {
    this.rootView = rootView;
    this.adController = adController;
    this.clickableArea = clickableArea;
    this.controllers = controllers;
    this.forwardCount = forwardCount;
    this.forwardRepeatable = forwardRepeatable;
    this.gestureArea = gestureArea;
    this.guidelineForwardArea = guidelineForwardArea;
    this.guidelineRewindArea = guidelineRewindArea;
    this.repeatableBg = repeatableBg;
    this.repeatableParent = repeatableParent;
    this.rewindCount = rewindCount;
    this.rewindRepeatable = rewindRepeatable;
    this.videoController = videoController;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibViewVodPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibViewVodPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is this layout's FrameLayout; it is then added to
    // parent by hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_view_vod_playback_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibViewVodPlaybackControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the error below.
    int id;
    missingId: {
      // ad_controller is checked first and bound at once, so a view missing inside the ad
      // controller is reported before any of this layout's later ids. For example, with both
      // shadow_top inside it and clickable_area here absent, the message names shadow_top.
      id = R.id.ad_controller;
      View adController = ViewBindings.findChildViewById(rootView, id);
      if (adController == null) {
        break missingId;
      }
      // LibViewVodAdPlaybackControllerBinding.bind casts the found view to ConstraintLayout, so
      // ad_controller must have that type in the layout.
      LibViewVodAdPlaybackControllerBinding binding_adController = LibViewVodAdPlaybackControllerBinding.bind(adController);

      id = R.id.clickable_area;
      FrameLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.controllers;
      FrameLayout controllers = ViewBindings.findChildViewById(rootView, id);
      if (controllers == null) {
        break missingId;
      }

      id = R.id.forward_count;
      TextView forwardCount = ViewBindings.findChildViewById(rootView, id);
      if (forwardCount == null) {
        break missingId;
      }

      id = R.id.forward_repeatable;
      View forwardRepeatable = ViewBindings.findChildViewById(rootView, id);
      if (forwardRepeatable == null) {
        break missingId;
      }

      id = R.id.gesture_area;
      FrameLayout gestureArea = ViewBindings.findChildViewById(rootView, id);
      if (gestureArea == null) {
        break missingId;
      }

      id = R.id.guideline_forward_area;
      Guideline guidelineForwardArea = ViewBindings.findChildViewById(rootView, id);
      if (guidelineForwardArea == null) {
        break missingId;
      }

      id = R.id.guideline_rewind_area;
      Guideline guidelineRewindArea = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRewindArea == null) {
        break missingId;
      }

      id = R.id.repeatable_bg;
      View repeatableBg = ViewBindings.findChildViewById(rootView, id);
      if (repeatableBg == null) {
        break missingId;
      }

      id = R.id.repeatable_parent;
      LinearLayout repeatableParent = ViewBindings.findChildViewById(rootView, id);
      if (repeatableParent == null) {
        break missingId;
      }

      id = R.id.rewind_count;
      TextView rewindCount = ViewBindings.findChildViewById(rootView, id);
      if (rewindCount == null) {
        break missingId;
      }

      id = R.id.rewind_repeatable;
      View rewindRepeatable = ViewBindings.findChildViewById(rootView, id);
      if (rewindRepeatable == null) {
        break missingId;
      }

      id = R.id.video_controller;
      View videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }
      // Bound last, after every other id here has been found, so its nested bind runs only when
      // all of this layout's own children are present.
      LibViewVodVideoPlaybackControllerPortBinding binding_videoController = LibViewVodVideoPlaybackControllerPortBinding.bind(videoController);

      // The root is cast to FrameLayout only here, after all lookups, so a root of another type
      // passes every check and then fails with ClassCastException.
      return new LibViewVodPlaybackControllerBinding((FrameLayout) rootView, binding_adController,
          clickableArea, controllers, forwardCount, forwardRepeatable, gestureArea,
          guidelineForwardArea, guidelineRewindArea, repeatableBg, repeatableParent, rewindCount,
          rewindRepeatable, binding_videoController);
    }
    // id holds the lookup that failed in this method; a failure thrown by the ad controller's
    // nested bind leaves through that call and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
