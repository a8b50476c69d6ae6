/*
 * Wraps the portrait playback-controller layout so callers reach its views through typed fields.
 * The views and their checking order match the landscape binding; only the inflated layout
 * resource differs. inflate creates the layout and passes its root to bind, which finds eighteen
 * children by ID and returns a binding only when all exist. Otherwise it throws, naming the first
 * missing ID. The root serves both as getRoot's result and as videoControllerLayout.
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
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

/**
 * The private constructor means bind is the only way to get an instance, so no field is ever null
 * on a live binding.
 */
public final class ViewVodVideoPlaybackControllerPortBinding implements ViewBinding {
  /**
   * Shares its object with videoControllerLayout; both come from the same cast of the root in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaRouteButton cast;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Kept as a plain View, so callers needing anything beyond base View behaviour must cast it
   * themselves.
   */
  @NonNull
  public final View dimBg;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final AppCompatTextView goToNextEpisode;

  @NonNull
  public final AppCompatImageView good;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView quality;

  @NonNull
  public final AppCompatImageView resize;

  @NonNull
  public final AppCompatImageView rewind;

  @NonNull
  public final AppCompatTextView separator;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatImageView speed;

  @NonNull
  public final AppCompatImageView subtitle;

  /**
   * Holds the root itself rather than a child found by ID.
   */
  @NonNull
  public final ConstraintLayout videoControllerLayout;

  /**
   * Stores references only; validation has already happened in bind.
   */
  private ViewVodVideoPlaybackControllerPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaRouteButton cast, @NonNull AppCompatImageView close, @NonNull View dimBg,
      @NonNull AppCompatTextView duration, @NonNull AppCompatTextView episodeTitle,
      @NonNull AppCompatImageView favorite, @NonNull AppCompatImageView forward,
      @NonNull AppCompatTextView goToNextEpisode, @NonNull AppCompatImageView good,
      @NonNull AppCompatImageView playPause, @NonNull AppCompatTextView position,
      @NonNull AppCompatTextView quality, @NonNull AppCompatImageView resize,
      @NonNull AppCompatImageView rewind, @NonNull AppCompatTextView separator,
      @NonNull AppCompatImageView share, @NonNull AppCompatImageView speed,
      @NonNull AppCompatImageView subtitle, @NonNull ConstraintLayout videoControllerLayout) {
    this.rootView = rootView;
    this.cast = cast;
    this.close = close;
    this.dimBg = dimBg;
    this.duration = duration;
    this.episodeTitle = episodeTitle;
    this.favorite = favorite;
    this.forward = forward;
    this.goToNextEpisode = goToNextEpisode;
    this.good = good;
    this.playPause = playPause;
    this.position = position;
    this.quality = quality;
    this.resize = resize;
    this.rewind = rewind;
    this.separator = separator;
    this.share = share;
    this.speed = speed;
    this.subtitle = subtitle;
    this.videoControllerLayout = videoControllerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind; if inflate ran without attaching, the caller must add it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ViewVodVideoPlaybackControllerPortBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes get no container to resolve against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVodVideoPlaybackControllerPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters match that container; false keeps the
    // inflater from attaching, leaving that to the check below.
    View root = inflater.inflate(R.layout.view_vod_video_playback_controller_port, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null, as parent is
      // not checked.
      parent.addView(root);
    }
    // Delegating to bind means inflate and bind report an incomplete layout the same way.
    return bind(root);
  }

  @NonNull
  public static ViewVodVideoPlaybackControllerPortBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup keeps the absent ID available once the block is left.
      id = R.id.cast;
      // Searches below the root, not the root itself; assigning the result casts it, so a wrong
      // view type under this ID throws ClassCastException rather than being treated as missing.
      MediaRouteButton cast = ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        // No later ID is checked after a break, so only the earliest missing view in this order is
        // reported.
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        // For example, with cast present and close absent, id remains R.id.close and the message
        // names close.
        break missingId;
      }

      id = R.id.dim_bg;
      View dimBg = ViewBindings.findChildViewById(rootView, id);
      if (dimBg == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.episode_title;
      AppCompatTextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.go_to_next_episode;
      AppCompatTextView goToNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (goToNextEpisode == null) {
        break missingId;
      }

      id = R.id.good;
      AppCompatImageView good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.play_pause;
      AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.quality;
      AppCompatTextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.resize;
      AppCompatImageView resize = ViewBindings.findChildViewById(rootView, id);
      if (resize == null) {
        break missingId;
      }

      id = R.id.rewind;
      AppCompatImageView rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.separator;
      AppCompatTextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.speed;
      AppCompatImageView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatImageView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      ConstraintLayout videoControllerLayout = (ConstraintLayout) rootView;

      return new ViewVodVideoPlaybackControllerPortBinding((ConstraintLayout) rootView, cast, close,
          dimBg, duration, episodeTitle, favorite, forward, goToNextEpisode, good, playPause,
          position, quality, resize, rewind, separator, share, speed, subtitle,
          videoControllerLayout);
    }
    // The numeric ID becomes its full resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, the type a caller must catch to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
