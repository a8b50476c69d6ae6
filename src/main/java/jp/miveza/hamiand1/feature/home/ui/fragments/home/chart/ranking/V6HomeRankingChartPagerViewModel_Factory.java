/*
 * Builds V6HomeRankingChartPagerViewModel instances for Dagger. Each call to get pulls a
 * RankingContentsRepository from the stored provider and hands it to the view model's constructor.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.RankingContentsRepository;

public final class V6HomeRankingChartPagerViewModel_Factory implements Factory<V6HomeRankingChartPagerViewModel> {
  /**
   * Read on every get call, so whether view models share one repository depends on how that
   * binding is scoped.
   */
  private final Provider<RankingContentsRepository> rankingContentsRepositoryProvider;

  public V6HomeRankingChartPagerViewModel_Factory(
      Provider<RankingContentsRepository> rankingContentsRepositoryProvider) {
    this.rankingContentsRepositoryProvider = rankingContentsRepositoryProvider;
  }

  @Override
  public V6HomeRankingChartPagerViewModel get() {
    return newInstance(rankingContentsRepositoryProvider.get());
  }

  public static V6HomeRankingChartPagerViewModel_Factory create(
      Provider<RankingContentsRepository> rankingContentsRepositoryProvider) {
    return new V6HomeRankingChartPagerViewModel_Factory(rankingContentsRepositoryProvider);
  }

  /**
   * Constructs the view model from a repository that is already resolved, without touching the
   * provider; get delegates here.
   */
  public static V6HomeRankingChartPagerViewModel newInstance(
      RankingContentsRepository rankingContentsRepository) {
    return new V6HomeRankingChartPagerViewModel(rankingContentsRepository);
  }
}
