/*
 * Wraps the list_item_rework_mypage_episode row, exposing its eleven named child views as typed
 * fields alongside the ConstraintLayout root. Both inflate overloads inflate without attaching,
 * optionally add the row to the parent, and then call bind. bind looks up every child in a fixed
 * order and builds the holder only if all are found. Otherwise it throws a NullPointerException
 * naming the first ID that was missing.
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

public final class ListItemReworkMypageEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so the child with ID annotation_background must be one or bind
   * fails with a cast error.
   */
  @NonNull
  public final ConstraintLayout annotationBackground;

  @NonNull
  public final TextView broadcastingDate;

  @NonNull
  public final TextView endDate;

  /**
   * Declared as LinearLayout, so the view with ID resume_bar must be one for bind to succeed.
   */
  @NonNull
  public final LinearLayout resumeBar;

  @NonNull
  public final ImageView resumeBarHandle;

  /**
   * Typed only as View, so any view class with ID resume_indicator satisfies bind.
   */
  @NonNull
  public final View resumeIndicator;

  /**
   * Declared as AppCompatTextView rather than TextView, so the child with ID sub_title must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Declared as CardView, so bind requires the view with ID thumbnail_card to be one.
   */
  @NonNull
  public final CardView thumbnailCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoLength;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ListItemReworkMypageEpisodeBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemReworkMypageEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReworkMypageEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which is what bind expects. The parent is still
    // used for layout params.
    View root = inflater.inflate(R.layout.list_item_rework_mypage_episode, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReworkMypageEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and the block is left at the first null result. If both
    // end_date and title are missing, the break happens at end_date, so the message names
    // end_date, not title.
    missingId: {
      id = R.id.annotation_background;
      // findChildViewById casts to the declared type. A view with this ID of a different class
      // fails the cast instead of returning null.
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
      // The lookup casts to AppCompatTextView, so a plain TextView here would fail the cast rather
      // than reach the null check.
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

      // Reached only after all eleven lookups succeed. The root cast assumes the layout's top view
      // is a ConstraintLayout.
      return new ListItemReworkMypageEpisodeBinding((ConstraintLayout) rootView,
          annotationBackground, broadcastingDate, endDate, resumeBar, resumeBarHandle,
          resumeIndicator, subTitle, thumbnail, thumbnailCard, title, videoLength);
    }
    // id still holds the ID of the lookup that failed, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
