/*
 * Builds the GetVodContentUseCase for Dagger from four inputs: an EpisodeRepository and three use
 * cases, one of them the GetStreaksApiKeyUseCase that another factory here produces. get()
 * resolves all four providers and passes the results to the static provide method, which calls
 * UseCaseModule.INSTANCE and throws on a null result. The four parameters keep one fixed order in
 * the constructor, create, get and the provide method.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetAdTemplateIdUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetCdnEpisodeUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetStreaksApiKeyUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetVodContentUseCase;

public final class UseCaseModule_ProvideGetVodContentUseCaseFactory implements Factory<GetVodContentUseCase> {
  /**
   * Each of the four provider fields is resolved only inside get(), never at construction.
   */
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  private final Provider<GetStreaksApiKeyUseCase> getStreaksApiKeyUseCaseProvider;

  private final Provider<GetAdTemplateIdUseCase> adTemplateIdUseCaseProvider;

  private final Provider<GetCdnEpisodeUseCase> getCdnEpisodeUseCaseProvider;

  public UseCaseModule_ProvideGetVodContentUseCaseFactory(Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<GetStreaksApiKeyUseCase> getStreaksApiKeyUseCaseProvider,
      Provider<GetAdTemplateIdUseCase> adTemplateIdUseCaseProvider,
      Provider<GetCdnEpisodeUseCase> getCdnEpisodeUseCaseProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.getStreaksApiKeyUseCaseProvider = getStreaksApiKeyUseCaseProvider;
    this.adTemplateIdUseCaseProvider = adTemplateIdUseCaseProvider;
    this.getCdnEpisodeUseCaseProvider = getCdnEpisodeUseCaseProvider;
  }

  @Override
  public GetVodContentUseCase get() {
    // Java evaluates arguments left to right, so the repository is resolved first and the CDN
    // episode use case last. If a provider throws, the later providers are never called.
    return provideGetVodContentUseCase(episodeRepositoryProvider.get(), getStreaksApiKeyUseCaseProvider.get(), adTemplateIdUseCaseProvider.get(), getCdnEpisodeUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideGetVodContentUseCaseFactory create(Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<GetStreaksApiKeyUseCase> getStreaksApiKeyUseCaseProvider,
      Provider<GetAdTemplateIdUseCase> adTemplateIdUseCaseProvider,
      Provider<GetCdnEpisodeUseCase> getCdnEpisodeUseCaseProvider) {
    return new UseCaseModule_ProvideGetVodContentUseCaseFactory(episodeRepositoryProvider, getStreaksApiKeyUseCaseProvider, adTemplateIdUseCaseProvider, getCdnEpisodeUseCaseProvider);
  }

  public static GetVodContentUseCase provideGetVodContentUseCase(EpisodeRepository episodeRepository, GetStreaksApiKeyUseCase getStreaksApiKeyUseCase, GetAdTemplateIdUseCase adTemplateIdUseCase, GetCdnEpisodeUseCase getCdnEpisodeUseCase) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetVodContentUseCase(episodeRepository, getStreaksApiKeyUseCase, adTemplateIdUseCase, getCdnEpisodeUseCase));
  }
}
