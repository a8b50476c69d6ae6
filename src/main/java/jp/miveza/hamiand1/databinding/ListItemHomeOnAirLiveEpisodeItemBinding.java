/*
 * View-binding holder for list_item_home_on_air_live_episode_item. It looks up seven child views
 * by id once and keeps them in final fields, together with the root, which also serves as
 * customViewPlayMore. inflate builds the view tree and then calls bind. bind checks the ids in a
 * fixed order and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemHomeOnAirLiveEpisodeItemBinding implements ViewBinding {
  /**
   * This is the same object as customViewPlayMore, because bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customViewPlayMore;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final AppCompatImageView liveImg1;

  @NonNull
  public final AppCompatImageView liveImg2;

  @NonNull
  public final AppCompatImageView liveImg3;

  @NonNull
  public final AppCompatTextView seriesTitle;

  private ListItemHomeOnAirLiveEpisodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customViewPlayMore, @NonNull AppCompatTextView episodeTitle,
      @NonNull ImageView image, @NonNull CardView imageCard, @NonNull AppCompatImageView liveImg1,
      @NonNull AppCompatImageView liveImg2, @NonNull AppCompatImageView liveImg3,
      @NonNull AppCompatTextView seriesTitle) {
    this.rootView = rootView;
    this.customViewPlayMore = customViewPlayMore;
    this.episodeTitle = episodeTitle;
    this.image = image;
    this.imageCard = imageCard;
    this.liveImg1 = liveImg1;
    this.liveImg2 = liveImg2;
    this.liveImg3 = liveImg3;
    this.seriesTitle = seriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeOnAirLiveEpisodeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or the addView call fails.
   */
  @NonNull
  public static ListItemHomeOnAirLiveEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind always receives the
    // layout's own root and not the parent. Passing parent still lets the inflater derive layout
    // params from it.
    View root = inflater.inflate(R.layout.list_item_home_on_air_live_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeOnAirLiveEpisodeItemBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, skipping the
    // return.
    missingId: {
      // The root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException before any lookup runs.
      ConstraintLayout customViewPlayMore = (ConstraintLayout) rootView;

      id = R.id.episode_title;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id. Its generic result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException instead.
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

      id = R.id.live_img1;
      AppCompatImageView liveImg1 = ViewBindings.findChildViewById(rootView, id);
      if (liveImg1 == null) {
        break missingId;
      }

      id = R.id.live_img2;
      AppCompatImageView liveImg2 = ViewBindings.findChildViewById(rootView, id);
      if (liveImg2 == null) {
        break missingId;
      }

      id = R.id.live_img3;
      AppCompatImageView liveImg3 = ViewBindings.findChildViewById(rootView, id);
      if (liveImg3 == null) {
        break missingId;
      }

      id = R.id.series_title;
      AppCompatTextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so no field of the new instance is null.
      // The root is passed twice: once as rootView and once as customViewPlayMore.
      return new ListItemHomeOnAirLiveEpisodeItemBinding((ConstraintLayout) rootView,
          customViewPlayMore, episodeTitle, image, imageCard, liveImg1, liveImg2, liveImg3,
          seriesTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // the second live image is absent, the message ends with a name of the form
    // package:id/live_img2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
