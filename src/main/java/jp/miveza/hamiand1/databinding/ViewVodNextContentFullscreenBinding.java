/*
 * Binds the inflated view_vod_next_content_fullscreen layout, whose root must be a
 * ConstraintLayout, to seventeen typed final fields for its named child views. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and calls the private
 * constructor only after every lookup has found a view. A binding therefore never holds a null
 * view, and a layout lacking any of these ids fails inside bind with a NullPointerException naming
 * the first id not found. Callers that already hold an inflated root can call bind directly
 * instead of inflating.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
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

public final class ViewVodNextContentFullscreenBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the same view object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers that position other children and draw nothing, yet
   * bind still requires both ids to be present.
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
   * Typed as the app's CircularAnimationView, so the view carrying this id in the layout must be
   * of that class or a subclass.
   */
  @NonNull
  public final CircularAnimationView nextContentPlayAnimationView;

  @NonNull
  public final AppCompatImageView nextContentResize;

  @NonNull
  public final LinearLayout nextContentTitlesAndEpisodeThumbnailContainer;

  @NonNull
  public final AppCompatButton playNextContent;

  /**
   * A Space widget only takes up layout room, but it is still a required lookup, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayout titlesContainer;

  @NonNull
  public final AppCompatImageView vodNextContentEpisodeThumbnail;

  @NonNull
  public final AppCompatImageView vodNextContentEpisodeThumbnailBackground;

  @NonNull
  public final CardView vodNextContentEpisodeThumbnailContainer;

  @NonNull
  public final TextView vodNextContentEpisodeTitle;

  @NonNull
  public final TextView vodNextContentRemainTime;

  @NonNull
  public final TextView vodNextContentSeriesTitle;

  private ViewVodNextContentFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView nextContentClose,
      @NonNull LinearLayout nextContentConfirmContainer, @NonNull TextView nextContentMessage,
      @NonNull CircularAnimationView nextContentPlayAnimationView,
      @NonNull AppCompatImageView nextContentResize,
      @NonNull LinearLayout nextContentTitlesAndEpisodeThumbnailContainer,
      @NonNull AppCompatButton playNextContent, @NonNull Space space,
      @NonNull LinearLayout titlesContainer, @NonNull AppCompatImageView vodNextContentEpisodeThumbnail,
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
    this.space = space;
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
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout_ attributes get no
   * LayoutParams until the caller adds the root to a container.
   */
  @NonNull
  public static ViewVodNextContentFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView; a
   * non-null parent with false only supplies layout params for the root.
   */
  @NonNull
  public static ViewVodNextContentFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root; with true it
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_vod_next_content_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated root; it must be a ConstraintLayout whose descendants carry all
   * seventeen ids, otherwise this throws.
   */
  @NonNull
  public static ViewVodNextContentFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path below; on success
    // the return inside the block exits, so the code after the block runs only on failure.
    missingId: {
      id = R.id.guideline_end;
      // The generic result is cast to the local's declared type on assignment, so a view with the
      // right id but the wrong class throws ClassCastException here instead of reaching the
      // missing-id path.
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // The root cast happens only now, after all child lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new ViewVodNextContentFullscreenBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, nextContentClose, nextContentConfirmContainer, nextContentMessage,
          nextContentPlayAnimationView, nextContentResize, nextContentTitlesAndEpisodeThumbnailContainer,
          playNextContent, space, titlesContainer, vodNextContentEpisodeThumbnail,
          vodNextContentEpisodeThumbnailBackground, vodNextContentEpisodeThumbnailContainer,
          vodNextContentEpisodeTitle, vodNextContentRemainTime, vodNextContentSeriesTitle);
    }
    // For example, if next_content_close is absent, the two guideline lookups pass, id is left as
    // R.id.next_content_close, and getResourceName yields its full name ending in
    // id/next_content_close.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, and the exception is
    // unchecked, so it propagates out of bind and any inflate overload that called it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
