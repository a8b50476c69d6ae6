/*
 * Holds typed references to the views of the list_item_series_recommend_card layout: broadcasting
 * date, end date, episode title, series title and a ShapeableImageView thumbnail under a
 * ConstraintLayout root. The inflate overloads build the view tree and hand it to bind, and the
 * private constructor makes bind the only way to get an instance. bind looks up each child in a
 * fixed order and throws NullPointerException naming the first one it cannot find, so all fields
 * are non-null on success.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class ListItemSeriesRecommendCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView broadcastingDate;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final ShapeableImageView thumbnail;

  private ListItemSeriesRecommendCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView broadcastingDate, @NonNull TextView endDate,
      @NonNull TextView episodeTitle, @NonNull TextView seriesTitle,
      @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.broadcastingDate = broadcastingDate;
    this.endDate = endDate;
    this.episodeTitle = episodeTitle;
    this.seriesTitle = seriesTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeriesRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeriesRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; the addView below attaches
    // it, and the returned root stays the card itself.
    View root = inflater.inflate(R.layout.list_item_series_recommend_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeriesRecommendCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the failed view. For example, if
    // episode_title is absent, broadcasting_date and end_date were found and the exception reads
    // "Missing required view with ID: " followed by the resource name of R.id.episode_title.
    missingId: {
      id = R.id.broadcasting_date;
      TextView broadcastingDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingDate == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.series_title;
      TextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // The thumbnail must be a ShapeableImageView in the layout for this typed lookup to match.
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ListItemSeriesRecommendCardBinding((ConstraintLayout) rootView, broadcastingDate,
          endDate, episodeTitle, seriesTitle, thumbnail);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
