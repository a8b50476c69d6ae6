/*
 * Binds the list_item_episode_recommand_item layout, a FrameLayout root holding a
 * ConstraintLayout, three text views and a thumbnail image, to typed fields. inflate builds the
 * tree and passes the root to bind. bind resolves six children by id, stops at the first one that
 * is absent and reports it in a NullPointerException.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

/**
 * Wraps one inflated item: getRoot returns the FrameLayout, and each public field is a direct
 * reference to a child view, fixed for the binding's lifetime.
 */
public final class ListItemEpisodeRecommandItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView broadcastTime;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final ShapeableImageView thumbnail;

  private ListItemEpisodeRecommandItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView broadcastTime, @NonNull AppCompatTextView endTime,
      @NonNull AppCompatTextView episodeTitle, @NonNull ConstraintLayout recommendLayout,
      @NonNull AppCompatTextView seriesTitle, @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.broadcastTime = broadcastTime;
    this.endTime = endTime;
    this.episodeTitle = episodeTitle;
    this.recommendLayout = recommendLayout;
    this.seriesTitle = seriesTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEpisodeRecommandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEpisodeRecommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without adding the
    // view; addView below attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_episode_recommand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEpisodeRecommandItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in field order; for example, with end_time and thumbnail both missing, the
      // exception names end_time because the block breaks at the first failure.
      id = R.id.broadcast_time;
      AppCompatTextView broadcastTime = ViewBindings.findChildViewById(rootView, id);
      if (broadcastTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.episode_title;
      AppCompatTextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      // Found by id under the root, so it is a separate view from the FrameLayout returned by
      // getRoot.
      id = R.id.recommend_layout;
      ConstraintLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.series_title;
      AppCompatTextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ListItemEpisodeRecommandItemBinding((FrameLayout) rootView, broadcastTime, endTime,
          episodeTitle, recommendLayout, seriesTitle, thumbnail);
    }
    // id holds the failed lookup's id at this point, so the message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
