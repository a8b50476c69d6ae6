/*
 * Wraps a season episode row rooted at a ConstraintLayout, giving typed access to its thumbnail
 * card and image, played-progress bar views, title, dates and video length. Inflating always
 * passes through bind, which resolves nine children by id in a fixed order and only then
 * constructs the wrapper, so no instance ever has a null field. A missing view ends binding with a
 * NullPointerException that names that view's resource, and no partial wrapper is returned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemSeasonEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView broadcastingDate;

  @NonNull
  public final TextView endDate;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View playedBar;

  @NonNull
  public final ImageView playedBarHandle;

  /**
   * playedBar, playedBarHandle and playedBarParent are three independent lookups, and bind does
   * not check how they are nested.
   */
  @NonNull
  public final LinearLayout playedBarParent;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CardView thumbnailCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoLength;

  private ListItemSeasonEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView broadcastingDate, @NonNull TextView endDate, @NonNull View playedBar,
      @NonNull ImageView playedBarHandle, @NonNull LinearLayout playedBarParent,
      @NonNull ImageView thumbnail, @NonNull CardView thumbnailCard, @NonNull TextView title,
      @NonNull TextView videoLength) {
    this.rootView = rootView;
    this.broadcastingDate = broadcastingDate;
    this.endDate = endDate;
    this.playedBar = playedBar;
    this.playedBarHandle = playedBarHandle;
    this.playedBarParent = playedBarParent;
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
  public static ListItemSeasonEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeasonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params without attaching; attachment is the
    // separate step below.
    View root = inflater.inflate(R.layout.list_item_season_episode, parent, false);
    // A true value requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeasonEpisodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. For example, if both title and videoLength are
    // missing, the error names title because it is checked first.
    missingId: {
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

      id = R.id.played_bar;
      // Declared as View, so any widget carrying this id passes the lookup.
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
      LinearLayout playedBarParent = ViewBindings.findChildViewById(rootView, id);
      if (playedBarParent == null) {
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

      // Reached only after all nine lookups succeed. The cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ListItemSeasonEpisodeBinding((ConstraintLayout) rootView, broadcastingDate, endDate,
          playedBar, playedBarHandle, playedBarParent, thumbnail, thumbnailCard, title, videoLength);
    }
    // getResourceName converts the saved id into its resource name for the message. The id is
    // whichever lookup was running when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
