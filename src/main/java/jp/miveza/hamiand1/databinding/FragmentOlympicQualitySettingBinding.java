/*
 * Binds the fragment_olympic_quality_setting layout: a close icon, a title and four quality rows
 * (auto, high, low, medium), each row paired with its own check icon. inflate builds the tree and
 * passes the root to bind. bind looks up the ten children in a fixed order and constructs the
 * binding only when all of them are present. Otherwise it throws a NullPointerException naming the
 * first missing id. Which check icon shows is left to the caller; this class only holds the
 * references.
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

public final class FragmentOlympicQualitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Each quality row below comes as a LinearLayoutCompat container followed by its
   * AppCompatImageView check icon, and the pairs are matched only by name.
   */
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
   * Private, so instances come only from bind. The four container parameters share one type and
   * the four check parameters share another, so the order must match the call in bind or rows and
   * checks would be misassigned without a compile error.
   */
  private FragmentOlympicQualitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView title,
      @NonNull LinearLayoutCompat videoQualityAuto,
      @NonNull AppCompatImageView videoQualityAutoCheck,
      @NonNull LinearLayoutCompat videoQualityHigh,
      @NonNull AppCompatImageView videoQualityHighCheck,
      @NonNull LinearLayoutCompat videoQualityLow, @NonNull AppCompatImageView videoQualityLowCheck,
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
  public static FragmentOlympicQualitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOlympicQualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attachment happens just
    // below.
    View root = inflater.inflate(R.layout.fragment_olympic_quality_setting, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOlympicQualitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id always holds the id tried last, so after a break it identifies the missing view; later
    // lookups are skipped.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the root's children and returns null on no match. A found view
      // of a different class throws ClassCastException at this assignment.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The containers and checks are looked up alternately, so a missing check is reported before
      // the next container is even tried.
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

      // The last of the ten lookups; passing it means every required view is present.
      id = R.id.video_quality_medium_check;
      AppCompatImageView videoQualityMediumCheck = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityMediumCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout, even
      // though every child was found.
      return new FragmentOlympicQualitySettingBinding((ConstraintLayout) rootView, close, title,
          videoQualityAuto, videoQualityAutoCheck, videoQualityHigh, videoQualityHighCheck,
          videoQualityLow, videoQualityLowCheck, videoQualityMedium, videoQualityMediumCheck);
    }
    // Example: if close is found but title is not, the break leaves id equal to R.id.title, and
    // the message reads "Missing required view with ID: " followed by a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
