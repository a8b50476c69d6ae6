/*
 * Binds the views of the fragment_olympic_vod layout to typed final fields, so callers reach them
 * without repeated id lookups. Both inflate methods end in bind, and callers may also pass an
 * already inflated root straight to bind. bind looks up each required child under the root in a
 * fixed order. It wraps six of those children in their own nested binding classes and passes
 * everything to the private constructor. The first view that cannot be found stops the process
 * with a NullPointerException naming its resource. Once built, the object holds only its final
 * fields and no other state.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.GestureSeekBar;
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicVodVideoControllerView;

/**
 * A view binding class for the layout: fragment_olympic_vod.xml
 */
@SuppressWarnings("all")
public final class FragmentOlympicVodBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot. bind casts the passed-in
   * view to ConstraintLayout, so a root of any other class fails with ClassCastException before
   * the constructor runs.
   */
  private final ConstraintLayout rootView;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/companion_ad_container'.
   */
  public final ConstraintLayout companionAdContainer;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/competition_name'.
   */
  public final AppCompatTextView competitionName;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/detail_app_bar'.
   */
  public final AppBarLayout detailAppBar;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/detail_container'.
   */
  public final CoordinatorLayout detailContainer;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/header'.
   */
  public final ViewOlympicHeaderBinding header;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/header_separator'.
   */
  public final View headerSeparator;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/land_program_recycler'.
   */
  public final RecyclerView landProgramRecycler;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/land_program_recycler_empty_layout'.
   */
  public final LayoutOlympicVodListEmptyLandBinding landProgramRecyclerEmptyLayout;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/land_swipe_refresh_layout'.
   */
  public final SwipeRefreshLayout landSwipeRefreshLayout;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/land_tab_container'.
   */
  public final LayoutOlympicVodTabBinding landTabContainer;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/landscape_separator'.
   */
  public final View landscapeSeparator;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/olympic_vod'.
   */
  public final ConstraintLayout olympicVod;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/player_container'.
   */
  public final FrameLayout playerContainer;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/portrait_ad_container'.
   */
  public final ConstraintLayout portraitAdContainer;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/portrait_container'.
   */
  public final ConstraintLayout portraitContainer;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/program_recycler'.
   */
  public final RecyclerView programRecycler;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/program_recycler_empty_layout'.
   */
  public final LayoutOlympicVodListEmptyBinding programRecyclerEmptyLayout;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/seek_bar'.
   */
  public final GestureSeekBar seekBar;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/seek_bar_end'.
   */
  public final View seekBarEnd;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/seek_bar_group'.
   */
  public final Group seekBarGroup;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/seek_bar_start'.
   */
  public final View seekBarStart;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/swipe_refresh_layout'.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/tab_container'.
   */
  public final LayoutOlympicVodTabBinding tabContainer;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/tablet_landscape_guideline'.
   */
  public final Guideline tabletLandscapeGuideline;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/tablet_landscape_right_container'.
   */
  public final LinearLayout tabletLandscapeRightContainer;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/video_controller'.
   */
  public final OlympicVodVideoControllerView videoController;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/video_player'.
   */
  public final FrameLayout videoPlayer;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/video_thumbnail'.
   */
  public final ViewOlympicVideoThumbnailBinding videoThumbnail;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/video_title'.
   */
  public final AppCompatTextView videoTitle;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/vod_meta_area'.
   */
  public final LinearLayout vodMetaArea;

  /**
   * This field contains the inner view for 'fragment_olympic_vod.xml#@id/vod_meta_scroll_view'.
   */
  public final NestedScrollView vodMetaScrollView;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null; the constructor just stores each reference. bind passes the same root for rootView and
   * olympicVod, so both fields hold one object.
   */
  private FragmentOlympicVodBinding(ConstraintLayout rootView,
      ConstraintLayout companionAdContainer, AppCompatTextView competitionName,
      AppBarLayout detailAppBar, CoordinatorLayout detailContainer, ViewOlympicHeaderBinding header,
      View headerSeparator, RecyclerView landProgramRecycler,
      LayoutOlympicVodListEmptyLandBinding landProgramRecyclerEmptyLayout,
      SwipeRefreshLayout landSwipeRefreshLayout, LayoutOlympicVodTabBinding landTabContainer,
      View landscapeSeparator, ConstraintLayout olympicVod, FrameLayout playerContainer,
      ConstraintLayout portraitAdContainer, ConstraintLayout portraitContainer,
      RecyclerView programRecycler,
      LayoutOlympicVodListEmptyBinding programRecyclerEmptyLayout, GestureSeekBar seekBar,
      View seekBarEnd, Group seekBarGroup, View seekBarStart, SwipeRefreshLayout swipeRefreshLayout,
      LayoutOlympicVodTabBinding tabContainer, Guideline tabletLandscapeGuideline,
      LinearLayout tabletLandscapeRightContainer, OlympicVodVideoControllerView videoController,
      FrameLayout videoPlayer, ViewOlympicVideoThumbnailBinding videoThumbnail,
      AppCompatTextView videoTitle, LinearLayout vodMetaArea, NestedScrollView vodMetaScrollView) {
    this.rootView = rootView;
    this.companionAdContainer = companionAdContainer;
    this.competitionName = competitionName;
    this.detailAppBar = detailAppBar;
    this.detailContainer = detailContainer;
    this.header = header;
    this.headerSeparator = headerSeparator;
    this.landProgramRecycler = landProgramRecycler;
    this.landProgramRecyclerEmptyLayout = landProgramRecyclerEmptyLayout;
    this.landSwipeRefreshLayout = landSwipeRefreshLayout;
    this.landTabContainer = landTabContainer;
    this.landscapeSeparator = landscapeSeparator;
    this.olympicVod = olympicVod;
    this.playerContainer = playerContainer;
    this.portraitAdContainer = portraitAdContainer;
    this.portraitContainer = portraitContainer;
    this.programRecycler = programRecycler;
    this.programRecyclerEmptyLayout = programRecyclerEmptyLayout;
    this.seekBar = seekBar;
    this.seekBarEnd = seekBarEnd;
    this.seekBarGroup = seekBarGroup;
    this.seekBarStart = seekBarStart;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabContainer = tabContainer;
    this.tabletLandscapeGuideline = tabletLandscapeGuideline;
    this.tabletLandscapeRightContainer = tabletLandscapeRightContainer;
    this.videoController = videoController;
    this.videoPlayer = videoPlayer;
    this.videoThumbnail = videoThumbnail;
    this.videoTitle = videoTitle;
    this.vodMetaArea = vodMetaArea;
    this.vodMetaScrollView = vodMetaScrollView;
  }

  /**
   * Returns the layout root required by the ViewBinding interface; it is the same instance as the
   * public olympicVod field.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into a container's
   * LayoutParams, and the view comes back detached for the caller to add somewhere.
   */
  @NonNull
  public static FragmentOlympicVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only so the root gets LayoutParams suited to that container,
   * always with attachToRoot false. The view is added by hand when attachToParent is set, and
   * doing so with a null parent throws NullPointerException at addView before bind is reached.
   */
  @NonNull
  public static FragmentOlympicVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_olympic_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, whether or not it came through inflate. Each
   * child comes from ViewBindings.findChildViewById, whose generic result is assigned to the
   * declared type, so a view with the right id but another class fails with ClassCastException
   * rather than the missing-view error. When several views are absent, the lookup order decides
   * which one is reported: only the first is named.
   */
  @NonNull
  public static FragmentOlympicVodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // The block ends in a return, so the code after it runs only through a break. A new lookup
    // added here must set id before its call and break on null, or the error would name the
    // previous view.
    missingId: {
      id = R.id.companion_ad_container;
      ConstraintLayout companionAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (companionAdContainer == null) {
        break missingId;
      }

      id = R.id.competition_name;
      AppCompatTextView competitionName = ViewBindings.findChildViewById(rootView, id);
      if (competitionName == null) {
        break missingId;
      }

      id = R.id.detail_app_bar;
      AppBarLayout detailAppBar = ViewBindings.findChildViewById(rootView, id);
      if (detailAppBar == null) {
        break missingId;
      }

      id = R.id.detail_container;
      CoordinatorLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Included views are wrapped in their own binding right after their null check, so anything
      // the nested bind does on failure happens before the remaining lookups here.
      ViewOlympicHeaderBinding headerBinding = ViewOlympicHeaderBinding.bind(header);

      id = R.id.header_separator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.land_program_recycler;
      RecyclerView landProgramRecycler = ViewBindings.findChildViewById(rootView, id);
      if (landProgramRecycler == null) {
        break missingId;
      }

      id = R.id.land_program_recycler_empty_layout;
      View landProgramRecyclerEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (landProgramRecyclerEmptyLayout == null) {
        break missingId;
      }
      // The landscape empty layout uses LayoutOlympicVodListEmptyLandBinding, unlike
      // programRecyclerEmptyLayout below, which uses LayoutOlympicVodListEmptyBinding.
      LayoutOlympicVodListEmptyLandBinding landProgramRecyclerEmptyLayoutBinding = LayoutOlympicVodListEmptyLandBinding.bind(landProgramRecyclerEmptyLayout);

      id = R.id.land_swipe_refresh_layout;
      SwipeRefreshLayout landSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (landSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.land_tab_container;
      View landTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (landTabContainer == null) {
        break missingId;
      }
      // LayoutOlympicVodTabBinding is bound twice, here and for tab_container below, each time
      // over its own view, so landTabContainer and tabContainer are separate bindings.
      LayoutOlympicVodTabBinding landTabContainerBinding = LayoutOlympicVodTabBinding.bind(landTabContainer);

      id = R.id.landscape_separator;
      View landscapeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (landscapeSeparator == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root itself is cast and used, so olympicVod and
      // getRoot() return the same ConstraintLayout. A root of another class throws
      // ClassCastException at this point, after the earlier lookups have passed.
      ConstraintLayout olympicVod = (ConstraintLayout) rootView;

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.portrait_ad_container;
      ConstraintLayout portraitAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (portraitAdContainer == null) {
        break missingId;
      }

      id = R.id.portrait_container;
      ConstraintLayout portraitContainer = ViewBindings.findChildViewById(rootView, id);
      if (portraitContainer == null) {
        break missingId;
      }

      id = R.id.program_recycler;
      RecyclerView programRecycler = ViewBindings.findChildViewById(rootView, id);
      if (programRecycler == null) {
        break missingId;
      }

      id = R.id.program_recycler_empty_layout;
      View programRecyclerEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (programRecyclerEmptyLayout == null) {
        break missingId;
      }
      LayoutOlympicVodListEmptyBinding programRecyclerEmptyLayoutBinding = LayoutOlympicVodListEmptyBinding.bind(programRecyclerEmptyLayout);

      id = R.id.seek_bar;
      GestureSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_end;
      View seekBarEnd = ViewBindings.findChildViewById(rootView, id);
      if (seekBarEnd == null) {
        break missingId;
      }

      id = R.id.seek_bar_group;
      // Group is a ConstraintLayout helper that is itself a View, so it is found by id like any
      // other child and must be present too.
      Group seekBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGroup == null) {
        break missingId;
      }

      id = R.id.seek_bar_start;
      View seekBarStart = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStart == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_container;
      View tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }
      LayoutOlympicVodTabBinding tabContainerBinding = LayoutOlympicVodTabBinding.bind(tabContainer);

      id = R.id.tablet_landscape_guideline;
      Guideline tabletLandscapeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tabletLandscapeGuideline == null) {
        break missingId;
      }

      id = R.id.tablet_landscape_right_container;
      LinearLayout tabletLandscapeRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabletLandscapeRightContainer == null) {
        break missingId;
      }

      id = R.id.video_controller;
      OlympicVodVideoControllerView videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }

      id = R.id.video_player;
      FrameLayout videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      // Only the wrapping binding is passed on; this class keeps no field for the raw thumbnail
      // View.
      View videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }
      ViewOlympicVideoThumbnailBinding videoThumbnailBinding = ViewOlympicVideoThumbnailBinding.bind(videoThumbnail);

      id = R.id.video_title;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.vod_meta_area;
      LinearLayout vodMetaArea = ViewBindings.findChildViewById(rootView, id);
      if (vodMetaArea == null) {
        break missingId;
      }

      id = R.id.vod_meta_scroll_view;
      NestedScrollView vodMetaScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vodMetaScrollView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again for the
      // rootView field, giving the object already held in olympicVod. The argument order must
      // match the constructor's parameter list exactly. Several neighbours share a type, for
      // example the two RecyclerView and two SwipeRefreshLayout values, so a swap would still
      // compile.
      return new FragmentOlympicVodBinding((ConstraintLayout) rootView, companionAdContainer,
          competitionName, detailAppBar, detailContainer, headerBinding, headerSeparator,
          landProgramRecycler, landProgramRecyclerEmptyLayoutBinding, landSwipeRefreshLayout,
          landTabContainerBinding, landscapeSeparator, olympicVod, playerContainer,
          portraitAdContainer, portraitContainer, programRecycler, programRecyclerEmptyLayoutBinding,
          seekBar, seekBarEnd, seekBarGroup, seekBarStart, swipeRefreshLayout, tabContainerBinding,
          tabletLandscapeGuideline, tabletLandscapeRightContainer, videoController, videoPlayer,
          videoThumbnailBinding, videoTitle, vodMetaArea, vodMetaScrollView);
    }
    // id still holds the value set just before the failed lookup. getResourceName expands it to
    // the full package:type/entry name, for example one ending in id/seek_bar when the seek bar
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so a missing seek bar reports
    // "Missing required view with ID: " plus the qualified seek_bar name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
