/*
 * Holds typed references to the views of the list_item_series_recommend_live_card layout:
 * broadcasting date, episode title, live label, series title and a ShapeableImageView thumbnail
 * under a ConstraintLayout root. Both inflate overloads pass the new view tree to bind, the only
 * way to build an instance since the constructor is private. bind resolves the children in a fixed
 * order and throws NullPointerException with the name of the first missing one, so no field is
 * ever null in a returned instance.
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

public final class ListItemSeriesRecommendLiveCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView broadcastingDate;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final ShapeableImageView thumbnail;

  private ListItemSeriesRecommendLiveCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView broadcastingDate, @NonNull TextView episodeTitle,
      @NonNull TextView liveLabel, @NonNull TextView seriesTitle,
      @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.broadcastingDate = broadcastingDate;
    this.episodeTitle = episodeTitle;
    this.liveLabel = liveLabel;
    this.seriesTitle = seriesTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeriesRecommendLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeriesRecommendLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent gives layout params only; attaching is done by addView so the
    // inflated card remains the returned root.
    View root = inflater.inflate(R.layout.list_item_series_recommend_live_card, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeriesRecommendLiveCardBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so the break leaves id on the first missing view. For
    // example, if live_label is absent after broadcasting_date and episode_title were found, the
    // exception names R.id.live_label.
    missingId: {
      id = R.id.broadcasting_date;
      TextView broadcastingDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingDate == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.live_label;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ListItemSeriesRecommendLiveCardBinding((ConstraintLayout) rootView,
          broadcastingDate, episodeTitle, liveLabel, seriesTitle, thumbnail);
    }
    // getResourceName turns the failing id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
