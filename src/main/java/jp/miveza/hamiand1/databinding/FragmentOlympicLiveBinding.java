/*
 * Binds the fragment_olympic_live layout: the video area with player, controller and seek bar
 * views, the schedule and program lists, two description panels, the share button, the header and
 * the tablet landscape containers, all as non-null typed fields. inflate builds the tree and hands
 * the root to bind. bind looks up each required child in a fixed order, wraps the header in its
 * own ViewOlympicHeaderBinding, reuses the root itself as olympicLive, and constructs the binding
 * only after every lookup has succeeded. The first id that is not found becomes its resource name
 * in a thrown NullPointerException, so callers never receive a partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.GestureSeekBar;
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicGameDescriptionView;
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicJapanesePlayerView;
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicLiveOtherProgramView;
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicLiveScheduleView;
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicLiveVideoControllerView;

public final class FragmentOlympicLiveBinding implements ViewBinding {
  /**
   * Same object as olympicLive; getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OlympicGameDescriptionView descriptionLeftSide;

  @NonNull
  public final OlympicGameDescriptionView descriptionRightSide;

  @NonNull
  public final NestedScrollView details;

  /**
   * Holds the header's own binding rather than the raw view, so the header's children are reached
   * through its fields.
   */
  @NonNull
  public final ViewOlympicHeaderBinding header;

  @NonNull
  public final OlympicLiveScheduleView liveSchedule;

  @NonNull
  public final Space liveScheduleLandscapeMarginBottom;

  /**
   * The root layout itself and not a child: bind casts rootView instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout olympicLive;

  @NonNull
  public final OlympicLiveVideoControllerView playbackController;

  @NonNull
  public final OlympicJapanesePlayerView playerArea;

  @NonNull
  public final ConstraintLayout portraitContainer;

  /**
   * Shares its class with programVertical; only the id separates the two, so swapping ids in the
   * layout would swap what each field controls.
   */
  @NonNull
  public final OlympicLiveOtherProgramView programHorizontal;

  @NonNull
  public final OlympicLiveOtherProgramView programVertical;

  @NonNull
  public final GestureSeekBar seekBar;

  /**
   * This field and seekBarLeft and seekBarRight are typed as plain View, so anything beyond View
   * methods needs a cast by the caller.
   */
  @NonNull
  public final View seekBarDvrNone;

  @NonNull
  public final View seekBarLeft;

  @NonNull
  public final View seekBarRight;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final LinearLayout shareButtonContainer;

  @NonNull
  public final Space spaceHeader;

  /**
   * This guideline and videoAreaGuideline are both Guideline; they differ only by id.
   */
  @NonNull
  public final Guideline tabletLandscapeGuideline;

  @NonNull
  public final View tabletLandscapeHorizontalBorder;

  @NonNull
  public final NestedScrollView tabletLandscapeRightContainer;

  @NonNull
  public final View tabletLandscapeVerticalBorder;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FrameLayout videoArea;

  @NonNull
  public final Guideline videoAreaGuideline;

  /**
   * Private, so instances come only from bind, which has checked every argument for null. The
   * argument order must match the call in bind: several parameters share a type, such as three
   * plain Views and two Guidelines, and a swapped pair would still compile but fill the wrong
   * fields.
   */
  private FragmentOlympicLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull OlympicGameDescriptionView descriptionLeftSide,
      @NonNull OlympicGameDescriptionView descriptionRightSide, @NonNull NestedScrollView details,
      @NonNull ViewOlympicHeaderBinding header, @NonNull OlympicLiveScheduleView liveSchedule,
      @NonNull Space liveScheduleLandscapeMarginBottom, @NonNull ConstraintLayout olympicLive,
      @NonNull OlympicLiveVideoControllerView playbackController,
      @NonNull OlympicJapanesePlayerView playerArea, @NonNull ConstraintLayout portraitContainer,
      @NonNull OlympicLiveOtherProgramView programHorizontal,
      @NonNull OlympicLiveOtherProgramView programVertical, @NonNull GestureSeekBar seekBar,
      @NonNull View seekBarDvrNone, @NonNull View seekBarLeft, @NonNull View seekBarRight,
      @NonNull AppCompatImageView shareButton,
      @NonNull LinearLayout shareButtonContainer, @NonNull Space spaceHeader,
      @NonNull Guideline tabletLandscapeGuideline,
      @NonNull View tabletLandscapeHorizontalBorder,
      @NonNull NestedScrollView tabletLandscapeRightContainer,
      @NonNull View tabletLandscapeVerticalBorder, @NonNull AppCompatTextView title,
      @NonNull FrameLayout videoArea, @NonNull Guideline videoAreaGuideline) {
    this.rootView = rootView;
    this.descriptionLeftSide = descriptionLeftSide;
    this.descriptionRightSide = descriptionRightSide;
    this.details = details;
    this.header = header;
    this.liveSchedule = liveSchedule;
    this.liveScheduleLandscapeMarginBottom = liveScheduleLandscapeMarginBottom;
    this.olympicLive = olympicLive;
    this.playbackController = playbackController;
    this.playerArea = playerArea;
    this.portraitContainer = portraitContainer;
    this.programHorizontal = programHorizontal;
    this.programVertical = programVertical;
    this.seekBar = seekBar;
    this.seekBarDvrNone = seekBarDvrNone;
    this.seekBarLeft = seekBarLeft;
    this.seekBarRight = seekBarRight;
    this.shareButton = shareButton;
    this.shareButtonContainer = shareButtonContainer;
    this.spaceHeader = spaceHeader;
    this.tabletLandscapeGuideline = tabletLandscapeGuideline;
    this.tabletLandscapeHorizontalBorder = tabletLandscapeHorizontalBorder;
    this.tabletLandscapeRightContainer = tabletLandscapeRightContainer;
    this.tabletLandscapeVerticalBorder = tabletLandscapeVerticalBorder;
    this.title = title;
    this.videoArea = videoArea;
    this.videoAreaGuideline = videoAreaGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOlympicLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params; callers that need them use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOlympicLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_olympic_live, parent, false);
    // attachToParent true with a null parent throws at addView, because nothing guards the null
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOlympicLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was
    // missing. Lookups stop at the first miss.
    missingId: {
      id = R.id.description_left_side;
      // findChildViewById searches the root's children, not the root itself, and returns null on
      // no match. A found view of another class throws ClassCastException at this assignment.
      OlympicGameDescriptionView descriptionLeftSide = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLeftSide == null) {
        break missingId;
      }

      id = R.id.description_right_side;
      OlympicGameDescriptionView descriptionRightSide = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRightSide == null) {
        break missingId;
      }

      id = R.id.details;
      NestedScrollView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View because its own binding does the typed lookups.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs only after the header is known to exist; any further checks belong to
      // ViewOlympicHeaderBinding.bind.
      ViewOlympicHeaderBinding binding_header = ViewOlympicHeaderBinding.bind(header);

      id = R.id.live_schedule;
      OlympicLiveScheduleView liveSchedule = ViewBindings.findChildViewById(rootView, id);
      if (liveSchedule == null) {
        break missingId;
      }

      id = R.id.live_schedule_landscape_margin_bottom;
      Space liveScheduleLandscapeMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (liveScheduleLandscapeMarginBottom == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused directly, so this step cannot break
      // out. It throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout olympicLive = (ConstraintLayout) rootView;

      id = R.id.playback_controller;
      OlympicLiveVideoControllerView playbackController = ViewBindings.findChildViewById(rootView, id);
      if (playbackController == null) {
        break missingId;
      }

      id = R.id.player_area;
      OlympicJapanesePlayerView playerArea = ViewBindings.findChildViewById(rootView, id);
      if (playerArea == null) {
        break missingId;
      }

      // A ConstraintLayout found among the children, distinct from the root and from olympicLive.
      id = R.id.portrait_container;
      ConstraintLayout portraitContainer = ViewBindings.findChildViewById(rootView, id);
      if (portraitContainer == null) {
        break missingId;
      }

      id = R.id.program_horizontal;
      OlympicLiveOtherProgramView programHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (programHorizontal == null) {
        break missingId;
      }

      id = R.id.program_vertical;
      OlympicLiveOtherProgramView programVertical = ViewBindings.findChildViewById(rootView, id);
      if (programVertical == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      GestureSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // This lookup and the two after it assign plain Views, so they match any view class and can
      // fail only by being absent.
      id = R.id.seek_bar_dvr_none;
      View seekBarDvrNone = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDvrNone == null) {
        break missingId;
      }

      id = R.id.seek_bar_left;
      View seekBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLeft == null) {
        break missingId;
      }

      id = R.id.seek_bar_right;
      View seekBarRight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRight == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_button_container;
      LinearLayout shareButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonContainer == null) {
        break missingId;
      }

      id = R.id.space_header;
      Space spaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeader == null) {
        break missingId;
      }

      // The guidelines are looked up like any other child; a layout variant without them ends in
      // the exception below.
      id = R.id.tablet_landscape_guideline;
      Guideline tabletLandscapeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tabletLandscapeGuideline == null) {
        break missingId;
      }

      id = R.id.tablet_landscape_horizontal_border;
      View tabletLandscapeHorizontalBorder = ViewBindings.findChildViewById(rootView, id);
      if (tabletLandscapeHorizontalBorder == null) {
        break missingId;
      }

      id = R.id.tablet_landscape_right_container;
      NestedScrollView tabletLandscapeRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabletLandscapeRightContainer == null) {
        break missingId;
      }

      id = R.id.tablet_landscape_vertical_border;
      View tabletLandscapeVerticalBorder = ViewBindings.findChildViewById(rootView, id);
      if (tabletLandscapeVerticalBorder == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_area;
      FrameLayout videoArea = ViewBindings.findChildViewById(rootView, id);
      if (videoArea == null) {
        break missingId;
      }

      // The last of the 25 lookups; passing it means every required view was found.
      id = R.id.video_area_guideline;
      Guideline videoAreaGuideline = ViewBindings.findChildViewById(rootView, id);
      if (videoAreaGuideline == null) {
        break missingId;
      }

      // rootView appears twice in this call, once cast as the root and once as olympicLive, so the
      // two fields refer to the same view.
      return new FragmentOlympicLiveBinding((ConstraintLayout) rootView, descriptionLeftSide,
          descriptionRightSide, details, binding_header, liveSchedule, liveScheduleLandscapeMarginBottom,
          olympicLive, playbackController, playerArea, portraitContainer, programHorizontal,
          programVertical, seekBar, seekBarDvrNone, seekBarLeft, seekBarRight, shareButton,
          shareButtonContainer, spaceHeader, tabletLandscapeGuideline, tabletLandscapeHorizontalBorder,
          tabletLandscapeRightContainer, tabletLandscapeVerticalBorder, title, videoArea,
          videoAreaGuideline);
    }
    // Example: if description_left_side is found but description_right_side is not, id still holds
    // R.id.description_right_side, and the message ends in id/description_right_side. An id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
