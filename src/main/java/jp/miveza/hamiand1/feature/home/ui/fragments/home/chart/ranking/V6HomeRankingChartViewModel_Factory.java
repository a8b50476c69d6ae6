/*
 * Builds V6HomeRankingChartViewModel instances for Dagger. Each call to get resolves a
 * RankingContentsRepository from the provider and passes it to the constructor.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.RankingContentsRepository;

public final class V6HomeRankingChartViewModel_Factory implements Factory<V6HomeRankingChartViewModel> {
  /**
   * Queried on every get call, so the repository binding's scope decides whether instances share
   * it.
   */
  private final Provider<RankingContentsRepository> rankingContentsRepositoryProvider;

  public V6HomeRankingChartViewModel_Factory(
      Provider<RankingContentsRepository> rankingContentsRepositoryProvider) {
    this.rankingContentsRepositoryProvider = rankingContentsRepositoryProvider;
  }

  @Override
  public V6HomeRankingChartViewModel get() {
    return newInstance(rankingContentsRepositoryProvider.get());
  }

  public static V6HomeRankingChartViewModel_Factory create(
      Provider<RankingContentsRepository> rankingContentsRepositoryProvider) {
    return new V6HomeRankingChartViewModel_Factory(rankingContentsRepositoryProvider);
  }

  /**
   * Creates the view model from a repository that is already resolved, without touching the
   * provider; get routes through here.
   */
  public static V6HomeRankingChartViewModel newInstance(
      RankingContentsRepository rankingContentsRepository) {
    return new V6HomeRankingChartViewModel(rankingContentsRepository);
  }
}
