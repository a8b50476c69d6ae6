/*
 * Binds the before-play player overlay layout, whose root is a ConstraintLayout holding a text
 * view and four image views. inflate creates the layout and hands its root to bind. bind casts the
 * root and looks up each required child by id, and only when all five are found does it build the
 * holder with final references. A missing child ends the lookup at once with a
 * NullPointerException naming that id.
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

public final class ViewVideoBeforePlayInPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout beforePlayLayout;

  @NonNull
  public final AppCompatTextView channelSwitching;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView resize;

  @NonNull
  public final AppCompatImageView thumbnail;

  private ViewVideoBeforePlayInPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout beforePlayLayout, @NonNull AppCompatTextView channelSwitching,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView play,
      @NonNull AppCompatImageView resize, @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.beforePlayLayout = beforePlayLayout;
    this.channelSwitching = channelSwitching;
    this.close = close;
    this.play = play;
    this.resize = resize;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBeforePlayInPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBeforePlayInPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the layout's params be resolved against it while
    // still returning the layout root rather than the parent. Attaching then happens by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_video_before_play_in_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBeforePlayInPlayerBinding bind(@NonNull View rootView) {
    // The root doubles as beforePlayLayout, so a root that is not a ConstraintLayout fails here
    // with a ClassCastException before any child lookup.
    ConstraintLayout beforePlayLayout = (ConstraintLayout) rootView;

    int id;
    // id is assigned before each lookup so that, after a break out of this block, it still holds
    // the id of the first view not found. For example, a missing close stops the search there, and
    // play, resize and thumbnail are never looked up.
    missingId: {
      id = R.id.channel_switching;
      AppCompatTextView channelSwitching = ViewBindings.findChildViewById(rootView, id);
      if (channelSwitching == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.resize;
      AppCompatImageView resize = ViewBindings.findChildViewById(rootView, id);
      if (resize == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ViewVideoBeforePlayInPlayerBinding((ConstraintLayout) rootView, beforePlayLayout,
          channelSwitching, close, play, resize, thumbnail);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
