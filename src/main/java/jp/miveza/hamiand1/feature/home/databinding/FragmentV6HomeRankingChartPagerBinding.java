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

public abstract class FragmentV6HomeRankingChartPagerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager homeRankingGenrePager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout homeRankingTabLayout;

  @NonNull
  public final jp.miveza.hamiand1.feature.home.widgets.views.V6HomeCustomToolBar toolBar;

  protected FragmentV6HomeRankingChartPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager homeRankingGenrePager,
      com.google.android.material.tabs.TabLayout homeRankingTabLayout,
      jp.miveza.hamiand1.feature.home.widgets.views.V6HomeCustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRankingGenrePager = homeRankingGenrePager;
    this.homeRankingTabLayout = homeRankingTabLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentV6HomeRankingChartPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_v6_home_ranking_chart_pager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentV6HomeRankingChartPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentV6HomeRankingChartPagerBinding>inflateInternal(inflater, R.layout.fragment_v6_home_ranking_chart_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentV6HomeRankingChartPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_v6_home_ranking_chart_pager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentV6HomeRankingChartPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentV6HomeRankingChartPagerBinding>inflateInternal(inflater, R.layout.fragment_v6_home_ranking_chart_pager, null, false, component);
  }

  public static FragmentV6HomeRankingChartPagerBinding bind(@NonNull View view) {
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
  public static FragmentV6HomeRankingChartPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentV6HomeRankingChartPagerBinding)bind(component, view, R.layout.fragment_v6_home_ranking_chart_pager);
  }
}
