/*
 * Binds the ad playback controller layout into a holder of its root and eight required children.
 * inflate produces the view tree and passes its root to bind. bind casts the root to
 * ConstraintLayout, then searches for ad_number, close, link, position, pr, resize, shadow_bottom
 * and shadow_top in that order. The first child not found stops the search and raises a
 * NullPointerException naming its id; otherwise every reference is stored in final fields.
 * ViewVodPlaybackControllerBinding also calls bind on its included ad_controller view, so the same
 * rules apply there.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewVodAdPlaybackControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adControllerLayout;

  @NonNull
  public final AppCompatTextView adNumber;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView link;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView pr;

  @NonNull
  public final AppCompatImageView resize;

  /**
   * Typed as plain View, so the lookup accepts any view class under shadow_bottom; the same holds
   * for shadowTop.
   */
  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowTop;

  private ViewVodAdPlaybackControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adControllerLayout, @NonNull AppCompatTextView adNumber,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView link,
      @NonNull AppCompatTextView position, @NonNull AppCompatTextView pr,
      @NonNull AppCompatImageView resize, @NonNull View shadowBottom, @NonNull View shadowTop) {
    this.rootView = rootView;
    this.adControllerLayout = adControllerLayout;
    this.adNumber = adNumber;
    this.close = close;
    this.link = link;
    this.position = position;
    this.pr = pr;
    this.resize = resize;
    this.shadowBottom = shadowBottom;
    this.shadowTop = shadowTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVodAdPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVodAdPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_vod_ad_playback_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVodAdPlaybackControllerBinding bind(@NonNull View rootView) {
    // The same root object fills both rootView and adControllerLayout, and a root that is not a
    // ConstraintLayout throws ClassCastException here.
    ConstraintLayout adControllerLayout = (ConstraintLayout) rootView;

    int id;
    // Each step records id before searching, so a break leaves id at the first missing view. For
    // example, with only link absent, ad_number and close are found, the search stops at link, and
    // the message names link.
    missingId: {
      id = R.id.ad_number;
      AppCompatTextView adNumber = ViewBindings.findChildViewById(rootView, id);
      if (adNumber == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.link;
      AppCompatTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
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

      return new ViewVodAdPlaybackControllerBinding((ConstraintLayout) rootView,
          adControllerLayout, adNumber, close, link, position, pr, resize, shadowBottom, shadowTop);
    }
    // Reached only through a break; the resource name of the recorded id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
