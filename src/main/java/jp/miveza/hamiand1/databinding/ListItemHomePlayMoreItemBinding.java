/*
 * View-binding holder for list_item_home_play_more_item. It resolves twelve child views by id,
 * plus the root, which doubles as playMoreCell, and keeps them all in final fields. inflate builds
 * the tree and delegates to bind. bind tries each id in turn and either returns a complete
 * instance or throws a NullPointerException naming the first id missing from the layout. After
 * construction the instance is only a holder read through getRoot and the public fields.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemHomePlayMoreItemBinding implements ViewBinding {
  /**
   * This is the same object as playMoreCell, because bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteResumeButton;

  @NonNull
  public final ConstraintLayout descriptionArea;

  @NonNull
  public final LinearLayout endArea;

  @NonNull
  public final AppCompatTextView endSoonLabel;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ConstraintLayout playMoreCell;

  /**
   * Declared as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View playedBar;

  @NonNull
  public final ImageView playedBarHandle;

  @NonNull
  public final ConstraintLayout playedBarParent;

  @NonNull
  public final AppCompatTextView seriesTitle;

  /**
   * Private, so instances come only from bind after all lookups have passed, and every field is
   * non-null.
   */
  private ListItemHomePlayMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteResumeButton, @NonNull ConstraintLayout descriptionArea,
      @NonNull LinearLayout endArea, @NonNull AppCompatTextView endSoonLabel,
      @NonNull AppCompatTextView endTime, @NonNull ImageView episodeImage,
      @NonNull AppCompatTextView episodeTitle, @NonNull CardView imageCard,
      @NonNull ConstraintLayout playMoreCell, @NonNull View playedBar,
      @NonNull ImageView playedBarHandle, @NonNull ConstraintLayout playedBarParent,
      @NonNull AppCompatTextView seriesTitle) {
    this.rootView = rootView;
    this.deleteResumeButton = deleteResumeButton;
    this.descriptionArea = descriptionArea;
    this.endArea = endArea;
    this.endSoonLabel = endSoonLabel;
    this.endTime = endTime;
    this.episodeImage = episodeImage;
    this.episodeTitle = episodeTitle;
    this.imageCard = imageCard;
    this.playMoreCell = playMoreCell;
    this.playedBar = playedBar;
    this.playedBarHandle = playedBarHandle;
    this.playedBarParent = playedBarParent;
    this.seriesTitle = seriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomePlayMoreItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, or the addView call below fails.
   */
  @NonNull
  public static ListItemHomePlayMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so bind gets the layout root itself and not the parent. parent
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.list_item_home_play_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomePlayMoreItemBinding bind(@NonNull View rootView) {
    // id always holds the last id attempted, so after a break it identifies the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, skipping the return.
    // Only the first missing id is reported, even if several are absent.
    missingId: {
      id = R.id.delete_resume_button;
      // The generic result is cast to the declared type on assignment. A view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
      ImageView deleteResumeButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteResumeButton == null) {
        break missingId;
      }

      id = R.id.description_area;
      ConstraintLayout descriptionArea = ViewBindings.findChildViewById(rootView, id);
      if (descriptionArea == null) {
        break missingId;
      }

      id = R.id.end_area;
      LinearLayout endArea = ViewBindings.findChildViewById(rootView, id);
      if (endArea == null) {
        break missingId;
      }

      id = R.id.end_soon_label;
      AppCompatTextView endSoonLabel = ViewBindings.findChildViewById(rootView, id);
      if (endSoonLabel == null) {
        break missingId;
      }

      id = R.id.end_time;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.episode_image;
      ImageView episodeImage = ViewBindings.findChildViewById(rootView, id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.episode_title;
      AppCompatTextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // The root is used as the cell itself with no lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, and only after the eight earlier lookups have already
      // succeeded.
      ConstraintLayout playMoreCell = (ConstraintLayout) rootView;

      id = R.id.played_bar;
      // Accepts any View subclass under played_bar, since the declared type is View.
      View playedBar = ViewBindings.findChildViewById(rootView, id);
      if (playedBar == null) {
        break missingId;
      }

      id = R.id.played_bar_handle;
      ImageView playedBarHandle = ViewBindings.findChildViewById(rootView, id);
      if (playedBarHandle == null) {
        break missingId;
      }

      id = R.id.played_bar_parent;
      ConstraintLayout playedBarParent = ViewBindings.findChildViewById(rootView, id);
      if (playedBarParent == null) {
        break missingId;
      }

      id = R.id.series_title;
      AppCompatTextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as playMoreCell.
      return new ListItemHomePlayMoreItemBinding((ConstraintLayout) rootView, deleteResumeButton,
          descriptionArea, endArea, endSoonLabel, endTime, episodeImage, episodeTitle, imageCard,
          playMoreCell, playedBar, playedBarHandle, playedBarParent, seriesTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its name for the
    // message; for example, a missing handle yields a name of the form
    // package:id/played_bar_handle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
