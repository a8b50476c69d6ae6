/*
 * Gives typed access to the quality-setting screen's views: a close image, a title text, and four
 * row layouts (auto, high, low, medium), each paired with an image field of the same name plus
 * "Check". Callers get an instance through either inflate overload or through bind. The
 * two-argument inflate delegates to the three-argument one, which inflates the layout and passes
 * the root to bind. bind finds every child by ID and fails on the first one that is absent, so
 * each public field holds a view found under one root.
 */
package jp.callevex.tverplayer.vodplayer.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.callevex.tverplayer.vodplayer.mobile.R;

public final class FragmentQualitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayoutCompat videoQualityAuto;

  @NonNull
  public final AppCompatImageView videoQualityAutoCheck;

  @NonNull
  public final LinearLayoutCompat videoQualityHigh;

  @NonNull
  public final AppCompatImageView videoQualityHighCheck;

  @NonNull
  public final LinearLayoutCompat videoQualityLow;

  @NonNull
  public final AppCompatImageView videoQualityLowCheck;

  @NonNull
  public final LinearLayoutCompat videoQualityMedium;

  @NonNull
  public final AppCompatImageView videoQualityMediumCheck;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * child lookup returned a view.
   */
  private FragmentQualitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView title,
      @NonNull LinearLayoutCompat videoQualityAuto,
      @NonNull AppCompatImageView videoQualityAutoCheck,
      @NonNull LinearLayoutCompat videoQualityHigh,
      @NonNull AppCompatImageView videoQualityHighCheck,
      @NonNull LinearLayoutCompat videoQualityLow,
      @NonNull AppCompatImageView videoQualityLowCheck,
      @NonNull LinearLayoutCompat videoQualityMedium,
      @NonNull AppCompatImageView videoQualityMediumCheck) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
    this.videoQualityAuto = videoQualityAuto;
    this.videoQualityAutoCheck = videoQualityAutoCheck;
    this.videoQualityHigh = videoQualityHigh;
    this.videoQualityHighCheck = videoQualityHighCheck;
    this.videoQualityLow = videoQualityLow;
    this.videoQualityLowCheck = videoQualityLowCheck;
    this.videoQualityMedium = videoQualityMedium;
    this.videoQualityMediumCheck = videoQualityMediumCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root view comes back detached and is inflated
    // without any parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below means bind always receives the layout's
    // own root. Inflating with attach set to true would return the parent instead, and the cast to
    // ConstraintLayout in bind would then fail.
    View root = inflater.inflate(R.layout.fragment_quality_setting, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualitySettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID still in "id" so it can be reported.
    int id;
    missingId: {
      id = R.id.close;
      // The result is inferred as AppCompatImageView, so a view with this ID of an incompatible
      // type fails at this assignment rather than returning null.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_quality_auto;
      LinearLayoutCompat videoQualityAuto = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityAuto == null) {
        break missingId;
      }

      id = R.id.video_quality_auto_check;
      AppCompatImageView videoQualityAutoCheck = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityAutoCheck == null) {
        break missingId;
      }

      id = R.id.video_quality_high;
      LinearLayoutCompat videoQualityHigh = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityHigh == null) {
        break missingId;
      }

      id = R.id.video_quality_high_check;
      AppCompatImageView videoQualityHighCheck = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityHighCheck == null) {
        break missingId;
      }

      id = R.id.video_quality_low;
      LinearLayoutCompat videoQualityLow = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityLow == null) {
        break missingId;
      }

      id = R.id.video_quality_low_check;
      AppCompatImageView videoQualityLowCheck = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityLowCheck == null) {
        break missingId;
      }

      id = R.id.video_quality_medium;
      LinearLayoutCompat videoQualityMedium = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityMedium == null) {
        break missingId;
      }

      id = R.id.video_quality_medium_check;
      AppCompatImageView videoQualityMediumCheck = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityMediumCheck == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new FragmentQualitySettingBinding((ConstraintLayout) rootView, close, title,
          videoQualityAuto, videoQualityAutoCheck, videoQualityHigh, videoQualityHighCheck,
          videoQualityLow, videoQualityLowCheck, videoQualityMedium, videoQualityMediumCheck);
    }
    // Turns the integer ID left by the last lookup into its "package:type/entry" resource name, so
    // the message names the view, for example the medium row's check image.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that expect a fully bound screen fail
    // straight away instead of holding null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
