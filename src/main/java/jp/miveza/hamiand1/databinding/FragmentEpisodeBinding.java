/*
 * Declares typed references to the views of the fragment_episode layout for the data binding
 * library, including nested bindings for included layouts. Every static inflate and bind method
 * falls back to the default binding component when none is given. They then hand the layout id to
 * ViewDataBinding, which builds the concrete subclass. The constructor lets the base class record
 * the root and the count of observed fields, then only stores the views it is passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.GestureSeekBar;
import jp.miveza.hamiand1.tver.ui.widgets.player.VodPlaybackControllerView;

/**
 * Abstract because FragmentEpisodeBindingImpl supplies the dirty tracking and binding execution
 * that ViewDataBinding declares abstract.
 */
public abstract class FragmentEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Space appbarScrollHeight;

  /**
   * Binding of an included layout. FragmentEpisodeBindingImpl creates it from the included view
   * only when that view was found in the hierarchy.
   */
  @NonNull
  public final ViewVideoPlaybackBeforePlayBinding beforePlayLayout;

  @NonNull
  public final FrameLayout beforePlayParent;

  /**
   * Nested binding that this binding observes as its single local field, so rebinding is driven
   * together with this one.
   */
  @NonNull
  public final ListItemVideoTopCompanionAdFrameBinding companionAd;

  @NonNull
  public final FrameLayout companionAdFrame;

  @NonNull
  public final CoordinatorLayout detailLayout;

  /**
   * Built the same way as beforePlayLayout, from the included view when it exists.
   */
  @NonNull
  public final ListItemEpisodeTopDetailsBinding episodeTopDetail;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ConstraintLayout ltCompanionAd;

  @NonNull
  public final RecyclerView ltContentsRecycler;

  @NonNull
  public final Guideline ltPlayerGuideline;

  @NonNull
  public final LinearLayout ltRightContent;

  @NonNull
  public final VodPlaybackControllerView playbackController;

  @NonNull
  public final RecyclerView programDetailRecycler;

  @NonNull
  public final FrameLayout seasonTabsContainer;

  @NonNull
  public final RecyclerView seasonTabsRecycler;

  @NonNull
  public final GestureSeekBar seekBar;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group seekBarGroup;

  @NonNull
  public final View seekBarLeft;

  @NonNull
  public final View seekBarRight;

  @NonNull
  public final View shadeLeft;

  @NonNull
  public final View shadeRight;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final FrameLayout video;

  /**
   * Arguments arrive in the order declared here, not in the order of their slots in the view
   * mapping. _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Space appbarScrollHeight,
      ViewVideoPlaybackBeforePlayBinding beforePlayLayout, FrameLayout beforePlayParent,
      ListItemVideoTopCompanionAdFrameBinding companionAd, FrameLayout companionAdFrame,
      CoordinatorLayout detailLayout, ListItemEpisodeTopDetailsBinding episodeTopDetail,
      View horizontalDivider, ConstraintLayout ltCompanionAd, RecyclerView ltContentsRecycler,
      Guideline ltPlayerGuideline, LinearLayout ltRightContent,
      VodPlaybackControllerView playbackController, RecyclerView programDetailRecycler,
      FrameLayout seasonTabsContainer, RecyclerView seasonTabsRecycler, GestureSeekBar seekBar,
      Group seekBarGroup, View seekBarLeft, View seekBarRight, View shadeLeft, View shadeRight,
      ConstraintLayout top, FrameLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appbarScrollHeight = appbarScrollHeight;
    this.beforePlayLayout = beforePlayLayout;
    this.beforePlayParent = beforePlayParent;
    this.companionAd = companionAd;
    this.companionAdFrame = companionAdFrame;
    this.detailLayout = detailLayout;
    this.episodeTopDetail = episodeTopDetail;
    this.horizontalDivider = horizontalDivider;
    this.ltCompanionAd = ltCompanionAd;
    this.ltContentsRecycler = ltContentsRecycler;
    this.ltPlayerGuideline = ltPlayerGuideline;
    this.ltRightContent = ltRightContent;
    this.playbackController = playbackController;
    this.programDetailRecycler = programDetailRecycler;
    this.seasonTabsContainer = seasonTabsContainer;
    this.seasonTabsRecycler = seasonTabsRecycler;
    this.seekBar = seekBar;
    this.seekBarGroup = seekBarGroup;
    this.seekBarLeft = seekBarLeft;
    this.seekBarRight = seekBarRight;
    this.shadeLeft = shadeLeft;
    this.shadeRight = shadeRight;
    this.top = top;
    this.video = video;
  }

  /**
   * Uses the default component registered through DataBindingUtil, which is null when none was
   * set.
   */
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for this layout id, so
    // the object returned is a concrete subclass.
    return ViewDataBinding.<FragmentEpisodeBinding>inflateInternal(inflater, R.layout.fragment_episode, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated detached, the same as the four-argument form called
   * with null and false.
   */
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEpisodeBinding>inflateInternal(inflater, R.layout.fragment_episode, null, false, component);
  }

  /**
   * The view tree passed in must have been inflated from fragment_episode.
   */
  public static FragmentEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind choose the concrete binding class. The cast holds because
    // that id is tied to this type.
    return (FragmentEpisodeBinding)bind(component, view, R.layout.fragment_episode);
  }
}
