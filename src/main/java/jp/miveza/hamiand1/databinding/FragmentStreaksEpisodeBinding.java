/*
 * Holds typed references to the views of the streaks episode layout that the code reaches by id,
 * plus the bindings of four included layouts. A caller gets an instance from inflate, which
 * inflates the layout and passes the root to bind, or by calling bind directly on an existing
 * root. bind looks up each id in a fixed order inside one labeled block. The first lookup that
 * fails jumps out of the block, and the id left in the variable becomes a resource name for the
 * exception message. When every lookup succeeds, the views go to the private constructor, which
 * only stores them.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.miveza.hamiand1.R;
import jp.callevex.tverplayer.ui.player.PositionBar;

/**
 * Every field is final and set once by the constructor, so binding another root needs a new call
 * to bind.
 */
public final class FragmentStreaksEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Space appbarScrollHeight;

  /**
   * Holds the binding object of the included modal layout rather than the raw view found by id;
   * that view was passed to the included class's own bind.
   */
  @NonNull
  public final ViewEpisodeInfoModalBinding bottomSheetLayout;

  @NonNull
  public final CoordinatorLayout bottomSheetParent;

  /**
   * Same pattern as bottomSheetLayout: the included ad layout is reached through its own binding
   * object.
   */
  @NonNull
  public final ListItemVideoTopCompanionAdFrameBinding companionAd;

  @NonNull
  public final FrameLayout companionAdFrame;

  @NonNull
  public final CoordinatorLayout detailLayout;

  @NonNull
  public final ConstraintLayout embedResizeFrame;

  @NonNull
  public final ListItemEpisodeTopDetailsBinding episodeTopDetail;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ConstraintLayout ltCompanionAd;

  @NonNull
  public final RecyclerView ltContentsRecycler;

  @NonNull
  public final Guideline ltPlayerGuideline;

  @NonNull
  public final LinearLayout ltRightContent;

  @NonNull
  public final RecyclerView programDetailRecycler;

  @NonNull
  public final AppCompatImageView resize;

  @NonNull
  public final FrameLayout seasonTabsContainer;

  @NonNull
  public final RecyclerView seasonTabsRecycler;

  /**
   * bind assigns the lookup result straight to this type, so a view of another class under this id
   * fails with ClassCastException.
   */
  @NonNull
  public final PositionBar seekBar;

  @NonNull
  public final View shadeLeft;

  @NonNull
  public final View shadeRight;

  @NonNull
  public final ConstraintLayout thumbScrubFrame;

  @NonNull
  public final AppCompatTextView thumbScrubPosition;

  @NonNull
  public final AppCompatImageView thumbScrubView;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final FrameLayout video;

  @NonNull
  public final FrameLayout vodNextContentContainer;

  /**
   * Binding of the included next-content layout, the last item built in bind.
   */
  @NonNull
  public final ViewVodNextContentEmbedBinding vodNextContentLayout;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null;
   * the constructor itself checks nothing.
   */
  private FragmentStreaksEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Space appbarScrollHeight,
      @NonNull ViewEpisodeInfoModalBinding bottomSheetLayout,
      @NonNull CoordinatorLayout bottomSheetParent,
      @NonNull ListItemVideoTopCompanionAdFrameBinding companionAd,
      @NonNull FrameLayout companionAdFrame, @NonNull CoordinatorLayout detailLayout,
      @NonNull ConstraintLayout embedResizeFrame,
      @NonNull ListItemEpisodeTopDetailsBinding episodeTopDetail, @NonNull View horizontalDivider,
      @NonNull FrameLayout loading, @NonNull ConstraintLayout ltCompanionAd,
      @NonNull RecyclerView ltContentsRecycler, @NonNull Guideline ltPlayerGuideline,
      @NonNull LinearLayout ltRightContent, @NonNull RecyclerView programDetailRecycler,
      @NonNull AppCompatImageView resize, @NonNull FrameLayout seasonTabsContainer,
      @NonNull RecyclerView seasonTabsRecycler, @NonNull PositionBar seekBar,
      @NonNull View shadeLeft, @NonNull View shadeRight, @NonNull ConstraintLayout thumbScrubFrame,
      @NonNull AppCompatTextView thumbScrubPosition, @NonNull AppCompatImageView thumbScrubView,
      @NonNull ConstraintLayout top, @NonNull FrameLayout video,
      @NonNull FrameLayout vodNextContentContainer,
      @NonNull ViewVodNextContentEmbedBinding vodNextContentLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appbarScrollHeight = appbarScrollHeight;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetParent = bottomSheetParent;
    this.companionAd = companionAd;
    this.companionAdFrame = companionAdFrame;
    this.detailLayout = detailLayout;
    this.embedResizeFrame = embedResizeFrame;
    this.episodeTopDetail = episodeTopDetail;
    this.horizontalDivider = horizontalDivider;
    this.loading = loading;
    this.ltCompanionAd = ltCompanionAd;
    this.ltContentsRecycler = ltContentsRecycler;
    this.ltPlayerGuideline = ltPlayerGuideline;
    this.ltRightContent = ltRightContent;
    this.programDetailRecycler = programDetailRecycler;
    this.resize = resize;
    this.seasonTabsContainer = seasonTabsContainer;
    this.seasonTabsRecycler = seasonTabsRecycler;
    this.seekBar = seekBar;
    this.shadeLeft = shadeLeft;
    this.shadeRight = shadeRight;
    this.thumbScrubFrame = thumbScrubFrame;
    this.thumbScrubPosition = thumbScrubPosition;
    this.thumbScrubView = thumbScrubView;
    this.top = top;
    this.video = video;
    this.vodNextContentContainer = vodNextContentContainer;
    this.vodNextContentLayout = vodNextContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreaksEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreaksEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself; the code
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_streaks_episode, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all id lookups, so a layout that lacks a required view fails here, at inflate
    // time.
    return bind(root);
  }

  @NonNull
  public static FragmentStreaksEpisodeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id which failed is still readable after break
    // skips past the return.
    int id;
    // Every lookup below follows one pattern: store the id, look it up, break on null. The order
    // only decides which missing view gets reported; for example, if both app_bar_layout and
    // loading are absent, the message names app_bar_layout.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views under rootView, and the result type is inferred from
      // the variable it is assigned to.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appbar_scroll_height;
      Space appbarScrollHeight = ViewBindings.findChildViewById(rootView, id);
      if (appbarScrollHeight == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      View bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }
      // The included layout is bound only after its root view is found, so a missing include root
      // is reported by its own id; any exception from the included bind propagates out of this
      // method.
      ViewEpisodeInfoModalBinding bottomSheetLayoutBinding = ViewEpisodeInfoModalBinding.bind(bottomSheetLayout);

      id = R.id.bottom_sheet_parent;
      CoordinatorLayout bottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetParent == null) {
        break missingId;
      }

      id = R.id.companion_ad;
      View companionAd = ViewBindings.findChildViewById(rootView, id);
      if (companionAd == null) {
        break missingId;
      }
      ListItemVideoTopCompanionAdFrameBinding companionAdBinding = ListItemVideoTopCompanionAdFrameBinding.bind(companionAd);

      id = R.id.companion_ad_frame;
      FrameLayout companionAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (companionAdFrame == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      CoordinatorLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.embedResizeFrame;
      ConstraintLayout embedResizeFrame = ViewBindings.findChildViewById(rootView, id);
      if (embedResizeFrame == null) {
        break missingId;
      }

      id = R.id.episode_top_detail;
      View episodeTopDetail = ViewBindings.findChildViewById(rootView, id);
      if (episodeTopDetail == null) {
        break missingId;
      }
      ListItemEpisodeTopDetailsBinding episodeTopDetailBinding = ListItemEpisodeTopDetailsBinding.bind(episodeTopDetail);

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lt_companion_ad;
      ConstraintLayout ltCompanionAd = ViewBindings.findChildViewById(rootView, id);
      if (ltCompanionAd == null) {
        break missingId;
      }

      id = R.id.lt_contents_recycler;
      RecyclerView ltContentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ltContentsRecycler == null) {
        break missingId;
      }

      id = R.id.lt_player_guideline;
      Guideline ltPlayerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ltPlayerGuideline == null) {
        break missingId;
      }

      id = R.id.lt_right_content;
      LinearLayout ltRightContent = ViewBindings.findChildViewById(rootView, id);
      if (ltRightContent == null) {
        break missingId;
      }

      id = R.id.program_detail_recycler;
      RecyclerView programDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (programDetailRecycler == null) {
        break missingId;
      }

      id = R.id.resize;
      AppCompatImageView resize = ViewBindings.findChildViewById(rootView, id);
      if (resize == null) {
        break missingId;
      }

      id = R.id.season_tabs_container;
      FrameLayout seasonTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonTabsContainer == null) {
        break missingId;
      }

      id = R.id.season_tabs_recycler;
      RecyclerView seasonTabsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (seasonTabsRecycler == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      PositionBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shade_left;
      View shadeLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadeLeft == null) {
        break missingId;
      }

      id = R.id.shade_right;
      View shadeRight = ViewBindings.findChildViewById(rootView, id);
      if (shadeRight == null) {
        break missingId;
      }

      id = R.id.thumb_scrub_frame;
      ConstraintLayout thumbScrubFrame = ViewBindings.findChildViewById(rootView, id);
      if (thumbScrubFrame == null) {
        break missingId;
      }

      id = R.id.thumb_scrub_position;
      AppCompatTextView thumbScrubPosition = ViewBindings.findChildViewById(rootView, id);
      if (thumbScrubPosition == null) {
        break missingId;
      }

      id = R.id.thumb_scrub_view;
      AppCompatImageView thumbScrubView = ViewBindings.findChildViewById(rootView, id);
      if (thumbScrubView == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.video;
      FrameLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.vod_next_content_container;
      FrameLayout vodNextContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vodNextContentContainer == null) {
        break missingId;
      }

      id = R.id.vod_next_content_layout;
      View vodNextContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodNextContentLayout == null) {
        break missingId;
      }
      // Last included layout bound; past this point every local passed to the constructor is
      // non-null.
      ViewVodNextContentEmbedBinding vodNextContentLayoutBinding = ViewVodNextContentEmbedBinding.bind(vodNextContentLayout);

      // The cast assumes the layout root is a ConstraintLayout. Arguments must follow the
      // constructor's parameter order exactly, because neighbouring parameters share types, for
      // example ltContentsRecycler and programDetailRecycler, and a swap would still compile.
      return new FragmentStreaksEpisodeBinding((ConstraintLayout) rootView, appBarLayout,
          appbarScrollHeight, bottomSheetLayoutBinding, bottomSheetParent, companionAdBinding,
          companionAdFrame, detailLayout, embedResizeFrame, episodeTopDetailBinding,
          horizontalDivider, loading, ltCompanionAd, ltContentsRecycler, ltPlayerGuideline,
          ltRightContent, programDetailRecycler, resize, seasonTabsContainer, seasonTabsRecycler,
          seekBar, shadeLeft, shadeRight, thumbScrubFrame, thumbScrubPosition, thumbScrubView, top,
          video, vodNextContentContainer, vodNextContentLayoutBinding);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with a message that names the view replaces a later, unexplained null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
