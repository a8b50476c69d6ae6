/*
 * Wraps an inflated live pause controller layout in a holder whose public fields point at its
 * child views, each found once by id so callers need no repeated lookups. Both inflate overloads
 * end in bind, which checks the required children in turn and stops at the first one missing,
 * naming its id in the exception. The root view doubles as livePauseLayout, and the channel
 * switching child is wrapped in its own nested binding rather than stored as a plain view.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

/**
 * Holds references only; every field is set once in the private constructor, and bind builds an
 * instance only after every lookup has succeeded.
 */
public final class ViewLiveLivePausePlaybackControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewChannelSwitchingBinding channelSwitching;

  @NonNull
  public final ConstraintLayout close;

  @NonNull
  public final ConstraintLayout livePauseLayout;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView resize;

  @NonNull
  public final ConstraintLayout resizeFrame;

  @NonNull
  public final AppCompatImageView thumbnail;

  private ViewLiveLivePausePlaybackControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewChannelSwitchingBinding channelSwitching, @NonNull ConstraintLayout close,
      @NonNull ConstraintLayout livePauseLayout, @NonNull AppCompatImageView play,
      @NonNull AppCompatImageView resize, @NonNull ConstraintLayout resizeFrame,
      @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.channelSwitching = channelSwitching;
    this.close = close;
    this.livePauseLayout = livePauseLayout;
    this.play = play;
    this.resize = resize;
    this.resizeFrame = resizeFrame;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveLivePausePlaybackControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form that inflates detached, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveLivePausePlaybackControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent still supplies layout params,
    // then adds the view by hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_live_pause_playback_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveLivePausePlaybackControllerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view it was
    // looking for, so the code after the block reports that one view; when every view is found,
    // the method returns from inside instead.
    missingId: {
      id = R.id.channel_switching;
      View channelSwitching = ViewBindings.findChildViewById(rootView, id);
      if (channelSwitching != null) {
        ViewChannelSwitchingBinding binding_channelSwitching = ViewChannelSwitchingBinding.bind(channelSwitching);
        id = R.id.close;
        ConstraintLayout close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
          break missingId;
        }

        // The root itself serves as the pause layout, so no lookup is made; the cast throws
        // ClassCastException if the given view is not a ConstraintLayout.
        ConstraintLayout livePauseLayout = (ConstraintLayout) rootView;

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

        id = R.id.resizeFrame;
        ConstraintLayout resizeFrame = ViewBindings.findChildViewById(rootView, id);
        if (resizeFrame == null) {
          break missingId;
        }

        id = R.id.thumbnail;
        AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) {
          break missingId;
        }

        return new ViewLiveLivePausePlaybackControllerBinding((ConstraintLayout) rootView,
            binding_channelSwitching, close, livePauseLayout, play, resize, resizeFrame, thumbnail);
      }
    }
    // For example, if no child has R.id.play, id still equals R.id.play here and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
