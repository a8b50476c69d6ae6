/*
 * Builds a TalentRepository directly from a TalentContentsApi, taken from its provider, via
 * RepositoryModule.provideTalentRepository.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.network.api.contents.TalentContentsApi;
import jp.miveza.hamiand1.tver.domain.repository.TalentRepository;

public final class RepositoryModule_ProvideTalentRepositoryFactory implements Factory<TalentRepository> {
  private final Provider<TalentContentsApi> apiProvider;

  public RepositoryModule_ProvideTalentRepositoryFactory(Provider<TalentContentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TalentRepository get() {
    // The API object is fetched on every call, and the repository built from it is checked for
    // null by the static method below.
    return provideTalentRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideTalentRepositoryFactory create(Provider<TalentContentsApi> apiProvider) {
    return new RepositoryModule_ProvideTalentRepositoryFactory(apiProvider);
  }

  public static TalentRepository provideTalentRepository(TalentContentsApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTalentRepository(api));
  }
}
