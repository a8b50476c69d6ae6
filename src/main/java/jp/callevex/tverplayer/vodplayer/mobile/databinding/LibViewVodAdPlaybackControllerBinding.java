/*
 * Binds the lib_view_vod_ad_playback_controller layout: the root ConstraintLayout, kept as both
 * rootView and adControllerLayout, plus eight required children found by id in a fixed order. bind
 * builds the instance only when all eight lookups succeed; otherwise it throws, naming the first
 * id that was not found. LibViewVodPlaybackControllerBinding.bind calls this on its ad_controller
 * child, so a missing view here also ends that bind and any bind that encloses it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.callevex.tverplayer.vodplayer.mobile.R;

public final class LibViewVodAdPlaybackControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout adControllerLayout;

  @NonNull
  public final AppCompatTextView adNumber;

  @NonNull
  public final ConstraintLayout close;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView pr;

  @NonNull
  public final AppCompatImageView resize;

  @NonNull
  public final ConstraintLayout resizeFrame;

  /**
   * Held as a plain View, so the layout may use any view type for this id; the same goes for
   * shadowTop.
   */
  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowTop;

  private LibViewVodAdPlaybackControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adControllerLayout, @NonNull AppCompatTextView adNumber,
      @NonNull ConstraintLayout close, @NonNull AppCompatTextView position,
      @NonNull AppCompatTextView pr, @NonNull AppCompatImageView resize,
      @NonNull ConstraintLayout resizeFrame, @NonNull View shadowBottom, @NonNull View shadowTop) {
    this.rootView = rootView;
    this.adControllerLayout = adControllerLayout;
    this.adNumber = adNumber;
    this.close = close;
    this.position = position;
    this.pr = pr;
    this.resize = resize;
    this.resizeFrame = resizeFrame;
    this.shadowBottom = shadowBottom;
    this.shadowTop = shadowTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibViewVodAdPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibViewVodAdPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts to
    // ConstraintLayout; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.lib_view_vod_ad_playback_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibViewVodAdPlaybackControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the error below.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails with ClassCastException
      // rather than with a missing-id error.
      ConstraintLayout adControllerLayout = (ConstraintLayout) rootView;

      // The order below decides which id is named when several are missing: with both pr and
      // shadow_top absent, the lookup of pr breaks first and the message names pr.
      id = R.id.ad_number;
      AppCompatTextView adNumber = ViewBindings.findChildViewById(rootView, id);
      if (adNumber == null) {
        break missingId;
      }

      id = R.id.close;
      ConstraintLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.pr;
      AppCompatTextView pr = ViewBindings.findChildViewById(rootView, id);
      if (pr == null) {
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

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      // All eight children are non-null at this point; the constructor only stores them.
      return new LibViewVodAdPlaybackControllerBinding((ConstraintLayout) rootView, adControllerLayout,
          adNumber, close, position, pr, resize, resizeFrame, shadowBottom, shadowTop);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
