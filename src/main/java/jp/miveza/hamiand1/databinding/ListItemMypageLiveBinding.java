/*
 * Wraps the list_item_mypage_live layout in typed fields for its eleven child views under a
 * ConstraintLayout root: text views for the title, subtitle, broadcasting date, live label and
 * video length, image views for the thumbnail and resume bar handle, a thumbnail card, an
 * annotation background layout, and a resume bar with its indicator. Both inflate overloads
 * converge on bind, which resolves each child by id and builds the instance only when all are
 * present; otherwise it throws, naming the first missing id.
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

public final class ListItemMypageLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout annotationBackground;

  @NonNull
  public final TextView broadcastingDate;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final LinearLayout resumeBar;

  @NonNull
  public final ImageView resumeBarHandle;

  @NonNull
  public final View resumeIndicator;

  /**
   * The only AppCompat text view here; the other text fields are plain TextView.
   */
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

  /**
   * Private, so bind is the single route to an instance and all eleven child references are
   * null-checked before they reach it.
   */
  private ListItemMypageLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout annotationBackground, @NonNull TextView broadcastingDate,
      @NonNull TextView liveLabel, @NonNull LinearLayout resumeBar,
      @NonNull ImageView resumeBarHandle, @NonNull View resumeIndicator,
      @NonNull AppCompatTextView subTitle, @NonNull ImageView thumbnail,
      @NonNull CardView thumbnailCard, @NonNull TextView title, @NonNull TextView videoLength) {
    this.rootView = rootView;
    this.annotationBackground = annotationBackground;
    this.broadcastingDate = broadcastingDate;
    this.liveLabel = liveLabel;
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
  public static ListItemMypageLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMypageLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; attaching, if
    // requested, is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_mypage_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMypageLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The running id lets the exception name exactly one child, the first absent in check order,
    // so a layout lacking both resume_bar_handle and video_length reports resume_bar_handle.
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

      id = R.id.live_label;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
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

      // Casting the root fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ListItemMypageLiveBinding((ConstraintLayout) rootView, annotationBackground,
          broadcastingDate, liveLabel, resumeBar, resumeBarHandle, resumeIndicator, subTitle,
          thumbnail, thumbnailCard, title, videoLength);
    }
    // getResourceName yields package:type/entry, so a missing thumbnail_card gives a message
    // ending in id/thumbnail_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
