/*
 * Holds the views of fragment_live_top_pager under a FrameLayout root, using plain lookup by id
 * with no observed data or rebinding. inflate creates the view hierarchy and passes the root to
 * bind. bind looks up all twelve required children by id and constructs the binding only when each
 * one is found. If a lookup fails, bind stops at that view and throws with its resource name, so a
 * constructed binding never holds a missing view.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.viewpager.SwipeOnOffViewPager;

/**
 * Final with a private constructor, so bind is the only way an instance is made.
 */
public final class FragmentLiveTopPagerBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is typed FrameLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout companionAdContainer;

  @NonNull
  public final SwipeOnOffViewPager liveChannelPager;

  @NonNull
  public final TabLayout liveChannelTabLayout;

  @NonNull
  public final CoordinatorLayout ltContentsContainer;

  @NonNull
  public final View ltDivider;

  @NonNull
  public final RecyclerView ltTimeline;

  @NonNull
  public final AppCompatImageView specialLiveButton;

  @NonNull
  public final FrameLayout specialLiveButtonContainer;

  @NonNull
  public final ConstraintLayout tabPagerContainer;

  @NonNull
  public final TextView timelineUpdateButton;

  @NonNull
  public final LinearLayout timelineUpdateContent;

  @NonNull
  public final TextView timelineUpdateMessage;

  /**
   * Takes views that bind has already checked for null, and only stores them.
   */
  private FragmentLiveTopPagerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout companionAdContainer, @NonNull SwipeOnOffViewPager liveChannelPager,
      @NonNull TabLayout liveChannelTabLayout, @NonNull CoordinatorLayout ltContentsContainer,
      @NonNull View ltDivider, @NonNull RecyclerView ltTimeline,
      @NonNull AppCompatImageView specialLiveButton,
      @NonNull FrameLayout specialLiveButtonContainer, @NonNull ConstraintLayout tabPagerContainer,
      @NonNull TextView timelineUpdateButton, @NonNull LinearLayout timelineUpdateContent,
      @NonNull TextView timelineUpdateMessage) {
    this.rootView = rootView;
    this.companionAdContainer = companionAdContainer;
    this.liveChannelPager = liveChannelPager;
    this.liveChannelTabLayout = liveChannelTabLayout;
    this.ltContentsContainer = ltContentsContainer;
    this.ltDivider = ltDivider;
    this.ltTimeline = ltTimeline;
    this.specialLiveButton = specialLiveButton;
    this.specialLiveButtonContainer = specialLiveButtonContainer;
    this.tabPagerContainer = tabPagerContainer;
    this.timelineUpdateButton = timelineUpdateButton;
    this.timelineUpdateContent = timelineUpdateContent;
    this.timelineUpdateMessage = timelineUpdateMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, which is the layout root when inflate was
    // used.
    return rootView;
  }

  @NonNull
  public static FragmentLiveTopPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's own layout attributes go unused until it is added to a
    // parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTopPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. parent then only supplies
    // layout parameters, and the returned view is the layout's own root rather than parent, so
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.fragment_live_top_pager, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTopPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the return and lands after the block, where id still holds the id that failed.
    // If the first two lookups succeed and live_channel_tab_layout is missing, id equals
    // R.id.live_channel_tab_layout when the break runs.
    missingId: {
      id = R.id.companion_ad_container;
      // findChildViewById searches beneath rootView. A match of the wrong type fails the cast at
      // this assignment rather than returning null.
      FrameLayout companionAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (companionAdContainer == null) {
        break missingId;
      }

      id = R.id.live_channel_pager;
      SwipeOnOffViewPager liveChannelPager = ViewBindings.findChildViewById(rootView, id);
      if (liveChannelPager == null) {
        break missingId;
      }

      id = R.id.live_channel_tab_layout;
      TabLayout liveChannelTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveChannelTabLayout == null) {
        break missingId;
      }

      id = R.id.lt_contents_container;
      CoordinatorLayout ltContentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ltContentsContainer == null) {
        break missingId;
      }

      id = R.id.lt_divider;
      View ltDivider = ViewBindings.findChildViewById(rootView, id);
      if (ltDivider == null) {
        break missingId;
      }

      id = R.id.lt_timeline;
      RecyclerView ltTimeline = ViewBindings.findChildViewById(rootView, id);
      if (ltTimeline == null) {
        break missingId;
      }

      id = R.id.special_live_button;
      AppCompatImageView specialLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (specialLiveButton == null) {
        break missingId;
      }

      id = R.id.special_live_button_container;
      FrameLayout specialLiveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialLiveButtonContainer == null) {
        break missingId;
      }

      id = R.id.tab_pager_container;
      ConstraintLayout tabPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabPagerContainer == null) {
        break missingId;
      }

      id = R.id.timeline_update_button;
      TextView timelineUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (timelineUpdateButton == null) {
        break missingId;
      }

      id = R.id.timeline_update_content;
      LinearLayout timelineUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (timelineUpdateContent == null) {
        break missingId;
      }

      id = R.id.timeline_update_message;
      TextView timelineUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (timelineUpdateMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, so bind accepts only
      // a root of the same type as this layout's root.
      return new FragmentLiveTopPagerBinding((FrameLayout) rootView, companionAdContainer,
          liveChannelPager, liveChannelTabLayout, ltContentsContainer, ltDivider, ltTimeline,
          specialLiveButton, specialLiveButtonContainer, tabPagerContainer, timelineUpdateButton,
          timelineUpdateContent, timelineUpdateMessage);
    }
    // getResourceName gives the full package:type/entry name; in the example above, it names the
    // live_channel_tab_layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names the view, so a layout edit that drops
    // or renames any of the twelve ids fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
