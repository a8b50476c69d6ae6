/*
 * Inflates or wraps the view_video_playback_before_play layout, whose root ConstraintLayout is
 * exposed both through getRoot and as beforePlayLayout, and binds four required children. bind
 * casts the root first, then looks up close, play, thumbnail and video_length_txt in that order,
 * building the object only when every one is found.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewVideoPlaybackBeforePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout beforePlayLayout;

  /**
   * Typed as ConstraintLayout, so the view with id close must be one; any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout close;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView videoLengthTxt;

  private ViewVideoPlaybackBeforePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout beforePlayLayout, @NonNull ConstraintLayout close,
      @NonNull AppCompatImageView play, @NonNull AppCompatImageView thumbnail,
      @NonNull TextView videoLengthTxt) {
    this.rootView = rootView;
    this.beforePlayLayout = beforePlayLayout;
    this.close = close;
    this.play = play;
    this.thumbnail = thumbnail;
    this.videoLengthTxt = videoLengthTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlaybackBeforePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlaybackBeforePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always receives the layout root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_playback_before_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlaybackBeforePlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    ConstraintLayout beforePlayLayout = (ConstraintLayout) rootView;

    // The root cast above precedes every lookup, so a root of the wrong type throws
    // ClassCastException before any missing-id check.
    int id;
    // Only the first missing id in lookup order is reported: with play and thumbnail both absent,
    // the message names play.
    missingId: {
      id = R.id.close;
      ConstraintLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.video_length_txt;
      TextView videoLengthTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoLengthTxt == null) {
        break missingId;
      }

      // rootView and beforePlayLayout are the same instance, passed once as the binding root and
      // once as the named field.
      return new ViewVideoPlaybackBeforePlayBinding((ConstraintLayout) rootView, beforePlayLayout,
          close, play, thumbnail, videoLengthTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
