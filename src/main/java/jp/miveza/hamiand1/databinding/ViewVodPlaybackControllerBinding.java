/*
 * Binds the VOD playback controller layout, a FrameLayout root with plain children and three
 * included layouts. bind looks up each child by id in a fixed order. For the ad_controller,
 * loading_layout and video_controller includes it hands the found view to that layout's own bind,
 * so the result nests ViewVodAdPlaybackControllerBinding, ViewVideoLoadingBinding and
 * ViewVodVideoPlaybackControllerPortBinding objects. The first missing id, at either level, ends
 * binding with a NullPointerException. The root is cast only when the result is built.
 */
package jp.miveza.hamiand1.databinding;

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

import jp.miveza.hamiand1.R;

public final class ViewVodPlaybackControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included ad controller; its views are reached through this field rather
   * than directly.
   */
  @NonNull
  public final ViewVodAdPlaybackControllerBinding adController;

  @NonNull
  public final FrameLayout clickableArea;

  @NonNull
  public final FrameLayout controllers;

  @NonNull
  public final TextView forwardCount;

  @NonNull
  public final View forwardRepeatable;

  @NonNull
  public final Guideline guidelineForwardArea;

  @NonNull
  public final Guideline guidelineRewindArea;

  @NonNull
  public final ViewVideoLoadingBinding loadingLayout;

  @NonNull
  public final FrameLayout loadingParent;

  @NonNull
  public final View repeatableBg;

  @NonNull
  public final LinearLayout repeatableParent;

  @NonNull
  public final TextView rewindCount;

  @NonNull
  public final View rewindRepeatable;

  @NonNull
  public final ViewVodVideoPlaybackControllerPortBinding videoController;

  private ViewVodPlaybackControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewVodAdPlaybackControllerBinding adController,
      @NonNull FrameLayout clickableArea, @NonNull FrameLayout controllers,
      @NonNull TextView forwardCount, @NonNull View forwardRepeatable,
      @NonNull Guideline guidelineForwardArea, @NonNull Guideline guidelineRewindArea,
      @NonNull ViewVideoLoadingBinding loadingLayout, @NonNull FrameLayout loadingParent,
      @NonNull View repeatableBg, @NonNull LinearLayout repeatableParent,
      @NonNull TextView rewindCount, @NonNull View rewindRepeatable,
      @NonNull ViewVodVideoPlaybackControllerPortBinding videoController) {
    this.rootView = rootView;
    this.adController = adController;
    this.clickableArea = clickableArea;
    this.controllers = controllers;
    this.forwardCount = forwardCount;
    this.forwardRepeatable = forwardRepeatable;
    this.guidelineForwardArea = guidelineForwardArea;
    this.guidelineRewindArea = guidelineRewindArea;
    this.loadingLayout = loadingLayout;
    this.loadingParent = loadingParent;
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
  public static ViewVodPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVodPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root while the parent is still used to
    // resolve layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_vod_playback_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVodPlaybackControllerBinding bind(@NonNull View rootView) {
    // id holds the id being searched, so a break reports the first missing child. A failure inside
    // a nested bind is thrown by that call with its own id instead.
    int id;
    missingId: {
      id = R.id.ad_controller;
      View adController = ViewBindings.findChildViewById(rootView, id);
      if (adController == null) {
        break missingId;
      }
      // Delegates at once, so a missing child inside the ad controller throws before
      // clickable_area and later ids are checked. ViewVodAdPlaybackControllerBinding.bind also
      // casts this view to ConstraintLayout.
      ViewVodAdPlaybackControllerBinding binding_adController = ViewVodAdPlaybackControllerBinding.bind(adController);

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

      id = R.id.guideline_forward_area;
      // Guideline views are looked up like any other child and must be present too.
      Guideline guidelineForwardArea = ViewBindings.findChildViewById(rootView, id);
      if (guidelineForwardArea == null) {
        break missingId;
      }

      id = R.id.guideline_rewind_area;
      Guideline guidelineRewindArea = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRewindArea == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The included loading view is bound by ViewVideoLoadingBinding.bind before loading_parent
      // is searched.
      ViewVideoLoadingBinding binding_loadingLayout = ViewVideoLoadingBinding.bind(loadingLayout);

      id = R.id.loading_parent;
      FrameLayout loadingParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingParent == null) {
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
      // This is the last lookup and nested bind; nothing is constructed until it succeeds.
      ViewVodVideoPlaybackControllerPortBinding binding_videoController = ViewVodVideoPlaybackControllerPortBinding.bind(videoController);

      // The FrameLayout cast happens only here. A root of another class therefore passes all the
      // lookups and then throws ClassCastException, unlike the ConstraintLayout bindings above,
      // which cast first.
      return new ViewVodPlaybackControllerBinding((FrameLayout) rootView, binding_adController,
          clickableArea, controllers, forwardCount, forwardRepeatable, guidelineForwardArea,
          guidelineRewindArea, binding_loadingLayout, loadingParent, repeatableBg, repeatableParent,
          rewindCount, rewindRepeatable, binding_videoController);
    }
    // Worked case: if only repeatable_bg is absent, the earlier children and nested bindings are
    // already created, the break leaves id at repeatable_bg, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
