/*
 * Gives typed access to the seven views inside the
 * landscape_tablet_list_item_live_detail_season_episode layout, so callers can use them without
 * repeated ID lookups. Both inflate overloads load the layout and pass its root to bind. bind
 * finds each child by ID in a fixed order and fails at the first one that is missing. The binding
 * keeps no state beyond references into that single view tree.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

/**
 * Every public field points to a view inside rootView, so an instance is only useful while that
 * view tree is in use.
 */
public final class LandscapeTabletListItemLiveDetailSeasonEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView airtime;

  @NonNull
  public final AppCompatImageView alarm;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatImageView seeLater;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final ShapeableImageView thumbnail;

  private LandscapeTabletListItemLiveDetailSeasonEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView airtime, @NonNull AppCompatImageView alarm,
      @NonNull AppCompatTextView endTime, @NonNull AppCompatTextView episodeTitle,
      @NonNull AppCompatImageView seeLater, @NonNull AppCompatTextView seriesTitle,
      @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.airtime = airtime;
    this.alarm = alarm;
    this.endTime = endTime;
    this.episodeTitle = episodeTitle;
    this.seeLater = seeLater;
    this.seriesTitle = seriesTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static LandscapeTabletListItemLiveDetailSeasonEpisodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeTabletListItemLiveDetailSeasonEpisodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so this call returns the layout's
    // own root and not the parent. parent still supplies layout parameters. Attaching happens
    // separately below, which keeps the argument to bind the same in both cases.
    View root = inflater.inflate(R.layout.landscape_tablet_list_item_live_detail_season_episode, parent, false);
    // parent is @Nullable, but with attachToParent true a null parent fails at addView, so callers
    // must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeTabletListItemLiveDetailSeasonEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, and the error message below is built from it. For example, if airtime and alarm
    // are found but end_time is not, id equals R.id.end_time when control leaves the block.
    missingId: {
      id = R.id.airtime;
      AppCompatTextView airtime = ViewBindings.findChildViewById(rootView, id);
      if (airtime == null) {
        break missingId;
      }

      id = R.id.alarm;
      AppCompatImageView alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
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

      id = R.id.see_later;
      AppCompatImageView seeLater = ViewBindings.findChildViewById(rootView, id);
      if (seeLater == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LandscapeTabletListItemLiveDetailSeasonEpisodeBinding((ConstraintLayout) rootView,
          airtime, alarm, endTime, episodeTitle, seeLater, seriesTitle, thumbnail);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The
    // failure surfaces as a NullPointerException even though the cause is a layout without that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
