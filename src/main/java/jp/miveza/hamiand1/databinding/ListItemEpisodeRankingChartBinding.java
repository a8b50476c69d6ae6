/*
 * Declares the data-binding type for list_item_episode_ranking_chart, exposing eight views: four
 * text fields, the program image, the program and title cells, and the rank icon. The class is
 * abstract with a protected constructor, so instances are created by ViewDataBinding's
 * inflateInternal and bind helpers, which supply the views. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart. The fields
 * are final and fixed once construction completes.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemEpisodeRankingChartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView airtime;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final ShapeableImageView program;

  @NonNull
  public final ConstraintLayout programCell;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final LinearLayout titleCell;

  /**
   * The first three parameters belong to ViewDataBinding; the remaining eight are stored unchanged
   * as the public fields.
   */
  protected ListItemEpisodeRankingChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView airtime, AppCompatTextView endTime,
      AppCompatTextView episodeTitle, ShapeableImageView program, ConstraintLayout programCell,
      ImageView rankIcon, AppCompatTextView seriesTitle, LinearLayout titleCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airtime = airtime;
    this.endTime = endTime;
    this.episodeTitle = episodeTitle;
    this.program = program;
    this.programCell = programCell;
    this.rankIcon = rankIcon;
    this.seriesTitle = seriesTitle;
    this.titleCell = titleCell;
  }

  @NonNull
  public static ListItemEpisodeRankingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates against root and attaches only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEpisodeRankingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal looks up the binding that matches the layout ID and returns it typed as this
    // class.
    return ViewDataBinding.<ListItemEpisodeRankingChartBinding>inflateInternal(inflater, R.layout.list_item_episode_ranking_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEpisodeRankingChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEpisodeRankingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item gets no layout parameters until a container adds it.
    return ViewDataBinding.<ListItemEpisodeRankingChartBinding>inflateInternal(inflater, R.layout.list_item_episode_ranking_chart, null, false, component);
  }

  public static ListItemEpisodeRankingChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEpisodeRankingChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by this layout ID, and its result is cast back to this type.
    return (ListItemEpisodeRankingChartBinding)bind(component, view, R.layout.list_item_episode_ranking_chart);
  }
}
