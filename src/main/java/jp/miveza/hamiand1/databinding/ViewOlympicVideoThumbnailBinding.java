/*
 * Binds the video thumbnail layout, whose root is a ConstraintLayout. inflate creates
 * R.layout.view_olympic_video_thumbnail and passes its root to bind, which finds the three
 * required children in a fixed order and builds the instance. The live video controller binding
 * also calls bind on its own thumbnail view, so the same checks apply there.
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

public final class ViewOlympicVideoThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the cast root rather than from
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout olympicVideoThumbnail;

  @NonNull
  public final AppCompatTextView playbackTime;

  @NonNull
  public final AppCompatImageView startVideo;

  @NonNull
  public final AppCompatImageView videoThumbnail;

  private ViewOlympicVideoThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout olympicVideoThumbnail, @NonNull AppCompatTextView playbackTime,
      @NonNull AppCompatImageView startVideo, @NonNull AppCompatImageView videoThumbnail) {
    this.rootView = rootView;
    this.olympicVideoThumbnail = olympicVideoThumbnail;
    this.playbackTime = playbackTime;
    this.startVideo = startVideo;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOlympicVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOlympicVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while the view is added only when attachToParent asks for it; a null parent
    // with true fails at addView.
    View root = inflater.inflate(R.layout.view_olympic_video_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOlympicVideoThumbnailBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing view is checked.
    ConstraintLayout olympicVideoThumbnail = (ConstraintLayout) rootView;

    // id keeps the resource ID of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.playback_time;
      AppCompatTextView playbackTime = ViewBindings.findChildViewById(rootView, id);
      if (playbackTime == null) {
        break missingId;
      }

      id = R.id.start_video;
      AppCompatImageView startVideo = ViewBindings.findChildViewById(rootView, id);
      if (startVideo == null) {
        break missingId;
      }

      // Only rootView's descendants are searched. So when rootView itself carries the ID
      // video_thumbnail, as it does inside the live controller layout, this still finds the image
      // child.
      id = R.id.video_thumbnail;
      AppCompatImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      return new ViewOlympicVideoThumbnailBinding((ConstraintLayout) rootView,
          olympicVideoThumbnail, playbackTime, startVideo, videoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
