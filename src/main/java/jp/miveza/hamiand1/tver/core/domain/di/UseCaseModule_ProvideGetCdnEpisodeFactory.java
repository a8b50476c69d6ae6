/*
 * Builds an UpdateAcceptPersonalizedAdSettingUseCase for injection: get() takes a
 * PrivacySettingRepository from its provider and passes it to
 * UseCaseModule.INSTANCE.provideGetCdnEpisode, whose result goes through checkNotNullFromProvides.
 */
package jp.miveza.hamiand1.tver.core.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.domain.contract.PrivacySettingRepository;
import jp.miveza.hamiand1.tver.core.domain.usecase.UpdateAcceptPersonalizedAdSettingUseCase;

public final class UseCaseModule_ProvideGetCdnEpisodeFactory implements Factory<UpdateAcceptPersonalizedAdSettingUseCase> {
  private final Provider<PrivacySettingRepository> repositoryProvider;

  public UseCaseModule_ProvideGetCdnEpisodeFactory(Provider<PrivacySettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateAcceptPersonalizedAdSettingUseCase get() {
    // Each get() looks up the repository again and calls the module again; nothing is cached here.
    return provideGetCdnEpisode(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetCdnEpisodeFactory create(Provider<PrivacySettingRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetCdnEpisodeFactory(repositoryProvider);
  }

  public static UpdateAcceptPersonalizedAdSettingUseCase provideGetCdnEpisode(PrivacySettingRepository repository) {
    // Throws a NullPointerException if the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetCdnEpisode(repository));
  }
}
