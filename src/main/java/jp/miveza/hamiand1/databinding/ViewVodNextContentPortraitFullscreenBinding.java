/*
 * Binds the inflated view_vod_next_content_portrait_fullscreen layout, rooted at a
 * ConstraintLayout, to sixteen typed final fields for its named children. The two inflate
 * overloads inflate the layout and hand its root to bind; bind resolves each child id in a fixed
 * order, and the private constructor runs only when all sixteen were found. Any id the layout
 * lacks stops bind at the first gap with a NullPointerException carrying that id's resource name,
 * so a returned binding has every view set.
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

/**
 * All view references are final and assigned once, so a binding reflects exactly one inflation of
 * the layout.
 */
public final class ViewVodNextContentPortraitFullscreenBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view passed into bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both guidelines are non-drawing ConstraintLayout anchors, but bind treats them as required
   * like every other field.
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
   * Its declared CircularAnimationView type means the layout's view with this id must be that
   * class or a subclass.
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

  @NonNull
  public final CardView vodNextContentEpisodeThumbnailContainer;

  @NonNull
  public final TextView vodNextContentEpisodeTitle;

  @NonNull
  public final TextView vodNextContentRemainTime;

  @NonNull
  public final TextView vodNextContentSeriesTitle;

  /**
   * Only bind calls this private constructor, and only with arguments it has already checked for
   * null.
   */
  private ViewVodNextContentPortraitFullscreenBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  /**
   * Shortcut for a null parent and no attachment; the returned root is not in any view hierarchy
   * until the caller adds it.
   */
  @NonNull
  public static ViewVodNextContentPortraitFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is used directly for addView
   * when attaching.
   */
  @NonNull
  public static ViewVodNextContentPortraitFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; passing true would return parent
    // instead, and bind would then look up and cast the parent.
    View root = inflater.inflate(R.layout.view_vod_next_content_portrait_fullscreen, parent, false);
    // Attaching by hand with addView appends the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root whose descendants include all sixteen ids; it does not
   * inflate anything itself.
   */
  @NonNull
  public static ViewVodNextContentPortraitFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this block is the only way to reach the error code after it, because a
    // successful pass returns from inside.
    missingId: {
      id = R.id.guideline_end;
      // findChildViewById returns null when no child carries the id; a child that carries it but
      // has another class fails the assignment's cast with ClassCastException.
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

      // rootView is cast last, so a non-ConstraintLayout root with every id present throws
      // ClassCastException only here.
      return new ViewVodNextContentPortraitFullscreenBinding((ConstraintLayout) rootView,
          guidelineEnd, guidelineStart, nextContentClose, nextContentConfirmContainer,
          nextContentMessage, nextContentPlayAnimationView, nextContentResize,
          nextContentTitlesAndEpisodeThumbnailContainer, playNextContent, titlesContainer,
          vodNextContentEpisodeThumbnail, vodNextContentEpisodeThumbnailBackground,
          vodNextContentEpisodeThumbnailContainer, vodNextContentEpisodeTitle,
          vodNextContentRemainTime, vodNextContentSeriesTitle);
    }
    // For example, if titles_container is missing, the nine earlier lookups succeed, id is left as
    // R.id.titles_container, and the reported resource name ends in id/titles_container.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception carries the fixed prefix plus that name and leaves bind, and any
    // inflate call above it, without returning a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
