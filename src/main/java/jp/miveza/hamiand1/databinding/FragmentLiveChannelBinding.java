/*
 * Exposes typed, final references to the views of the fragment_live_channel layout. These include
 * a video FrameLayout, a LivePlaybackControllerView, a LiveGestureSeekBar with plain marker views
 * and a Group, two RecyclerViews, many text and image views, and ConstraintLayout, ScrollView and
 * MotionLayout containers. A subclass gathers the views and hands them to the protected
 * constructor, which stores each one once. Callers get an instance through the static inflate and
 * bind methods. These resolve the layout as R.layout.fragment_live_channel and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.LiveGestureSeekBar;
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView;

public abstract class FragmentLiveChannelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actorHeader;

  @NonNull
  public final RecyclerView actorRecycler;

  @NonNull
  public final AppCompatTextView airtime;

  @NonNull
  public final AppCompatTextView copyright;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayoutCompat expandableArea;

  @NonNull
  public final ConstraintLayout expandableView;

  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final AppCompatTextView favoriteLabel;

  @NonNull
  public final ConstraintLayout liveChannelLayout;

  /**
   * A Guideline draws nothing itself. Holding it lets code read or change the position that
   * constrained views align to, by way of its ConstraintLayout layout params.
   */
  @NonNull
  public final Guideline ltPlayerGuideline;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RecyclerView otherProgramsRecycler;

  @NonNull
  public final LivePlaybackControllerView playbackController;

  @NonNull
  public final ScrollView programDetails;

  @NonNull
  public final View programsRecyclerBackground;

  /**
   * Typed as the app's LiveGestureSeekBar rather than a platform class, so its own methods can be
   * called without a cast.
   */
  @NonNull
  public final LiveGestureSeekBar seekBar;

  @NonNull
  public final View seekBarDvrNone;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout.
   * Hiding it therefore hides those member views, not just one view.
   */
  @NonNull
  public final Group seekBarGroup;

  @NonNull
  public final View seekBarLeft;

  @NonNull
  public final View seekBarRight;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatTextView shareLabel;

  @NonNull
  public final AppCompatTextView sponsor;

  @NonNull
  public final AppCompatImageView subTitle;

  @NonNull
  public final TextView timelineUpdateButton;

  @NonNull
  public final LinearLayout timelineUpdateContent;

  @NonNull
  public final TextView timelineUpdateMessage;

  @NonNull
  public final ImageFilterView toggleExpansion;

  /**
   * Typed as MotionLayout so callers can start its transitions or set its progress directly.
   */
  @NonNull
  public final MotionLayout toggleExpansionMotion;

  @NonNull
  public final FrameLayout video;

  @NonNull
  public final View videoMask;

  @NonNull
  public final ConstraintLayout zappingContainer;

  protected FragmentLiveChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actorHeader, RecyclerView actorRecycler, AppCompatTextView airtime,
      AppCompatTextView copyright, AppCompatTextView description,
      LinearLayoutCompat expandableArea, ConstraintLayout expandableView,
      AppCompatImageView favorite, AppCompatTextView favoriteLabel,
      ConstraintLayout liveChannelLayout, Guideline ltPlayerGuideline, AppCompatTextView name,
      RecyclerView otherProgramsRecycler, LivePlaybackControllerView playbackController,
      ScrollView programDetails, View programsRecyclerBackground, LiveGestureSeekBar seekBar,
      View seekBarDvrNone, Group seekBarGroup, View seekBarLeft, View seekBarRight,
      AppCompatTextView seriesTitle, AppCompatImageView share, AppCompatTextView shareLabel,
      AppCompatTextView sponsor, AppCompatImageView subTitle, TextView timelineUpdateButton,
      LinearLayout timelineUpdateContent, TextView timelineUpdateMessage,
      ImageFilterView toggleExpansion, MotionLayout toggleExpansionMotion, FrameLayout video,
      View videoMask, ConstraintLayout zappingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorHeader = actorHeader;
    this.actorRecycler = actorRecycler;
    this.airtime = airtime;
    this.copyright = copyright;
    this.description = description;
    this.expandableArea = expandableArea;
    this.expandableView = expandableView;
    this.favorite = favorite;
    this.favoriteLabel = favoriteLabel;
    this.liveChannelLayout = liveChannelLayout;
    this.ltPlayerGuideline = ltPlayerGuideline;
    this.name = name;
    this.otherProgramsRecycler = otherProgramsRecycler;
    this.playbackController = playbackController;
    this.programDetails = programDetails;
    this.programsRecyclerBackground = programsRecyclerBackground;
    this.seekBar = seekBar;
    this.seekBarDvrNone = seekBarDvrNone;
    this.seekBarGroup = seekBarGroup;
    this.seekBarLeft = seekBarLeft;
    this.seekBarRight = seekBarRight;
    this.seriesTitle = seriesTitle;
    this.share = share;
    this.shareLabel = shareLabel;
    this.sponsor = sponsor;
    this.subTitle = subTitle;
    this.timelineUpdateButton = timelineUpdateButton;
    this.timelineUpdateContent = timelineUpdateContent;
    this.timelineUpdateMessage = timelineUpdateMessage;
    this.toggleExpansion = toggleExpansion;
    this.toggleExpansionMotion = toggleExpansionMotion;
    this.video = video;
    this.videoMask = videoMask;
    this.zappingContainer = zappingContainer;
  }

  @NonNull
  public static FragmentLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The inflated tree is added to root only when
    // attachToRoot is true; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveChannelBinding>inflateInternal(inflater, R.layout.fragment_live_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a container itself.
    return ViewDataBinding.<FragmentLiveChannelBinding>inflateInternal(inflater, R.layout.fragment_live_channel, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere from fragment_live_channel that only needs typed
   * references, rather than a fresh inflation.
   */
  public static FragmentLiveChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for this layout id is a
    // FragmentLiveChannelBinding.
    return (FragmentLiveChannelBinding)bind(component, view, R.layout.fragment_live_channel);
  }
}
