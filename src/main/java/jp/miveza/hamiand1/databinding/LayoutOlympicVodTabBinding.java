/*
 * Binds the VOD tab bar layout, which holds four tabs: current competition, latest, pickup and
 * ranking. Each tab has a text view and a separate FrameLayout touch area, and the binding exposes
 * both, plus the root itself as tabLayout. inflate builds the tree, and bind resolves the eight
 * children in order, throwing on the first one that is absent.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class LayoutOlympicVodTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tabCurrentCompetition;

  @NonNull
  public final FrameLayout tabCurrentCompetitionTouchArea;

  @NonNull
  public final AppCompatTextView tabLatest;

  @NonNull
  public final FrameLayout tabLatestTouchArea;

  /**
   * Refers to the same object as rootView. It is exposed publicly, while getRoot returns the
   * private field.
   */
  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final AppCompatTextView tabPickup;

  @NonNull
  public final FrameLayout tabPickupTouchArea;

  @NonNull
  public final AppCompatTextView tabRanking;

  @NonNull
  public final FrameLayout tabRankingTouchArea;

  private LayoutOlympicVodTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tabCurrentCompetition,
      @NonNull FrameLayout tabCurrentCompetitionTouchArea, @NonNull AppCompatTextView tabLatest,
      @NonNull FrameLayout tabLatestTouchArea, @NonNull ConstraintLayout tabLayout,
      @NonNull AppCompatTextView tabPickup, @NonNull FrameLayout tabPickupTouchArea,
      @NonNull AppCompatTextView tabRanking, @NonNull FrameLayout tabRankingTouchArea) {
    this.rootView = rootView;
    this.tabCurrentCompetition = tabCurrentCompetition;
    this.tabCurrentCompetitionTouchArea = tabCurrentCompetitionTouchArea;
    this.tabLatest = tabLatest;
    this.tabLatestTouchArea = tabLatestTouchArea;
    this.tabLayout = tabLayout;
    this.tabPickup = tabPickup;
    this.tabPickupTouchArea = tabPickupTouchArea;
    this.tabRanking = tabRanking;
    this.tabRankingTouchArea = tabRankingTouchArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOlympicVodTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOlympicVodTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the addView below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_olympic_vod_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOlympicVodTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null ends the search, leaving id at that view. If
    // tab_latest and tab_ranking were both missing, the message would name tab_latest only.
    missingId: {
      id = R.id.tab_current_competition;
      AppCompatTextView tabCurrentCompetition = ViewBindings.findChildViewById(rootView, id);
      if (tabCurrentCompetition == null) {
        break missingId;
      }

      id = R.id.tab_current_competition_touch_area;
      // Touch areas are separate FrameLayouts from the tab texts, so a layout that drops either
      // member of a pair fails binding.
      FrameLayout tabCurrentCompetitionTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (tabCurrentCompetitionTouchArea == null) {
        break missingId;
      }

      id = R.id.tab_latest;
      AppCompatTextView tabLatest = ViewBindings.findChildViewById(rootView, id);
      if (tabLatest == null) {
        break missingId;
      }

      id = R.id.tab_latest_touch_area;
      FrameLayout tabLatestTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (tabLatestTouchArea == null) {
        break missingId;
      }

      // tabLayout is the root itself, so it needs no lookup and can never be the missing view, and
      // this line leaves id unchanged. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout tabLayout = (ConstraintLayout) rootView;

      id = R.id.tab_pickup;
      AppCompatTextView tabPickup = ViewBindings.findChildViewById(rootView, id);
      if (tabPickup == null) {
        break missingId;
      }

      id = R.id.tab_pickup_touch_area;
      FrameLayout tabPickupTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (tabPickupTouchArea == null) {
        break missingId;
      }

      id = R.id.tab_ranking;
      AppCompatTextView tabRanking = ViewBindings.findChildViewById(rootView, id);
      if (tabRanking == null) {
        break missingId;
      }

      id = R.id.tab_ranking_touch_area;
      FrameLayout tabRankingTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (tabRankingTouchArea == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed. The root is passed twice, once as
      // rootView and once as tabLayout.
      return new LayoutOlympicVodTabBinding((ConstraintLayout) rootView, tabCurrentCompetition,
          tabCurrentCompetitionTouchArea, tabLatest, tabLatestTouchArea, tabLayout, tabPickup,
          tabPickupTouchArea, tabRanking, tabRankingTouchArea);
    }
    // Resolves id to its resource name, for example the name of tab_pickup_touch_area if that was
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
