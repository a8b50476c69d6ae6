/*
 * Gives typed access to the twelve child views of the list_item_mypage_resume layout and to its
 * ConstraintLayout root. Control runs from inflate to bind: inflate builds the view tree and may
 * add it to a parent, and bind looks up every child by ID, throws at the first one absent, or else
 * builds one holder. The root and all child references sit in final fields set once in the private
 * constructor, and getRoot returns the same root each time.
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

public final class ListItemMypageResumeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout annotationBackground;

  @NonNull
  public final TextView broadcastingDate;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final LinearLayout resumeBar;

  @NonNull
  public final ImageView resumeBarHandle;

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

  /**
   * Private, so an instance comes only from bind, which passes views already checked against null.
   */
  private ListItemMypageResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout annotationBackground, @NonNull TextView broadcastingDate,
      @NonNull TextView endDate, @NonNull ImageView menuButton, @NonNull LinearLayout resumeBar,
      @NonNull ImageView resumeBarHandle, @NonNull View resumeIndicator,
      @NonNull AppCompatTextView subTitle, @NonNull ImageView thumbnail,
      @NonNull CardView thumbnailCard, @NonNull TextView title, @NonNull TextView videoLength) {
    this.rootView = rootView;
    this.annotationBackground = annotationBackground;
    this.broadcastingDate = broadcastingDate;
    this.endDate = endDate;
    this.menuButton = menuButton;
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
  public static ListItemMypageResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMypageResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, while a given parent
    // still supplies its layout params; adding to the parent is left to the next step.
    View root = inflater.inflate(R.layout.list_item_mypage_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree shaped like this layout, not only one from inflate; lookups run in
   * a fixed order and the first miss decides the error.
   */
  @NonNull
  public static ListItemMypageResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the shared error path with one break, and id
    // keeps the ID of the lookup that failed.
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

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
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

      // Reached only when all twelve lookups found a view, so every field of the new binding is
      // non-null.
      return new ListItemMypageResumeBinding((ConstraintLayout) rootView, annotationBackground,
          broadcastingDate, endDate, menuButton, resumeBar, resumeBarHandle, resumeIndicator,
          subTitle, thumbnail, thumbnailCard, title, videoLength);
    }
    // getResourceName gives the package:type/entry form; if end_date is absent, id still holds
    // R.id.end_date and the message ends in ":id/end_date". It throws Resources.NotFoundException
    // for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
