/*
 * Wraps the landscape-tablet episode-recommend list item in typed fields for an action icon,
 * episode and series titles, a good-count text and a thumbnail. inflate creates the item tree and
 * passes its root to bind. bind looks up the five views in field order and either builds the
 * binding or throws with the first absent ID's name. Callers can also call bind directly on an
 * item view they already hold.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class LandscapeTabletListItemEpisodeRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final TextView goodCount;

  @NonNull
  public final TextView seriesTitle;

  /**
   * thumbnail is a ShapeableImageView, so a plain ImageView carrying this ID fails the typed
   * lookup with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView thumbnail;

  private LandscapeTabletListItemEpisodeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon, @NonNull TextView episodeTitle, @NonNull TextView goodCount,
      @NonNull TextView seriesTitle, @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.episodeTitle = episodeTitle;
    this.goodCount = goodCount;
    this.seriesTitle = seriesTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandscapeTabletListItemEpisodeRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_* attributes; inflate with the container when one
    // exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeTabletListItemEpisodeRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root, which bind requires. Attaching, if
    // requested, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.landscape_tablet_list_item_episode_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeTabletListItemEpisodeRecommendBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view's ID.
    int id;
    // id tracks the current lookup. With action_icon, episode_title and good_count found but
    // series_title absent, the break leaves id at R.id.series_title and thumbnail is never
    // searched.
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.good_count;
      TextView goodCount = ViewBindings.findChildViewById(rootView, id);
      if (goodCount == null) {
        break missingId;
      }

      id = R.id.series_title;
      TextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The item root must be a ConstraintLayout, or this cast fails even after every lookup
      // succeeds.
      return new LandscapeTabletListItemEpisodeRecommendBinding((ConstraintLayout) rootView,
          actionIcon, episodeTitle, goodCount, seriesTitle, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
