/*
 * Holds typed references to the views of the list_item_season_live_episode layout, so a live
 * episode row can be filled in without repeated view lookups. Both inflate overloads create the
 * view tree and pass it to bind, and the private constructor makes bind the only way to get an
 * instance. bind resolves each required child by id and throws before building anything if one is
 * absent, so every public field is non-null once an instance exists.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemSeasonLiveEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView broadcastingDate;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CardView thumbnailCard;

  @NonNull
  public final TextView title;

  private ListItemSeasonLiveEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView broadcastingDate, @NonNull TextView liveLabel,
      @NonNull ImageView thumbnail, @NonNull CardView thumbnailCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.broadcastingDate = broadcastingDate;
    this.liveLabel = liveLabel;
    this.thumbnail = thumbnail;
    this.thumbnailCard = thumbnailCard;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeasonLiveEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeasonLiveEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false even when attaching, so parent only supplies layout
    // params; it is then added by hand, which keeps the returned root the inflated layout rather
    // than the parent.
    View root = inflater.inflate(R.layout.list_item_season_live_episode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeasonLiveEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // holding the first absent view. For example, if live_label is absent, broadcasting_date was
    // already found and id holds R.id.live_label for the message below.
    missingId: {
      id = R.id.broadcasting_date;
      TextView broadcastingDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingDate == null) {
        break missingId;
      }

      id = R.id.live_label;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_card;
      CardView thumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ListItemSeasonLiveEpisodeBinding((ConstraintLayout) rootView, broadcastingDate,
          liveLabel, thumbnail, thumbnailCard, title);
    }
    // getResourceName turns the numeric id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
