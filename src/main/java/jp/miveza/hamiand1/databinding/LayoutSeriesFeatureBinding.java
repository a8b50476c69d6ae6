/*
 * Holds typed references to every view of the layout_series_feature card, whose root is a
 * CardView. Both inflate overloads go through the three-argument one, which inflates the layout
 * and passes its root to bind. bind resolves each required child by ID in a fixed order and calls
 * the private constructor only once all are found, so no field of a built binding is null. The
 * root itself is exposed both by getRoot() and as featureCard.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class LayoutSeriesFeatureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView broadcastingDate;

  @NonNull
  public final TextView endDate;

  /**
   * This card is not looked up by ID. It is the root view cast to CardView.
   */
  @NonNull
  public final CardView featureCard;

  @NonNull
  public final ConstraintLayout featureParent;

  @NonNull
  public final FrameLayout playEpisode;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView playText;

  @NonNull
  public final View playedBar;

  @NonNull
  public final ImageView playedBarHandle;

  @NonNull
  public final LinearLayout playedBarParent;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CardView thumbnailCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView videoLength;

  private LayoutSeriesFeatureBinding(@NonNull CardView rootView,
      @NonNull TextView broadcastingDate, @NonNull TextView endDate,
      @NonNull CardView featureCard, @NonNull ConstraintLayout featureParent,
      @NonNull FrameLayout playEpisode, @NonNull ImageView playIcon, @NonNull TextView playText,
      @NonNull View playedBar, @NonNull ImageView playedBarHandle,
      @NonNull LinearLayout playedBarParent, @NonNull ImageView thumbnail,
      @NonNull CardView thumbnailCard, @NonNull TextView title,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView videoLength) {
    this.rootView = rootView;
    this.broadcastingDate = broadcastingDate;
    this.endDate = endDate;
    this.featureCard = featureCard;
    this.featureParent = featureParent;
    this.playEpisode = playEpisode;
    this.playIcon = playIcon;
    this.playText = playText;
    this.playedBar = playedBar;
    this.playedBarHandle = playedBarHandle;
    this.playedBarParent = playedBarParent;
    this.thumbnail = thumbnail;
    this.thumbnailCard = thumbnailCard;
    this.title = title;
    this.titleLayout = titleLayout;
    this.videoLength = videoLength;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeriesFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeriesFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so a non-null parent only supplies
    // layout params. Adding to the parent happens in the next step.
    View root = inflater.inflate(R.layout.layout_series_feature, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent. If attachToParent is true and parent is null, this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child still throws even though parent
    // already holds the view.
    return bind(root);
  }

  @NonNull
  public static LayoutSeriesFeatureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so the error can name it.
    int id;
    // Lookups stop at the first absent view, so only that ID is reported. If end_date and title
    // are both absent, for example, the message names end_date.
    missingId: {
      id = R.id.broadcasting_date;
      // The search runs below rootView. The root card itself is therefore taken by a cast further
      // down rather than looked up.
      TextView broadcastingDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingDate == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with a ClassCastException instead of the
      // missing-ID error.
      CardView featureCard = (CardView) rootView;

      id = R.id.feature_parent;
      ConstraintLayout featureParent = ViewBindings.findChildViewById(rootView, id);
      if (featureParent == null) {
        break missingId;
      }

      id = R.id.play_episode;
      FrameLayout playEpisode = ViewBindings.findChildViewById(rootView, id);
      if (playEpisode == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_text;
      TextView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.played_bar;
      // The played bar is kept as a plain View, so any view class with this ID is accepted.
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

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.video_length;
      TextView videoLength = ViewBindings.findChildViewById(rootView, id);
      if (videoLength == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as featureCard.
      return new LayoutSeriesFeatureBinding((CardView) rootView, broadcastingDate, endDate,
          featureCard, featureParent, playEpisode, playIcon, playText, playedBar, playedBarHandle,
          playedBarParent, thumbnail, thumbnailCard, title, titleLayout, videoLength);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name string so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
