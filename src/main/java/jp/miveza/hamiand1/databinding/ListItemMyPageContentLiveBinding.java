/*
 * Binds the views of a list row layout holding a thumbnail card, title, subtitle, broadcast date,
 * a cell card and three label sub-layouts. Either inflate method creates the row and passes its
 * root to bind, which finds every required child by id, wraps the three label children in their
 * own binding objects, and stores all of it in final fields. A missing child ends the call with a
 * NullPointerException naming it, so callers get a fully populated binding or none.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.core.design.databinding.ViewRealtimeLabelBinding;

public final class ListItemMyPageContentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView broadcastingDate;

  @NonNull
  public final ViewChaseplayLabelBinding chaseplayLabel;

  @NonNull
  public final CardView contentEpisodeCell;

  @NonNull
  public final ViewLiveTypeLabelBinding liveTypeLabel;

  @NonNull
  public final ViewRealtimeLabelBinding realtimeLabel;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CardView thumbnailCard;

  @NonNull
  public final TextView title;

  private ListItemMyPageContentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView broadcastingDate, @NonNull ViewChaseplayLabelBinding chaseplayLabel,
      @NonNull CardView contentEpisodeCell, @NonNull ViewLiveTypeLabelBinding liveTypeLabel,
      @NonNull ViewRealtimeLabelBinding realtimeLabel, @NonNull AppCompatTextView subTitle,
      @NonNull ImageView thumbnail, @NonNull CardView thumbnailCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.broadcastingDate = broadcastingDate;
    this.chaseplayLabel = chaseplayLabel;
    this.contentEpisodeCell = contentEpisodeCell;
    this.liveTypeLabel = liveTypeLabel;
    this.realtimeLabel = realtimeLabel;
    this.subTitle = subTitle;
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
  public static ListItemMyPageContentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyPageContentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because inflate with true would
    // return parent instead of the row; the row is added by hand below so bind always gets the
    // row's own root.
    View root = inflater.inflate(R.layout.list_item_my_page_content_live, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyPageContentLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // Example: if thumbnail is absent, the lookups from broadcasting_date through sub_title
    // succeed, the break leaves id holding R.id.thumbnail, and the code after this block turns it
    // into that view's resource name for the message.
    missingId: {
      id = R.id.broadcasting_date;
      TextView broadcastingDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingDate == null) {
        break missingId;
      }

      id = R.id.chaseplay_label;
      View chaseplayLabel = ViewBindings.findChildViewById(rootView, id);
      if (chaseplayLabel == null) {
        break missingId;
      }
      // The nested bind runs as soon as its child is found, so an exception from it propagates
      // before content_episode_cell and later children are checked.
      ViewChaseplayLabelBinding binding_chaseplayLabel = ViewChaseplayLabelBinding.bind(chaseplayLabel);

      id = R.id.content_episode_cell;
      CardView contentEpisodeCell = ViewBindings.findChildViewById(rootView, id);
      if (contentEpisodeCell == null) {
        break missingId;
      }

      id = R.id.live_type_label;
      View liveTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeLabel == null) {
        break missingId;
      }
      ViewLiveTypeLabelBinding binding_liveTypeLabel = ViewLiveTypeLabelBinding.bind(liveTypeLabel);

      id = R.id.realtime_label;
      View realtimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLabel == null) {
        break missingId;
      }
      ViewRealtimeLabelBinding binding_realtimeLabel = ViewRealtimeLabelBinding.bind(realtimeLabel);

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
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

      // The cast requires the row's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ListItemMyPageContentLiveBinding((ConstraintLayout) rootView, broadcastingDate,
          binding_chaseplayLabel, contentEpisodeCell, binding_liveTypeLabel, binding_realtimeLabel,
          subTitle, thumbnail, thumbnailCard, title);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, since each
    // break follows its own assignment directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
