/*
 * Binds RankingContentsRepository: the stored RankingContentsApi provider is queried in get(), and
 * the API goes to RepositoryModule.INSTANCE, whose result must not be null.
 */
package jp.miveza.hamiand1.feature.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.RankingContentsRepository;
import jp.miveza.hamiand1.tver.core.network.api.contents.RankingContentsApi;

public final class RepositoryModule_ProvideRankingContentsRepositoryFactory implements Factory<RankingContentsRepository> {
  /**
   * Kept as a provider rather than an API instance so the API is looked up lazily, only when a
   * repository is requested.
   */
  private final Provider<RankingContentsApi> apiProvider;

  public RepositoryModule_ProvideRankingContentsRepositoryFactory(
      Provider<RankingContentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RankingContentsRepository get() {
    return provideRankingContentsRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideRankingContentsRepositoryFactory create(
      Provider<RankingContentsApi> apiProvider) {
    return new RepositoryModule_ProvideRankingContentsRepositoryFactory(apiProvider);
  }

  public static RankingContentsRepository provideRankingContentsRepository(RankingContentsApi api) {
    // Null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRankingContentsRepository(api));
  }
}
