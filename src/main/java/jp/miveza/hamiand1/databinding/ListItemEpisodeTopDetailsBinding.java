/*
 * Wraps the episode top-details list item layout so callers reach its views through typed fields
 * instead of repeated lookups. A caller either inflates the layout through an inflate overload,
 * which always ends in bind, or passes an already inflated root straight to bind. bind finds every
 * required child by id and fails fast, naming the first one missing. It then hands all of them to
 * the private constructor, which only stores them. The fields are final, so a binding stays tied
 * to one view tree for its whole life.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

/**
 * Each public field is a direct reference into the inflated tree, so reading one costs no lookup.
 */
public final class ListItemEpisodeTopDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root view to ConstraintLayout, so a
   * layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so the action
   * buttons can be shown or hidden with one call.
   */
  @NonNull
  public final Group actionButtons;

  /**
   * A Barrier sits at the outermost edge of the views it references, so other views constrained to
   * it clear whichever of those views is largest.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView broadcaster;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final TextView description;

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

  @NonNull
  public final LottieAnimationView favoriteAnimation;

  /**
   * Typed only as View, so without a cast just View methods such as click listeners and visibility
   * are available; good and seeLater are the same.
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
  public final View good;

  @NonNull
  public final LottieAnimationView goodAnimation;

  @NonNull
  public final TextView goodCount;

  @NonNull
  public final LottieAnimationView laterAnimation;

  @NonNull
  public final TextView onAirDate;

  @NonNull
  public final Barrier providerBottomBarrier;

  @NonNull
  public final LinearLayout providerContainer;

  @NonNull
  public final View seeLater;

  @NonNull
  public final TextView seeLaterLabel;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final View shadowEffect;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final View topDivider;

  /**
   * This field is a nested binding for an included layout, not a view; its root is the view found
   * under view_details_button.
   */
  @NonNull
  public final LayoutViewDetailsButtonBinding viewDetailsButton;

  /**
   * Private so instances come only from bind, which has already rejected every null lookup; the
   * constructor just stores its arguments.
   */
  private ListItemEpisodeTopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionButtons, @NonNull Barrier barrier, @NonNull View bottomDivider,
      @NonNull TextView broadcaster, @NonNull TextView deadline, @NonNull TextView description,
      @NonNull View descriptionDivider, @NonNull TextView episodeTitle, @NonNull TextView favCount,
      @NonNull TextView favCountLabel, @NonNull ShapeableImageView favSeriesThumbnail,
      @NonNull LottieAnimationView favoriteAnimation, @NonNull View favoriteButton,
      @NonNull TextView favoriteButtonText, @NonNull ConstraintLayout favoriteCountContainer,
      @NonNull LinearLayout favoriteCountLayout, @NonNull ImageView favoriteIcon,
      @NonNull View good, @NonNull LottieAnimationView goodAnimation, @NonNull TextView goodCount,
      @NonNull LottieAnimationView laterAnimation, @NonNull TextView onAirDate,
      @NonNull Barrier providerBottomBarrier, @NonNull LinearLayout providerContainer,
      @NonNull View seeLater, @NonNull TextView seeLaterLabel,
      @NonNull AppCompatTextView seriesTitle, @NonNull View shadowEffect, @NonNull ImageView share,
      @NonNull TextView shareLabel, @NonNull View topDivider,
      @NonNull LayoutViewDetailsButtonBinding viewDetailsButton) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.barrier = barrier;
    this.bottomDivider = bottomDivider;
    this.broadcaster = broadcaster;
    this.deadline = deadline;
    this.description = description;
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
    this.good = good;
    this.goodAnimation = goodAnimation;
    this.goodCount = goodCount;
    this.laterAnimation = laterAnimation;
    this.onAirDate = onAirDate;
    this.providerBottomBarrier = providerBottomBarrier;
    this.providerContainer = providerContainer;
    this.seeLater = seeLater;
    this.seeLaterLabel = seeLaterLabel;
    this.seriesTitle = seriesTitle;
    this.shadowEffect = shadowEffect;
    this.share = share;
    this.shareLabel = shareLabel;
    this.topDivider = topDivider;
    this.viewDetailsButton = viewDetailsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEpisodeTopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEpisodeTopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent still supplies layout params for the
    // root, and attaching is done separately below so that bind receives the root rather than the
    // parent.
    View root = inflater.inflate(R.layout.list_item_episode_top_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemEpisodeTopDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    // Every failed lookup breaks out of this block to the error path, while success returns from
    // inside it, so the code after the block runs only on failure. For example, if deadline is
    // absent, the lookups stop at the fifth id, the message names deadline, and later views are
    // never searched.
    missingId: {
      id = R.id.action_buttons;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the local's type, so a view with the right id but another class throws ClassCastException
      // instead of breaking out.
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

      id = R.id.deadline;
      TextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.good;
      View good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.good_animation;
      LottieAnimationView goodAnimation = ViewBindings.findChildViewById(rootView, id);
      if (goodAnimation == null) {
        break missingId;
      }

      id = R.id.good_count;
      TextView goodCount = ViewBindings.findChildViewById(rootView, id);
      if (goodCount == null) {
        break missingId;
      }

      id = R.id.later_animation;
      LottieAnimationView laterAnimation = ViewBindings.findChildViewById(rootView, id);
      if (laterAnimation == null) {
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

      id = R.id.see_later;
      View seeLater = ViewBindings.findChildViewById(rootView, id);
      if (seeLater == null) {
        break missingId;
      }

      id = R.id.see_later_label;
      TextView seeLaterLabel = ViewBindings.findChildViewById(rootView, id);
      if (seeLaterLabel == null) {
        break missingId;
      }

      id = R.id.series_title;
      AppCompatTextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      id = R.id.shadow_effect;
      View shadowEffect = ViewBindings.findChildViewById(rootView, id);
      if (shadowEffect == null) {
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

      id = R.id.view_details_button;
      // Only the included layout's root is looked up here; its inner views are left to
      // LayoutViewDetailsButtonBinding.bind on the next line.
      View viewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsButton == null) {
        break missingId;
      }
      LayoutViewDetailsButtonBinding binding_viewDetailsButton = LayoutViewDetailsButtonBinding.bind(viewDetailsButton);

      // This cast is the only check on the root's type; the nested binding takes the place of the
      // raw view_details_button view.
      return new ListItemEpisodeTopDetailsBinding((ConstraintLayout) rootView, actionButtons,
          barrier, bottomDivider, broadcaster, deadline, description, descriptionDivider,
          episodeTitle, favCount, favCountLabel, favSeriesThumbnail, favoriteAnimation, favoriteButton,
          favoriteButtonText, favoriteCountContainer, favoriteCountLayout, favoriteIcon, good,
          goodAnimation, goodCount, laterAnimation, onAirDate, providerBottomBarrier,
          providerContainer, seeLater, seeLaterLabel, seriesTitle, shadowEffect, share, shareLabel,
          topDivider, binding_viewDetailsButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable. The local may share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
