/*
 * Looks up and holds the views of one season-episode item card: broadcaster, episode and series
 * titles, an image inside a CardView, and the content frame. inflate always ends in bind, which
 * checks each required child by id in a fixed order and throws a NullPointerException naming the
 * first missing one. The content frame is not looked up: it is the root view itself, so getRoot
 * and contentFrame return the same object.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemSeasonEpisodeComponentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView broadcaster;

  /**
   * Not a child: bind fills it with the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentFrame;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final AppCompatTextView seriesTitle;

  private ListItemSeasonEpisodeComponentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView broadcaster, @NonNull ConstraintLayout contentFrame,
      @NonNull AppCompatTextView episodeTitle, @NonNull ImageView image,
      @NonNull CardView imageCard, @NonNull AppCompatTextView seriesTitle) {
    this.rootView = rootView;
    this.broadcaster = broadcaster;
    this.contentFrame = contentFrame;
    this.episodeTitle = episodeTitle;
    this.image = image;
    this.imageCard = imageCard;
    this.seriesTitle = seriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeasonEpisodeComponentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeasonEpisodeComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand, so bind gets the inflated view itself;
    // with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_season_episode_component_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeasonEpisodeComponentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was not found, so
    // the code after the block builds the error message.
    missingId: {
      id = R.id.broadcaster;
      AppCompatTextView broadcaster = ViewBindings.findChildViewById(rootView, id);
      if (broadcaster == null) {
        break missingId;
      }

      // The root itself plays the content frame, so no lookup and no null check are needed; a root
      // of another type throws ClassCastException here before later lookups run.
      ConstraintLayout contentFrame = (ConstraintLayout) rootView;

      id = R.id.episode_title;
      AppCompatTextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.series_title;
      AppCompatTextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      // Both rootView and contentFrame receive the same view here.
      return new ListItemSeasonEpisodeComponentItemBinding((ConstraintLayout) rootView, broadcaster,
          contentFrame, episodeTitle, image, imageCard, seriesTitle);
    }
    // Reached only through a break; for example, if image_card is absent, the message ends with
    // the resource name for R.id.image_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
