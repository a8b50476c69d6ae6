/*
 * Declares typed handles to the views of the live playback controller layout and the static entry
 * points that create them. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * view_live_playback_controller, substituting DataBindingUtil's default component when none is
 * passed, and bind wraps a view of that layout that is already inflated. A concrete subclass
 * resolves each view and passes it to the protected constructor, which stores it in a final field.
 * Nested controllers such as adController are held as their own binding objects rather than as raw
 * views, so callers reach their children through them.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;
import jp.melrovio.streaksplayer.widget.STRAdLayout;

/**
 * Callers hold this abstract type, but every instance is a subclass that knows where each view
 * sits in the inflated tree.
 */
public abstract class ViewLivePlaybackControllerBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, not a view; its root view is reached through
   * adController.getRoot().
   */
  @NonNull
  public final ViewLiveAdPlaybackControllerBinding adController;

  @NonNull
  public final AppCompatTextView adLink;

  @NonNull
  public final ViewLiveBroadcastSuspendLayoutPortBinding broadcastSuspendLayout;

  @NonNull
  public final FrameLayout broadcastSuspendParent;

  @NonNull
  public final FrameLayout controllers;

  @NonNull
  public final ViewLiveDvrPlaybackControllerPortBinding dvrController;

  @NonNull
  public final ViewLiveDvrEndControllerLandBinding dvrEndLayout;

  @NonNull
  public final FrameLayout dvrEndParent;

  @NonNull
  public final TextView forwardCount;

  @NonNull
  public final View forwardRepeatable;

  @NonNull
  public final Guideline guidelineForwardArea;

  @NonNull
  public final Guideline guidelineRewindArea;

  @NonNull
  public final STRAdLayout imaAdLayout;

  @NonNull
  public final ViewLiveLivePlaybackControllerPortBinding liveController;

  /**
   * Unlike adController, ViewLivePlaybackControllerBindingImpl builds this by calling bind on a
   * view it found by id, so it is not registered as a contained binding.
   */
  @NonNull
  public final ViewLiveLivePausePlaybackControllerBinding livePauseLayout;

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
  public final STRSubtitleView subtitleView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final PlayerUpdateTimelineLayoutBinding timelineUpdateLayout;

  @NonNull
  public final FrameLayout timelineUpdateParent;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable slots to reserve; every
   * other argument is stored in the field of the same name.
   */
  protected ViewLivePlaybackControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewLiveAdPlaybackControllerBinding adController,
      AppCompatTextView adLink, ViewLiveBroadcastSuspendLayoutPortBinding broadcastSuspendLayout,
      FrameLayout broadcastSuspendParent, FrameLayout controllers,
      ViewLiveDvrPlaybackControllerPortBinding dvrController,
      ViewLiveDvrEndControllerLandBinding dvrEndLayout, FrameLayout dvrEndParent,
      TextView forwardCount, View forwardRepeatable, Guideline guidelineForwardArea,
      Guideline guidelineRewindArea, STRAdLayout imaAdLayout,
      ViewLiveLivePlaybackControllerPortBinding liveController,
      ViewLiveLivePausePlaybackControllerBinding livePauseLayout,
      ViewVideoLoadingBinding loadingLayout, FrameLayout loadingParent, View repeatableBg,
      LinearLayout repeatableParent, TextView rewindCount, View rewindRepeatable,
      STRSubtitleView subtitleView, SurfaceView surfaceView,
      PlayerUpdateTimelineLayoutBinding timelineUpdateLayout, FrameLayout timelineUpdateParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adController = adController;
    this.adLink = adLink;
    this.broadcastSuspendLayout = broadcastSuspendLayout;
    this.broadcastSuspendParent = broadcastSuspendParent;
    this.controllers = controllers;
    this.dvrController = dvrController;
    this.dvrEndLayout = dvrEndLayout;
    this.dvrEndParent = dvrEndParent;
    this.forwardCount = forwardCount;
    this.forwardRepeatable = forwardRepeatable;
    this.guidelineForwardArea = guidelineForwardArea;
    this.guidelineRewindArea = guidelineRewindArea;
    this.imaAdLayout = imaAdLayout;
    this.liveController = liveController;
    this.livePauseLayout = livePauseLayout;
    this.loadingLayout = loadingLayout;
    this.loadingParent = loadingParent;
    this.repeatableBg = repeatableBg;
    this.repeatableParent = repeatableParent;
    this.rewindCount = rewindCount;
    this.rewindRepeatable = rewindRepeatable;
    this.subtitleView = subtitleView;
    this.surfaceView = surfaceView;
    this.timelineUpdateLayout = timelineUpdateLayout;
    this.timelineUpdateParent = timelineUpdateParent;
  }

  /**
   * Passes no parent and no attachment, so the result is a detached tree.
   */
  @NonNull
  public static ViewLivePlaybackControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; root supplies layout params and, when attachToRoot is true,
   * becomes the parent.
   */
  @NonNull
  public static ViewLivePlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Core path: inflateInternal inflates view_live_playback_controller and builds the binding with
   * the given component.
   */
  @NonNull
  @Deprecated
  public static ViewLivePlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLivePlaybackControllerBinding>inflateInternal(inflater, R.layout.view_live_playback_controller, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ViewLivePlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLivePlaybackControllerBinding>inflateInternal(inflater, R.layout.view_live_playback_controller, null, false, component);
  }

  /**
   * view must be the root of an inflated view_live_playback_controller layout.
   */
  public static ViewLivePlaybackControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLivePlaybackControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id yielding a ViewLivePlaybackControllerBinding.
    return (ViewLivePlaybackControllerBinding)bind(component, view, R.layout.view_live_playback_controller);
  }
}
