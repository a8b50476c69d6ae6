/*
 * Wraps the quality-setting layout so callers reach its views through typed fields instead of
 * repeated ID lookups. Either inflate overload creates the view tree and hands its root to bind.
 * bind looks up a close image, a title text, and four row/check-image pairs named auto, high,
 * medium and low, then builds the binding. bind also works on a tree inflated elsewhere.
 */
package jp.miveza.hamiand1.databinding;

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

import jp.miveza.hamiand1.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once a
 * binding exists.
 */
public final class FragmentQualitySettingBinding implements ViewBinding {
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
    // With a null parent the inflater has no container to resolve the root's layout_* attributes
    // against, so they are dropped; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so layout params are generated for it. attachToRoot stays false
    // so the call returns the layout's own root rather than the parent, which is what bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_quality_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers
      // asking to attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualitySettingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view's ID.
    int id;
    // The block is left by the return at its end or by a break. id always holds the ID of the
    // lookup in progress, so after a break it names the first view not found. For example, if
    // close and title are found but video_quality_auto is not, id equals R.id.video_quality_auto
    // when control reaches the throw.
    missingId: {
      id = R.id.close;
      // The lookup searches the root's descendants, and the generic result is cast to the declared
      // type. A view with the right ID but another class therefore raises ClassCastException here
      // rather than yielding null.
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

      // Casting rootView assumes the layout's root is a ConstraintLayout; any other root passed to
      // bind throws ClassCastException, even after all ten lookups succeed.
      return new FragmentQualitySettingBinding((ConstraintLayout) rootView, close, title,
          videoQualityAuto, videoQualityAutoCheck, videoQualityHigh, videoQualityHighCheck,
          videoQualityLow, videoQualityLowCheck, videoQualityMedium, videoQualityMediumCheck);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the ID's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
