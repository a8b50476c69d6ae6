/*
 * Wraps the list_item_video_top_recommend layout with plain view binding. It keeps the root
 * FrameLayout and nine typed child views, and has no variables or change tracking. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each child by id and
 * builds the object only when all nine are present. A missing child ends in a NullPointerException
 * naming the resource, so a layout edit that drops or renames one of these ids fails at bind time,
 * not later when a field is read.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class ListItemVideoTopRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView alarm;

  @NonNull
  public final AppCompatTextView broadcastTime;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final AppCompatImageView pinned;

  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private ListItemVideoTopRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView alarm, @NonNull AppCompatTextView broadcastTime,
      @NonNull AppCompatTextView endTime, @NonNull AppCompatTextView episodeTitle,
      @NonNull AppCompatImageView favorite, @NonNull AppCompatImageView pinned,
      @NonNull ConstraintLayout recommendLayout, @NonNull AppCompatTextView seriesTitle,
      @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.broadcastTime = broadcastTime;
    this.endTime = endTime;
    this.episodeTitle = episodeTitle;
    this.favorite = favorite;
    this.pinned = pinned;
    this.recommendLayout = recommendLayout;
    this.seriesTitle = seriesTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVideoTopRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideoTopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach, so root is the
    // inflated view itself rather than the parent, while parent still supplies its layout
    // parameters. Attaching happens by hand below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_video_top_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVideoTopRecommendBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing breaks out to the error below.
    int id;
    // Because the lookups run in this fixed order, the error names only the first missing id: with
    // end_time and pinned both absent, it reports end_time.
    missingId: {
      id = R.id.alarm;
      AppCompatImageView alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.broadcast_time;
      AppCompatTextView broadcastTime = ViewBindings.findChildViewById(rootView, id);
      if (broadcastTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.episode_title;
      AppCompatTextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.pinned;
      AppCompatImageView pinned = ViewBindings.findChildViewById(rootView, id);
      if (pinned == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      ConstraintLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.series_title;
      AppCompatTextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new ListItemVideoTopRecommendBinding((FrameLayout) rootView, alarm, broadcastTime,
          endTime, episodeTitle, favorite, pinned, recommendLayout, seriesTitle, thumbnail);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
