/*
 * Gives typed access to the eleven required views of the list_item_my_page_content_episode layout,
 * whose root is a ConstraintLayout. Both inflate overloads produce the view tree and pass its root
 * to bind. bind finds each child in a fixed order and, only when all are present, calls the
 * private constructor. Otherwise it throws, naming the first missing id. Every field of a returned
 * binding is therefore non-null and fixed for the binding's lifetime.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ListItemMyPageContentEpisodeBinding implements ViewBinding {
  /**
   * The layout root given to bind, cast to ConstraintLayout. getRoot returns this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView broadcastingDate;

  /**
   * contentEpisodeCell and thumbnailCard are both CardView but have separate ids, so they hold two
   * distinct views.
   */
  @NonNull
  public final CardView contentEpisodeCell;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final FrameLayout moreVert;

  @NonNull
  public final LinearLayout resumeBar;

  /**
   * Typed as plain View, so only generic View members are reachable without a cast.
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

  /**
   * Called only from bind after every argument has passed its null check, so it just stores the
   * references.
   */
  private ListItemMyPageContentEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView broadcastingDate, @NonNull CardView contentEpisodeCell,
      @NonNull TextView endDate, @NonNull FrameLayout moreVert, @NonNull LinearLayout resumeBar,
      @NonNull View resumeIndicator, @NonNull AppCompatTextView subTitle,
      @NonNull ImageView thumbnail, @NonNull CardView thumbnailCard, @NonNull TextView title,
      @NonNull TextView videoLength) {
    this.rootView = rootView;
    this.broadcastingDate = broadcastingDate;
    this.contentEpisodeCell = contentEpisodeCell;
    this.endDate = endDate;
    this.moreVert = moreVert;
    this.resumeBar = resumeBar;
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
  public static ListItemMyPageContentEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyPageContentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent. A given
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.list_item_my_page_content_episode, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyPageContentEpisodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first; a missing view leaves the block with that id.
    int id;
    // A break from any lookup skips the return and reaches the error code below, so a binding is
    // never built with a missing view.
    missingId: {
      id = R.id.broadcasting_date;
      TextView broadcastingDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingDate == null) {
        break missingId;
      }

      id = R.id.content_episode_cell;
      CardView contentEpisodeCell = ViewBindings.findChildViewById(rootView, id);
      if (contentEpisodeCell == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.more_vert;
      FrameLayout moreVert = ViewBindings.findChildViewById(rootView, id);
      if (moreVert == null) {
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

      // In this layout thumbnail must be an ImageView, while ListItemLiveProgramBinding expects a
      // ShapeableImageView under the same id name. Each binding searches only its own tree.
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

      // Reached only after all eleven lookups succeed. The ConstraintLayout cast throws
      // ClassCastException if the root has another type.
      return new ListItemMyPageContentEpisodeBinding((ConstraintLayout) rootView, broadcastingDate,
          contentEpisodeCell, endDate, moreVert, resumeBar, resumeIndicator, subTitle, thumbnail,
          thumbnailCard, title, videoLength);
    }
    // Example: if only video_length is absent, the eleventh lookup breaks after ten successes, and
    // the message ends in id/video_length.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
