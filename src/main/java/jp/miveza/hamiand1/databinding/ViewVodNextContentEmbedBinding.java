/*
 * Inflates or wraps the view_vod_next_content_embed layout and holds its root ConstraintLayout
 * together with sixteen required descendants: two guidelines, four image views, four text views,
 * three linear-layout containers, a card, a button and a CircularAnimationView. Both inflate
 * overloads funnel into bind, which resolves every id in field order and constructs the object
 * only after all sixteen are found. The first absent id stops the search and is reported in a
 * NullPointerException, so a layout missing several views surfaces them one at a time.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.CircularAnimationView;

public final class ViewVodNextContentEmbedBinding implements ViewBinding {
  /**
   * rootView is private and reachable only through getRoot, while every child is a public final
   * field fixed at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are bound like any other child, so removing either one from the layout makes
   * bind throw, just as for a visible view.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView nextContentClose;

  @NonNull
  public final LinearLayout nextContentConfirmContainer;

  @NonNull
  public final TextView nextContentMessage;

  /**
   * Declared as CircularAnimationView, so the view under next_content_play_animation_view must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularAnimationView nextContentPlayAnimationView;

  @NonNull
  public final AppCompatImageView nextContentResize;

  @NonNull
  public final LinearLayout nextContentTitlesAndEpisodeThumbnailContainer;

  @NonNull
  public final AppCompatButton playNextContent;

  @NonNull
  public final LinearLayout titlesContainer;

  @NonNull
  public final AppCompatImageView vodNextContentEpisodeThumbnail;

  @NonNull
  public final AppCompatImageView vodNextContentEpisodeThumbnailBackground;

  /**
   * Bound as a CardView; the episode thumbnail and its background image are resolved separately by
   * their own ids, not reached through this container.
   */
  @NonNull
  public final CardView vodNextContentEpisodeThumbnailContainer;

  @NonNull
  public final TextView vodNextContentEpisodeTitle;

  @NonNull
  public final TextView vodNextContentRemainTime;

  @NonNull
  public final TextView vodNextContentSeriesTitle;

  private ViewVodNextContentEmbedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView nextContentClose,
      @NonNull LinearLayout nextContentConfirmContainer, @NonNull TextView nextContentMessage,
      @NonNull CircularAnimationView nextContentPlayAnimationView,
      @NonNull AppCompatImageView nextContentResize,
      @NonNull LinearLayout nextContentTitlesAndEpisodeThumbnailContainer,
      @NonNull AppCompatButton playNextContent, @NonNull LinearLayout titlesContainer,
      @NonNull AppCompatImageView vodNextContentEpisodeThumbnail,
      @NonNull AppCompatImageView vodNextContentEpisodeThumbnailBackground,
      @NonNull CardView vodNextContentEpisodeThumbnailContainer,
      @NonNull TextView vodNextContentEpisodeTitle, @NonNull TextView vodNextContentRemainTime,
      @NonNull TextView vodNextContentSeriesTitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.nextContentClose = nextContentClose;
    this.nextContentConfirmContainer = nextContentConfirmContainer;
    this.nextContentMessage = nextContentMessage;
    this.nextContentPlayAnimationView = nextContentPlayAnimationView;
    this.nextContentResize = nextContentResize;
    this.nextContentTitlesAndEpisodeThumbnailContainer = nextContentTitlesAndEpisodeThumbnailContainer;
    this.playNextContent = playNextContent;
    this.titlesContainer = titlesContainer;
    this.vodNextContentEpisodeThumbnail = vodNextContentEpisodeThumbnail;
    this.vodNextContentEpisodeThumbnailBackground = vodNextContentEpisodeThumbnailBackground;
    this.vodNextContentEpisodeThumbnailContainer = vodNextContentEpisodeThumbnailContainer;
    this.vodNextContentEpisodeTitle = vodNextContentEpisodeTitle;
    this.vodNextContentRemainTime = vodNextContentRemainTime;
    this.vodNextContentSeriesTitle = vodNextContentSeriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind took from its rootView argument.
    return rootView;
  }

  @NonNull
  public static ViewVodNextContentEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a root without parent-derived layout params, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVodNextContentEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, because inflating with attach true would return the
    // parent instead of the layout root and bind would then search the wrong view; the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.view_vod_next_content_embed, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVodNextContentEmbedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Ids are tried in the same order as the fields; for a layout lacking both
    // next_content_message and titles_container, the search stops at next_content_message and
    // titles_container is never looked up.
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.next_content_close;
      AppCompatImageView nextContentClose = ViewBindings.findChildViewById(rootView, id);
      if (nextContentClose == null) {
        break missingId;
      }

      id = R.id.next_content_confirm_container;
      LinearLayout nextContentConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContentConfirmContainer == null) {
        break missingId;
      }

      id = R.id.next_content_message;
      TextView nextContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (nextContentMessage == null) {
        break missingId;
      }

      id = R.id.next_content_play_animation_view;
      CircularAnimationView nextContentPlayAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (nextContentPlayAnimationView == null) {
        break missingId;
      }

      id = R.id.next_content_resize;
      AppCompatImageView nextContentResize = ViewBindings.findChildViewById(rootView, id);
      if (nextContentResize == null) {
        break missingId;
      }

      id = R.id.next_content_titles_and_episode_thumbnail_container;
      LinearLayout nextContentTitlesAndEpisodeThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContentTitlesAndEpisodeThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.play_next_content;
      AppCompatButton playNextContent = ViewBindings.findChildViewById(rootView, id);
      if (playNextContent == null) {
        break missingId;
      }

      id = R.id.titles_container;
      LinearLayout titlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (titlesContainer == null) {
        break missingId;
      }

      id = R.id.vod_next_content_episode_thumbnail;
      AppCompatImageView vodNextContentEpisodeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (vodNextContentEpisodeThumbnail == null) {
        break missingId;
      }

      id = R.id.vod_next_content_episode_thumbnail_background;
      AppCompatImageView vodNextContentEpisodeThumbnailBackground = ViewBindings.findChildViewById(rootView, id);
      if (vodNextContentEpisodeThumbnailBackground == null) {
        break missingId;
      }

      id = R.id.vod_next_content_episode_thumbnail_container;
      CardView vodNextContentEpisodeThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (vodNextContentEpisodeThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.vod_next_content_episode_title;
      TextView vodNextContentEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodNextContentEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.vod_next_content_remain_time;
      TextView vodNextContentRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (vodNextContentRemainTime == null) {
        break missingId;
      }

      id = R.id.vod_next_content_series_title;
      TextView vodNextContentSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodNextContentSeriesTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all sixteen lookups succeed, so a non-ConstraintLayout
      // root throws ClassCastException while a root missing a child throws the
      // NullPointerException below.
      return new ViewVodNextContentEmbedBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, nextContentClose, nextContentConfirmContainer, nextContentMessage,
          nextContentPlayAnimationView, nextContentResize, nextContentTitlesAndEpisodeThumbnailContainer,
          playNextContent, titlesContainer, vodNextContentEpisodeThumbnail,
          vodNextContentEpisodeThumbnailBackground, vodNextContentEpisodeThumbnailContainer,
          vodNextContentEpisodeTitle, vodNextContentRemainTime, vodNextContentSeriesTitle);
    }
    // getResourceName returns the package:type/entry form, e.g.
    // "jp.miveza.hamiand1:id/next_content_resize", which makes the message name the exact layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so no partly bound instance
    // reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
