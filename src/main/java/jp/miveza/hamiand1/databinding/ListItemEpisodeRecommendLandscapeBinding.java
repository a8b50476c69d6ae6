/*
 * Binds list_item_episode_recommend_landscape, whose ConstraintLayout root doubles as
 * recommendLayout, to typed fields for its four text views and thumbnail. inflate builds the tree
 * and hands its root to bind. bind looks up the five children by id in order and throws a
 * NullPointerException naming the first one it does not find.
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

public final class ListItemEpisodeRecommendLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView broadcastTime;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView episodeTitle;

  /**
   * The same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final ShapeableImageView thumbnail;

  private ListItemEpisodeRecommendLandscapeBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEpisodeRecommendLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEpisodeRecommendLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; addView below does that only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_episode_recommend_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEpisodeRecommendLandscapeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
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

      // The ids here are camel-case (episodeTitle, seriesTitle), while the other ids looked up in
      // this layout use underscores; each must match the layout's own name for the lookup to
      // succeed.
      id = R.id.episodeTitle;
      AppCompatTextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      // recommendLayout is the root, so it needs no lookup and cannot produce a missing-id error;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout recommendLayout = (ConstraintLayout) rootView;

      id = R.id.seriesTitle;
      AppCompatTextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      // Checked last, so the message names thumbnail only when every earlier lookup succeeded.
      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ListItemEpisodeRecommendLandscapeBinding((ConstraintLayout) rootView, broadcastTime,
          endTime, episodeTitle, recommendLayout, seriesTitle, thumbnail);
    }
    // id holds the failing lookup's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
