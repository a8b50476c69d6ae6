/*
 * Binds the views of the fragment_player_quality_setting layout to typed final fields. Both
 * inflate methods end in bind, which looks up sixteen child views below the root in a fixed order
 * and hands them to the private constructor. The first missing view aborts with a
 * NullPointerException naming its resource. The quality options are four parallel sets of a
 * LinearLayoutCompat row, a check image and a text view, found in the order auto, high, low,
 * medium.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

/**
 * A view binding class for the layout: fragment_player_quality_setting.xml
 */
@SuppressWarnings("all")
public final class FragmentPlayerQualitySettingBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot, with no public field of its own. bind casts it to
   * ConstraintLayout, so a root of any other class throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/close'.
   */
  public final ConstraintLayout close;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/close_icon'.
   */
  public final AppCompatImageView closeIcon;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/select_area'.
   */
  public final NestedScrollView selectArea;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/title'.
   */
  public final AppCompatTextView title;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/video_quality_auto'.
   */
  public final LinearLayoutCompat videoQualityAuto;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/video_quality_auto_check'.
   */
  public final AppCompatImageView videoQualityAutoCheck;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/video_quality_auto_text'.
   */
  public final AppCompatTextView videoQualityAutoText;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/video_quality_high'.
   */
  public final LinearLayoutCompat videoQualityHigh;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/video_quality_high_check'.
   */
  public final AppCompatImageView videoQualityHighCheck;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/video_quality_high_text'.
   */
  public final AppCompatTextView videoQualityHighText;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/video_quality_low'.
   */
  public final LinearLayoutCompat videoQualityLow;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/video_quality_low_check'.
   */
  public final AppCompatImageView videoQualityLowCheck;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/video_quality_low_text'.
   */
  public final AppCompatTextView videoQualityLowText;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/video_quality_medium'.
   */
  public final LinearLayoutCompat videoQualityMedium;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/video_quality_medium_check'.
   */
  public final AppCompatImageView videoQualityMediumCheck;

  /**
   * This field contains the inner view for 'fragment_player_quality_setting.xml#@id/video_quality_medium_text'.
   */
  public final AppCompatTextView videoQualityMediumText;

  /**
   * Only bind calls this, after all sixteen lookups have succeeded, so no child argument is null
   * by the time it is stored.
   */
  private FragmentPlayerQualitySettingBinding(ConstraintLayout rootView, ConstraintLayout close,
      AppCompatImageView closeIcon, NestedScrollView selectArea, AppCompatTextView title,
      LinearLayoutCompat videoQualityAuto, AppCompatImageView videoQualityAutoCheck,
      AppCompatTextView videoQualityAutoText, LinearLayoutCompat videoQualityHigh,
      AppCompatImageView videoQualityHighCheck, AppCompatTextView videoQualityHighText,
      LinearLayoutCompat videoQualityLow, AppCompatImageView videoQualityLowCheck,
      AppCompatTextView videoQualityLowText, LinearLayoutCompat videoQualityMedium,
      AppCompatImageView videoQualityMediumCheck, AppCompatTextView videoQualityMediumText) {
    this.rootView = rootView;
    this.close = close;
    this.closeIcon = closeIcon;
    this.selectArea = selectArea;
    this.title = title;
    this.videoQualityAuto = videoQualityAuto;
    this.videoQualityAutoCheck = videoQualityAutoCheck;
    this.videoQualityAutoText = videoQualityAutoText;
    this.videoQualityHigh = videoQualityHigh;
    this.videoQualityHighCheck = videoQualityHighCheck;
    this.videoQualityHighText = videoQualityHighText;
    this.videoQualityLow = videoQualityLow;
    this.videoQualityLowCheck = videoQualityLowCheck;
    this.videoQualityLowText = videoQualityLowText;
    this.videoQualityMedium = videoQualityMedium;
    this.videoQualityMediumCheck = videoQualityMediumCheck;
    this.videoQualityMediumText = videoQualityMediumText;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout for the ViewBinding
   * interface.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's layout attributes get no container
   * LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentPlayerQualitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's LayoutParams. Attaching is done afterwards by addView
   * when attachToParent is true, which needs a non-null parent or throws NullPointerException.
   */
  @NonNull
  public static FragmentPlayerQualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_quality_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Children are looked up by id beneath rootView and assigned through a generic return. A view
   * that exists under the right id but has a different class therefore fails with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static FragmentPlayerQualitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // A new lookup added inside this block must set id before its call and break on null; skipping
    // either step would make the error name the previous view or miss the absence.
    missingId: {
      id = R.id.close;
      ConstraintLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.select_area;
      NestedScrollView selectArea = ViewBindings.findChildViewById(rootView, id);
      if (selectArea == null) {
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

      id = R.id.video_quality_auto_text;
      AppCompatTextView videoQualityAutoText = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityAutoText == null) {
        break missingId;
      }

      // Options are checked in the order auto, high, low, medium, not by level, so if both the
      // high and low rows are missing the error names video_quality_high.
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

      id = R.id.video_quality_high_text;
      AppCompatTextView videoQualityHighText = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityHighText == null) {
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

      id = R.id.video_quality_low_text;
      AppCompatTextView videoQualityLowText = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityLowText == null) {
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

      id = R.id.video_quality_medium_text;
      AppCompatTextView videoQualityMediumText = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityMediumText == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Many neighbours share types: four
      // LinearLayoutCompat rows, five AppCompatImageView values and five AppCompatTextView values,
      // so a swap still compiles.
      return new FragmentPlayerQualitySettingBinding((ConstraintLayout) rootView, close, closeIcon,
          selectArea, title, videoQualityAuto, videoQualityAutoCheck, videoQualityAutoText,
          videoQualityHigh, videoQualityHighCheck, videoQualityHighText, videoQualityLow,
          videoQualityLowCheck, videoQualityLowText, videoQualityMedium, videoQualityMediumCheck,
          videoQualityMediumText);
    }
    // id holds the last value assigned before the break, for example the id of
    // video_quality_medium_check if that image is absent. getResourceName expands it to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that qualified name, so only the single failing view is
    // reported even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
