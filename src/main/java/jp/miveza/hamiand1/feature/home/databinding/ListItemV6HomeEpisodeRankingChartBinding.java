package jp.miveza.hamiand1.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.feature.home.R;

public abstract class ListItemV6HomeEpisodeRankingChartBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView airtime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView endTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView episodeTitle;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView program;

  @NonNull
  public final android.widget.ImageView rankIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView seriesTitle;

  protected ListItemV6HomeEpisodeRankingChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView airtime,
      androidx.appcompat.widget.AppCompatTextView endTime,
      androidx.appcompat.widget.AppCompatTextView episodeTitle,
      com.google.android.material.imageview.ShapeableImageView program,
      android.widget.ImageView rankIcon,
      androidx.appcompat.widget.AppCompatTextView seriesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airtime = airtime;
    this.endTime = endTime;
    this.episodeTitle = episodeTitle;
    this.program = program;
    this.rankIcon = rankIcon;
    this.seriesTitle = seriesTitle;
  }

  @NonNull
  public static ListItemV6HomeEpisodeRankingChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_episode_ranking_chart, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeEpisodeRankingChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeEpisodeRankingChartBinding>inflateInternal(inflater, R.layout.list_item_v6_home_episode_ranking_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeEpisodeRankingChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_episode_ranking_chart, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeEpisodeRankingChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeEpisodeRankingChartBinding>inflateInternal(inflater, R.layout.list_item_v6_home_episode_ranking_chart, null, false, component);
  }

  public static ListItemV6HomeEpisodeRankingChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemV6HomeEpisodeRankingChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeEpisodeRankingChartBinding)bind(component, view, R.layout.list_item_v6_home_episode_ranking_chart);
  }
}
