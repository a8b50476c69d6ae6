/*
 * Binds an episode list row layout containing a thumbnail in a card, title and subtitle, date
 * texts, a video length label, an annotation background and a resume bar with a handle and
 * indicator. inflate builds the row without attaching it at inflation time and hands the root to
 * bind, which resolves all eleven children by id in a fixed order and stores them in final fields.
 * If any child is absent the method throws a NullPointerException naming the first one missing, so
 * a returned binding never holds a null view.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

/**
 * The private constructor is called only from bind, after every lookup has returned a view.
 */
public final class ListItemMypageEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout annotationBackground;

  @NonNull
  public final TextView broadcastingDate;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout resumeBar;

  @NonNull
  public final ImageView resumeBarHandle;

  /**
   * Typed as plain View because bind asks only for a View under resume_indicator, so any widget
   * class with that id is accepted.
   */
  @NonNull
  public final View resumeIndicator;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CardView thumbnailCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoLength;

  private ListItemMypageEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout annotationBackground, @NonNull TextView broadcastingDate,
      @NonNull TextView endDate, @NonNull LinearLayout resumeBar,
      @NonNull ImageView resumeBarHandle, @NonNull View resumeIndicator,
      @NonNull AppCompatTextView subTitle, @NonNull ImageView thumbnail,
      @NonNull CardView thumbnailCard, @NonNull TextView title, @NonNull TextView videoLength) {
    this.rootView = rootView;
    this.annotationBackground = annotationBackground;
    this.broadcastingDate = broadcastingDate;
    this.endDate = endDate;
    this.resumeBar = resumeBar;
    this.resumeBarHandle = resumeBarHandle;
    this.resumeIndicator = resumeIndicator;
    this.subTitle = subTitle;
    this.thumbnail = thumbnail;
    this.thumbnailCard = thumbnailCard;
    this.title = title;
    this.videoLength = videoLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMypageEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to be resolved against
    // and the row is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMypageEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mypage_episode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the view was inflated with
      // attachToRoot false so that root names the row itself, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMypageEpisodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // Example: if resume_bar is missing, the first three lookups succeed, the break happens with
    // id equal to R.id.resume_bar, and later children such as resume_bar_handle are never looked
    // up.
    missingId: {
      id = R.id.annotation_background;
      ConstraintLayout annotationBackground = ViewBindings.findChildViewById(rootView, id);
      if (annotationBackground == null) {
        break missingId;
      }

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

      id = R.id.resume_bar;
      // The generic lookup casts to the declared type, so a child with this id of an unrelated
      // class fails with ClassCastException instead of being reported as missing.
      LinearLayout resumeBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeBar == null) {
        break missingId;
      }

      id = R.id.resume_bar_handle;
      ImageView resumeBarHandle = ViewBindings.findChildViewById(rootView, id);
      if (resumeBarHandle == null) {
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

      id = R.id.video_length;
      TextView videoLength = ViewBindings.findChildViewById(rootView, id);
      if (videoLength == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast of rootView still requires the
      // row's root to be a ConstraintLayout.
      return new ListItemMypageEpisodeBinding((ConstraintLayout) rootView, annotationBackground,
          broadcastingDate, endDate, resumeBar, resumeBarHandle, resumeIndicator, subTitle,
          thumbnail, thumbnailCard, title, videoLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
