/*
 * Holds typed references to the views of the fragment_player layout, which it gets either by
 * inflating that layout or by binding a root that is already inflated. Both inflate overloads end
 * in bind, which looks up fifteen children by id in a fixed order. Two of those children,
 * loading_layout and playback_controller, are passed on to LibViewVideoLoadingBinding and
 * LibViewVodPlaybackControllerBinding, so their inner views are checked as part of the same bind.
 * The instance is built only after every lookup has returned non-null, and every field is final.
 */
package jp.callevex.tverplayer.vodplayer.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout;
import jp.callevex.tverplayer.ui.player.ExtendedSTRAdLayout;
import jp.callevex.tverplayer.vodplayer.mobile.R;

/**
 * Instances come only from bind, since the constructor is private; getRoot hands back the same
 * ConstraintLayout that bind received.
 */
public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedSTRAdLayout adLayout;

  @NonNull
  public final AppCompatTextView adLink;

  @NonNull
  public final StreaksAspectRatioFrameLayout aspectLayout;

  @NonNull
  public final ConstraintLayout beforeClose;

  @NonNull
  public final ConstraintLayout beforePlayLayout;

  @NonNull
  public final FrameLayout beforePlayParent;

  /**
   * This is a nested binding, not a view; the children of loading_layout are reached through its
   * fields.
   */
  @NonNull
  public final LibViewVideoLoadingBinding loadingLayout;

  @NonNull
  public final FrameLayout loadingParent;

  @NonNull
  public final AppCompatImageView play;

  /**
   * This is a nested binding over the playback_controller child; the ad and video controllers
   * inside it are reached through this object.
   */
  @NonNull
  public final LibViewVodPlaybackControllerBinding playbackController;

  @NonNull
  public final FrameLayout playbackControllerParent;

  @NonNull
  public final ConstraintLayout playerFrame;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final ConstraintLayout tpPlayer;

  @NonNull
  public final TextView vodVideoLength;

  /**
   * Only stores the arguments; every lookup and null check happens in bind before this is called.
   */
  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedSTRAdLayout adLayout, @NonNull AppCompatTextView adLink,
      @NonNull StreaksAspectRatioFrameLayout aspectLayout, @NonNull ConstraintLayout beforeClose,
      @NonNull ConstraintLayout beforePlayLayout, @NonNull FrameLayout beforePlayParent,
      @NonNull LibViewVideoLoadingBinding loadingLayout, @NonNull FrameLayout loadingParent,
      @NonNull AppCompatImageView play,
      @NonNull LibViewVodPlaybackControllerBinding playbackController,
      @NonNull FrameLayout playbackControllerParent, @NonNull ConstraintLayout playerFrame,
      @NonNull AppCompatImageView thumbnail, @NonNull ConstraintLayout tpPlayer,
      @NonNull TextView vodVideoLength) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLink = adLink;
    this.aspectLayout = aspectLayout;
    this.beforeClose = beforeClose;
    this.beforePlayLayout = beforePlayLayout;
    this.beforePlayParent = beforePlayParent;
    this.loadingLayout = loadingLayout;
    this.loadingParent = loadingParent;
    this.play = play;
    this.playbackController = playbackController;
    this.playbackControllerParent = playbackControllerParent;
    this.playerFrame = playerFrame;
    this.thumbnail = thumbnail;
    this.tpPlayer = tpPlayer;
    this.vodVideoLength = vodVideoLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, and that root is what bind casts; parent is still passed so the root's layout
    // params can come from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout; a view of any other type fails the cast
   * when the binding is built.
   */
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the error below.
    int id;
    // Each break jumps past the return with id still set to the lookup that just failed. For
    // example, if ad_link and thumbnail are both absent, the break after ad_link fires first,
    // thumbnail is never searched, and the message names ad_link.
    missingId: {
      id = R.id.ad_layout;
      ExtendedSTRAdLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_link;
      AppCompatTextView adLink = ViewBindings.findChildViewById(rootView, id);
      if (adLink == null) {
        break missingId;
      }

      id = R.id.aspect_layout;
      StreaksAspectRatioFrameLayout aspectLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectLayout == null) {
        break missingId;
      }

      id = R.id.before_close;
      ConstraintLayout beforeClose = ViewBindings.findChildViewById(rootView, id);
      if (beforeClose == null) {
        break missingId;
      }

      id = R.id.before_play_layout;
      ConstraintLayout beforePlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (beforePlayLayout == null) {
        break missingId;
      }

      id = R.id.before_play_parent;
      FrameLayout beforePlayParent = ViewBindings.findChildViewById(rootView, id);
      if (beforePlayParent == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind runs here, before the later lookups, so a view missing inside the loading
      // layout throws from LibViewVideoLoadingBinding.bind and stops this method before
      // loading_parent is checked.
      LibViewVideoLoadingBinding binding_loadingLayout = LibViewVideoLoadingBinding.bind(loadingLayout);

      id = R.id.loading_parent;
      FrameLayout loadingParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingParent == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playback_controller;
      View playbackController = ViewBindings.findChildViewById(rootView, id);
      if (playbackController == null) {
        break missingId;
      }
      // The same holds for the playback controller: its bind in turn binds the ad controller, so a
      // view missing two levels down, such as shadow_top, ends this bind with a message that names
      // that inner id.
      LibViewVodPlaybackControllerBinding binding_playbackController = LibViewVodPlaybackControllerBinding.bind(playbackController);

      id = R.id.playback_controller_parent;
      FrameLayout playbackControllerParent = ViewBindings.findChildViewById(rootView, id);
      if (playbackControllerParent == null) {
        break missingId;
      }

      id = R.id.player_frame;
      ConstraintLayout playerFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerFrame == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tp_player;
      ConstraintLayout tpPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tpPlayer == null) {
        break missingId;
      }

      id = R.id.vod_video_length;
      TextView vodVideoLength = ViewBindings.findChildViewById(rootView, id);
      if (vodVideoLength == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root itself is never searched
      // for by id, only cast.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, adLayout, adLink, aspectLayout,
          beforeClose, beforePlayLayout, beforePlayParent, binding_loadingLayout, loadingParent,
          play, binding_playbackController, playbackControllerParent, playerFrame, thumbnail,
          tpPlayer, vodVideoLength);
    }
    // getResourceName turns the failed id into its full resource name, which is appended to the
    // message; the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
