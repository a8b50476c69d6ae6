/*
 * Wraps one inflated list_item_olympic_vod_program layout and gives typed references to its four
 * text views and one thumbnail image. Both inflate overloads inflate the layout detached, add it
 * to the parent themselves if asked, and then pass the root to bind. bind resolves every child
 * once and fails fast if any of them is absent. Callers keep the returned object and read the
 * public fields instead of searching the view tree again.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class ListItemOlympicVodProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView datetime;

  @NonNull
  public final AppCompatTextView playbackTime;

  @NonNull
  public final AppCompatTextView program;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument
   * exists.
   */
  private ListItemOlympicVodProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView datetime, @NonNull AppCompatTextView playbackTime,
      @NonNull AppCompatTextView program, @NonNull ShapeableImageView thumbnail,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.datetime = datetime;
    this.playbackTime = playbackTime;
    this.program = program;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOlympicVodProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOlympicVodProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, and bind needs
    // that root. The parent is still passed so the root gets matching layout params. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_olympic_vod_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOlympicVodProgramBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the first view
    // that was not found. The checks run in field order, and only a full pass reaches the return.
    missingId: {
      id = R.id.datetime;
      AppCompatTextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.playback_time;
      AppCompatTextView playbackTime = ViewBindings.findChildViewById(rootView, id);
      if (playbackTime == null) {
        break missingId;
      }

      id = R.id.program;
      AppCompatTextView program = ViewBindings.findChildViewById(rootView, id);
      if (program == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemOlympicVodProgramBinding((ConstraintLayout) rootView, datetime,
          playbackTime, program, thumbnail, title);
    }
    // For example, if datetime is found but playback_time is not, id still holds
    // R.id.playback_time and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
