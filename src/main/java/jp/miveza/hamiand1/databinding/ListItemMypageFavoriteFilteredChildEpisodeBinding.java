/*
 * Maps the list_item_mypage_favorite_filtered_child_episode layout onto eleven typed fields: text
 * views for the dates, titles and video length, two CardViews, a ConstraintLayout description
 * area, a LinearLayout resume bar, a plain View resume indicator and an AppCompatImageView
 * thumbnail. Inflation and binding follow one path: either inflate overload produces the root view
 * and hands it to bind, which looks up every child by id, casts the root to ConstraintLayout and
 * builds the instance. A layout missing any of the eleven ids never yields a partial binding; bind
 * throws instead.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemMypageFavoriteFilteredChildEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView broadcastingDate;

  @NonNull
  public final ConstraintLayout descriptionArea;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final CardView favoriteFilteredEpisodeCell;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final LinearLayout resumeBar;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View resumeIndicator;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView videoLength;

  /**
   * Private: instances come only from bind, which has null-checked every child argument before
   * calling this.
   */
  private ListItemMypageFavoriteFilteredChildEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView broadcastingDate, @NonNull ConstraintLayout descriptionArea,
      @NonNull AppCompatTextView endDate, @NonNull CardView favoriteFilteredEpisodeCell,
      @NonNull CardView imageCard, @NonNull LinearLayout resumeBar, @NonNull View resumeIndicator,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView title, @NonNull TextView videoLength) {
    this.rootView = rootView;
    this.broadcastingDate = broadcastingDate;
    this.descriptionArea = descriptionArea;
    this.endDate = endDate;
    this.favoriteFilteredEpisodeCell = favoriteFilteredEpisodeCell;
    this.imageCard = imageCard;
    this.resumeBar = resumeBar;
    this.resumeIndicator = resumeIndicator;
    this.subTitle = subTitle;
    this.thumbnail = thumbnail;
    this.title = title;
    this.videoLength = videoLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMypageFavoriteFilteredChildEpisodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMypageFavoriteFilteredChildEpisodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the step below is the only place the view is attached;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_mypage_favorite_filtered_child_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMypageFavoriteFilteredChildEpisodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so on a break id names the missing child; order
    // decides what is reported, e.g. if resume_bar and title are both absent, resume_bar is named
    // because it is checked sixth and title tenth.
    missingId: {
      id = R.id.broadcasting_date;
      AppCompatTextView broadcastingDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingDate == null) {
        break missingId;
      }

      id = R.id.description_area;
      ConstraintLayout descriptionArea = ViewBindings.findChildViewById(rootView, id);
      if (descriptionArea == null) {
        break missingId;
      }

      id = R.id.end_date;
      AppCompatTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.favorite_filtered_episode_cell;
      CardView favoriteFilteredEpisodeCell = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFilteredEpisodeCell == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.resume_bar;
      LinearLayout resumeBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeBar == null) {
        break missingId;
      }

      id = R.id.resume_indicator;
      View resumeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (resumeIndicator == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_length;
      TextView videoLength = ViewBindings.findChildViewById(rootView, id);
      if (videoLength == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // all eleven children were found.
      return new ListItemMypageFavoriteFilteredChildEpisodeBinding((ConstraintLayout) rootView,
          broadcastingDate, descriptionArea, endDate, favoriteFilteredEpisodeCell, imageCard,
          resumeBar, resumeIndicator, subTitle, thumbnail, title, videoLength);
    }
    // getResourceName yields a package:type/entry string, so a missing video_length gives a
    // message ending in id/video_length.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
