/*
 * Holds typed references to the views of the video controller layout, whose root is a FrameLayout.
 * Both inflate overloads end in bind, which looks up sixteen required ids in a fixed order and
 * stops at the first one that is missing. Two of the found views, the ad controller area and the
 * loading view, are passed to their own binding types' bind, and the resulting nested objects are
 * stored in place of the raw views. An instance never changes after construction and only points
 * into the hierarchy it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewOlympicVodVideoControllerBinding implements ViewBinding {
  /**
   * The view that bind received, cast to FrameLayout; getRoot hands it out so the caller can place
   * the whole controller in a view tree.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the view found under ad_controller_area, not the view itself; that
   * area's children are reached through this object.
   */
  @NonNull
  public final ViewOlympicVodAdControllerBinding adControllerArea;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout controllerArea;

  @NonNull
  public final AppCompatImageView forward;

  /**
   * Also a nested binding, created from the view found under the loading id.
   */
  @NonNull
  public final ViewVideoLoadingBinding loading;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatImageView quality;

  @NonNull
  public final AppCompatImageView resize;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatImageView speed;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Declared as a plain View, so a view of any class under touch_area satisfies the lookup without
   * a narrower cast.
   */
  @NonNull
  public final View touchArea;

  @NonNull
  public final ConstraintLayout videoControllerArea;

  @NonNull
  public final AppCompatTextView videoPosition;

  @NonNull
  public final AppCompatTextView videoTime;

  @NonNull
  public final AppCompatTextView videoTimeSeparator;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores references.
   */
  private ViewOlympicVodVideoControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewOlympicVodAdControllerBinding adControllerArea,
      @NonNull AppCompatImageView back, @NonNull FrameLayout controllerArea,
      @NonNull AppCompatImageView forward, @NonNull ViewVideoLoadingBinding loading,
      @NonNull AppCompatImageView playPause, @NonNull AppCompatImageView quality,
      @NonNull AppCompatImageView resize, @NonNull AppCompatImageView share,
      @NonNull AppCompatImageView speed, @NonNull AppCompatTextView title,
      @NonNull View touchArea, @NonNull ConstraintLayout videoControllerArea,
      @NonNull AppCompatTextView videoPosition, @NonNull AppCompatTextView videoTime,
      @NonNull AppCompatTextView videoTimeSeparator) {
    this.rootView = rootView;
    this.adControllerArea = adControllerArea;
    this.back = back;
    this.controllerArea = controllerArea;
    this.forward = forward;
    this.loading = loading;
    this.playPause = playPause;
    this.quality = quality;
    this.resize = resize;
    this.share = share;
    this.speed = speed;
    this.title = title;
    this.touchArea = touchArea;
    this.videoControllerArea = videoControllerArea;
    this.videoPosition = videoPosition;
    this.videoTime = videoTime;
    this.videoTimeSeparator = videoTimeSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOlympicVodVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOlympicVodVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent.
    // Attaching happens afterwards by hand, so parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_olympic_vod_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout lacking a required id fails
    // here, before any caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static ViewOlympicVodVideoControllerBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it still holds the id that was not
    // found.
    int id;
    // Any break jumps past the return to the throw below; reaching the return means all sixteen
    // lookups found a view.
    missingId: {
      id = R.id.ad_controller_area;
      View adControllerArea = ViewBindings.findChildViewById(rootView, id);
      if (adControllerArea == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a real view.
      ViewOlympicVodAdControllerBinding binding_adControllerArea = ViewOlympicVodAdControllerBinding.bind(adControllerArea);

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.controller_area;
      FrameLayout controllerArea = ViewBindings.findChildViewById(rootView, id);
      if (controllerArea == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ViewVideoLoadingBinding binding_loading = ViewVideoLoadingBinding.bind(loading);

      id = R.id.play_pause;
      AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touch_area;
      View touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      id = R.id.video_controller_area;
      ConstraintLayout videoControllerArea = ViewBindings.findChildViewById(rootView, id);
      if (videoControllerArea == null) {
        break missingId;
      }

      id = R.id.video_position;
      AppCompatTextView videoPosition = ViewBindings.findChildViewById(rootView, id);
      if (videoPosition == null) {
        break missingId;
      }

      id = R.id.video_time;
      AppCompatTextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.video_time_separator;
      AppCompatTextView videoTimeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeSeparator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root class makes this throw
      // ClassCastException instead of returning.
      return new ViewOlympicVodVideoControllerBinding((FrameLayout) rootView, binding_adControllerArea,
          back, controllerArea, forward, binding_loading, playPause, quality, resize, share, speed,
          title, touchArea, videoControllerArea, videoPosition, videoTime, videoTimeSeparator);
    }
    // Converts the numeric id to its resource name, so a layout without the back view produces a
    // message ending in id/back rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides which id is reported: with both back and title absent, only back
    // appears, because its check comes first and the method stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
