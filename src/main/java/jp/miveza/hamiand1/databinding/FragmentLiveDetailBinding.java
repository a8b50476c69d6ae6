/*
 * Gives typed access to the views of the fragment_live_detail layout, including three nested
 * layout bindings, and provides static factories that produce it. The abstract constructor only
 * stores views that a subclass has already located, and that subclass also does any binding work.
 * Each inflate or bind overload without a component argument forwards to its counterpart that
 * takes DataBindingUtil's default component. Those counterparts go to ViewDataBinding, which
 * inflates or attaches the layout and returns the matching binding subclass.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.LiveGestureSeekBar;
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView;

/**
 * Abstract, so the instance the factories return is a subclass that resolves every view before
 * calling the constructor below; callers read the public final fields directly.
 */
public abstract class FragmentLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Space appbarScrollHeight;

  /**
   * A binding of a nested layout rather than a plain view; the before-play views are reached
   * through its own fields.
   */
  @NonNull
  public final ViewVideoPlaybackBeforePlayBinding beforePlayLayout;

  @NonNull
  public final FrameLayout beforePlayParent;

  /**
   * The binding of an included layout whose views sit inside companionAdFrame; the subclass
   * forwards invalidation, lifecycle owner and binding execution to it.
   */
  @NonNull
  public final ListItemVideoTopCompanionAdFrameBinding companionAd;

  @NonNull
  public final FrameLayout companionAdFrame;

  @NonNull
  public final CoordinatorLayout detailLayout;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final AppCompatImageView liveDetailClose;

  @NonNull
  public final ConstraintLayout liveDetailLayout;

  @NonNull
  public final RecyclerView liveDetailRecycler;

  /**
   * A nested binding for the top details section; its views are reached through its own fields.
   */
  @NonNull
  public final ListItemLiveDetailTopDetailsBinding liveDetailTopDetail;

  @NonNull
  public final AppCompatTextView loginBtn;

  @NonNull
  public final ConstraintLayout ltCompanionAd;

  @NonNull
  public final RecyclerView ltContentsRecycler;

  /**
   * A Guideline draws nothing and only positions the siblings constrained to it, so moving it
   * moves the views tied to it.
   */
  @NonNull
  public final Guideline ltPlayerGuideline;

  @NonNull
  public final LinearLayout ltRightContent;

  @NonNull
  public final AppCompatTextView message14dp;

  @NonNull
  public final LivePlaybackControllerView playbackController;

  @NonNull
  public final View scheduleDimBg;

  @NonNull
  public final AppCompatImageView scheduleThumbnail;

  @NonNull
  public final FrameLayout seasonTabsContainer;

  @NonNull
  public final RecyclerView seasonTabsRecycler;

  @NonNull
  public final LiveGestureSeekBar seekBar;

  @NonNull
  public final View seekBarDvrNone;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so visibility set
   * on this Group overrides visibility set on each seek bar part.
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
  public final FrameLayout video;

  @NonNull
  public final ConstraintLayout videoScheduledLayout;

  @NonNull
  public final AppCompatTextView videoScheduledTime;

  /**
   * Receives every view already resolved. _localFieldCount tells ViewDataBinding how many observed
   * fields to reserve, and the subclass passes 1 for its companion ad binding. Arguments are
   * stored by position, so a swapped pair of plain View parameters would compile and silently
   * assign views to the wrong fields.
   */
  protected FragmentLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Space appbarScrollHeight,
      ViewVideoPlaybackBeforePlayBinding beforePlayLayout, FrameLayout beforePlayParent,
      ListItemVideoTopCompanionAdFrameBinding companionAd, FrameLayout companionAdFrame,
      CoordinatorLayout detailLayout, View horizontalDivider, AppCompatImageView liveDetailClose,
      ConstraintLayout liveDetailLayout, RecyclerView liveDetailRecycler,
      ListItemLiveDetailTopDetailsBinding liveDetailTopDetail, AppCompatTextView loginBtn,
      ConstraintLayout ltCompanionAd, RecyclerView ltContentsRecycler,
      Guideline ltPlayerGuideline, LinearLayout ltRightContent, AppCompatTextView message14dp,
      LivePlaybackControllerView playbackController, View scheduleDimBg,
      AppCompatImageView scheduleThumbnail, FrameLayout seasonTabsContainer,
      RecyclerView seasonTabsRecycler, LiveGestureSeekBar seekBar, View seekBarDvrNone,
      Group seekBarGroup, View seekBarLeft, View seekBarRight, View shadeLeft, View shadeRight,
      FrameLayout video, ConstraintLayout videoScheduledLayout,
      AppCompatTextView videoScheduledTime) {
    // Java requires super first; it records the binding component and root view before the fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appbarScrollHeight = appbarScrollHeight;
    this.beforePlayLayout = beforePlayLayout;
    this.beforePlayParent = beforePlayParent;
    this.companionAd = companionAd;
    this.companionAdFrame = companionAdFrame;
    this.detailLayout = detailLayout;
    this.horizontalDivider = horizontalDivider;
    this.liveDetailClose = liveDetailClose;
    this.liveDetailLayout = liveDetailLayout;
    this.liveDetailRecycler = liveDetailRecycler;
    this.liveDetailTopDetail = liveDetailTopDetail;
    this.loginBtn = loginBtn;
    this.ltCompanionAd = ltCompanionAd;
    this.ltContentsRecycler = ltContentsRecycler;
    this.ltPlayerGuideline = ltPlayerGuideline;
    this.ltRightContent = ltRightContent;
    this.message14dp = message14dp;
    this.playbackController = playbackController;
    this.scheduleDimBg = scheduleDimBg;
    this.scheduleThumbnail = scheduleThumbnail;
    this.seasonTabsContainer = seasonTabsContainer;
    this.seasonTabsRecycler = seasonTabsRecycler;
    this.seekBar = seekBar;
    this.seekBarDvrNone = seekBarDvrNone;
    this.seekBarGroup = seekBarGroup;
    this.seekBarLeft = seekBarLeft;
    this.seekBarRight = seekBarRight;
    this.shadeLeft = shadeLeft;
    this.shadeRight = shadeRight;
    this.video = video;
    this.videoScheduledLayout = videoScheduledLayout;
    this.videoScheduledTime = videoScheduledTime;
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_live_detail. When attachToRoot is false the view is not added to
    // root, but root still supplies its layout parameters; root may be null.
    return ViewDataBinding.<FragmentLiveDetailBinding>inflateInternal(inflater, R.layout.fragment_live_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form, so the layout root's own layout attributes are not applied:
    // there is no parent to build layout parameters from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the behaviour of the single-argument inflate above.
    return ViewDataBinding.<FragmentLiveDetailBinding>inflateInternal(inflater, R.layout.fragment_live_detail, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_live_detail instead of inflating a new one.
   */
  public static FragmentLiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout; the cast holds
    // only when view came from fragment_live_detail.
    return (FragmentLiveDetailBinding)bind(component, view, R.layout.fragment_live_detail);
  }
}
