/*
 * Wraps the views of the list_item_live_detail_top_details layout in one object, so callers reach
 * each child through a typed final field instead of repeated lookups. Both inflate overloads end
 * in bind. bind finds all 25 required children under the root in a fixed order, then either builds
 * the binding or throws, naming the first id it could not find. The private constructor is reached
 * only from bind after every lookup has succeeded, so each field of a returned binding is non-null
 * and keeps pointing at the same view. No state is shared between binding instances.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.CollapsibleDetailsView;

public final class ListItemLiveDetailTopDetailsBinding implements ViewBinding {
  /**
   * The same view object that bind received and inflate produced. bind casts it to
   * ConstraintLayout, so a layout whose root has another type fails with ClassCastException, but
   * only after all child lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper, not a container. Its own visibility is applied to the
   * views it references in the layout.
   */
  @NonNull
  public final Group actionButtons;

  /**
   * A ConstraintLayout Barrier draws nothing and takes its position from the views it references.
   * Views constrained to it move when those views change size.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView broadcaster;

  /**
   * The binding only checks that a view with this id exists and has this type. Nothing here
   * configures it.
   */
  @NonNull
  public final CollapsibleDetailsView collapsibleDetails;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final TextView favCountLabel;

  @NonNull
  public final ShapeableImageView favSeriesThumbnail;

  /**
   * A Lottie view that plays an animation. The binding only holds the reference; nothing here
   * starts or stops playback.
   */
  @NonNull
  public final LottieAnimationView favoriteAnimation;

  /**
   * Typed as plain View, so only generic View members such as click listeners and visibility are
   * reachable without a cast.
   */
  @NonNull
  public final View favoriteButton;

  @NonNull
  public final TextView favoriteButtonText;

  @NonNull
  public final ConstraintLayout favoriteCountContainer;

  @NonNull
  public final LinearLayout favoriteCountLayout;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView onAirDate;

  /**
   * A second Barrier, separate from barrier above, found by its own id.
   */
  @NonNull
  public final Barrier providerBottomBarrier;

  @NonNull
  public final LinearLayout providerContainer;

  @NonNull
  public final AppCompatTextView reservation;

  @NonNull
  public final FrameLayout reservationContainer;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final View topDivider;

  /**
   * Only bind calls this, and only with views it has already null-checked. That is why the
   * constructor does no checks and just stores each argument.
   */
  private ListItemLiveDetailTopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionButtons, @NonNull Barrier barrier, @NonNull View bottomDivider,
      @NonNull TextView broadcaster, @NonNull CollapsibleDetailsView collapsibleDetails,
      @NonNull View descriptionDivider, @NonNull TextView episodeTitle, @NonNull TextView favCount,
      @NonNull TextView favCountLabel, @NonNull ShapeableImageView favSeriesThumbnail,
      @NonNull LottieAnimationView favoriteAnimation, @NonNull View favoriteButton,
      @NonNull TextView favoriteButtonText, @NonNull ConstraintLayout favoriteCountContainer,
      @NonNull LinearLayout favoriteCountLayout, @NonNull ImageView favoriteIcon,
      @NonNull TextView onAirDate, @NonNull Barrier providerBottomBarrier,
      @NonNull LinearLayout providerContainer, @NonNull AppCompatTextView reservation,
      @NonNull FrameLayout reservationContainer, @NonNull AppCompatTextView seriesTitle,
      @NonNull ImageView share, @NonNull TextView shareLabel, @NonNull View topDivider) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.barrier = barrier;
    this.bottomDivider = bottomDivider;
    this.broadcaster = broadcaster;
    this.collapsibleDetails = collapsibleDetails;
    this.descriptionDivider = descriptionDivider;
    this.episodeTitle = episodeTitle;
    this.favCount = favCount;
    this.favCountLabel = favCountLabel;
    this.favSeriesThumbnail = favSeriesThumbnail;
    this.favoriteAnimation = favoriteAnimation;
    this.favoriteButton = favoriteButton;
    this.favoriteButtonText = favoriteButtonText;
    this.favoriteCountContainer = favoriteCountContainer;
    this.favoriteCountLayout = favoriteCountLayout;
    this.favoriteIcon = favoriteIcon;
    this.onAirDate = onAirDate;
    this.providerBottomBarrier = providerBottomBarrier;
    this.providerContainer = providerContainer;
    this.reservation = reservation;
    this.reservationContainer = reservationContainer;
    this.seriesTitle = seriesTitle;
    this.share = share;
    this.shareLabel = shareLabel;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root that bind was given, typed as ConstraintLayout. This is the view to
    // add to a hierarchy, not any of the child fields.
    return rootView;
  }

  @NonNull
  public static ListItemLiveDetailTopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The root's layout_ attributes therefore get no LayoutParams
    // from a parent, and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLiveDetailTopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is the view bind needs. When a parent is given, it still supplies LayoutParams
    // built from the layout's attributes.
    View root = inflater.inflate(R.layout.list_item_live_detail_top_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLiveDetailTopDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first; a missing view leaves the block with that id.
    int id;
    // Every break in this labeled block jumps past the return to the error code below. The method
    // therefore either returns a complete binding or throws; it never returns a partly filled one.
    missingId: {
      id = R.id.action_buttons;
      // findChildViewById searches the views beneath rootView, at any depth, and returns null when
      // none has the id. If a view has the id but a different type, the generic assignment throws
      // ClassCastException instead of reaching the null check.
      Group actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.broadcaster;
      TextView broadcaster = ViewBindings.findChildViewById(rootView, id);
      if (broadcaster == null) {
        break missingId;
      }

      id = R.id.collapsible_details;
      CollapsibleDetailsView collapsibleDetails = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleDetails == null) {
        break missingId;
      }

      id = R.id.description_divider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      // Example: a layout missing both fav_count and share breaks here, on the eighth lookup. Only
      // fav_count is reported, and share is never looked up.
      id = R.id.fav_count;
      TextView favCount = ViewBindings.findChildViewById(rootView, id);
      if (favCount == null) {
        break missingId;
      }

      id = R.id.fav_count_label;
      TextView favCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (favCountLabel == null) {
        break missingId;
      }

      id = R.id.fav_series_thumbnail;
      ShapeableImageView favSeriesThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (favSeriesThumbnail == null) {
        break missingId;
      }

      id = R.id.favorite_animation;
      LottieAnimationView favoriteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAnimation == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      View favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.favorite_button_text;
      TextView favoriteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonText == null) {
        break missingId;
      }

      id = R.id.favorite_count_container;
      ConstraintLayout favoriteCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCountContainer == null) {
        break missingId;
      }

      id = R.id.favorite_count_layout;
      LinearLayout favoriteCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCountLayout == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.on_air_date;
      TextView onAirDate = ViewBindings.findChildViewById(rootView, id);
      if (onAirDate == null) {
        break missingId;
      }

      id = R.id.provider_bottom_barrier;
      Barrier providerBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (providerBottomBarrier == null) {
        break missingId;
      }

      id = R.id.provider_container;
      LinearLayout providerContainer = ViewBindings.findChildViewById(rootView, id);
      if (providerContainer == null) {
        break missingId;
      }

      id = R.id.reservation;
      AppCompatTextView reservation = ViewBindings.findChildViewById(rootView, id);
      if (reservation == null) {
        break missingId;
      }

      id = R.id.reservation_container;
      FrameLayout reservationContainer = ViewBindings.findChildViewById(rootView, id);
      if (reservationContainer == null) {
        break missingId;
      }

      id = R.id.series_title;
      AppCompatTextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_label;
      TextView shareLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned views. The cast is the only type check on the
      // root itself.
      return new ListItemLiveDetailTopDetailsBinding((ConstraintLayout) rootView, actionButtons,
          barrier, bottomDivider, broadcaster, collapsibleDetails, descriptionDivider, episodeTitle,
          favCount, favCountLabel, favSeriesThumbnail, favoriteAnimation, favoriteButton,
          favoriteButtonText, favoriteCountContainer, favoriteCountLayout, favoriteIcon, onAirDate,
          providerBottomBarrier, providerContainer, reservation, reservationContainer, seriesTitle,
          share, shareLabel, topDivider);
    }
    // id still holds the lookup that failed. getResourceName turns it into the package:type/entry
    // form, for example ending in id/fav_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks one of these views fail at bind time, instead of
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
