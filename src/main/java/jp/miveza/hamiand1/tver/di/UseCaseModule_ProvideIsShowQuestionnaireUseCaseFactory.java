/*
 * Supplies Dagger with a DeterminationOfDialogKindUseCase, although the factory and its provide
 * method are named for a questionnaire check. It is built from three inputs: a
 * CommonEncryptedLocalStorageManager, an EpisodeRepository and a GetQuestionnaireUseCase. get()
 * resolves the three providers and passes them to the static provide method, which calls
 * UseCaseModule.INSTANCE and rejects a null result. Nothing is cached between calls.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.DeterminationOfDialogKindUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase;

/**
 * The type argument, not the class name, fixes what this factory yields: a
 * DeterminationOfDialogKindUseCase.
 */
public final class UseCaseModule_ProvideIsShowQuestionnaireUseCaseFactory implements Factory<DeterminationOfDialogKindUseCase> {
  private final Provider<CommonEncryptedLocalStorageManager> localStorageManagerProvider;

  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  private final Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider;

  public UseCaseModule_ProvideIsShowQuestionnaireUseCaseFactory(Provider<CommonEncryptedLocalStorageManager> localStorageManagerProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider) {
    this.localStorageManagerProvider = localStorageManagerProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.getQuestionnaireUseCaseProvider = getQuestionnaireUseCaseProvider;
  }

  @Override
  public DeterminationOfDialogKindUseCase get() {
    // Arguments are resolved left to right: the storage manager, then the repository, then the
    // questionnaire use case. If one provider throws, the later ones are not called.
    return provideIsShowQuestionnaireUseCase(localStorageManagerProvider.get(), episodeRepositoryProvider.get(), getQuestionnaireUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideIsShowQuestionnaireUseCaseFactory create(Provider<CommonEncryptedLocalStorageManager> localStorageManagerProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider) {
    return new UseCaseModule_ProvideIsShowQuestionnaireUseCaseFactory(localStorageManagerProvider, episodeRepositoryProvider, getQuestionnaireUseCaseProvider);
  }

  public static DeterminationOfDialogKindUseCase provideIsShowQuestionnaireUseCase(CommonEncryptedLocalStorageManager localStorageManager, EpisodeRepository episodeRepository, GetQuestionnaireUseCase getQuestionnaireUseCase) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideIsShowQuestionnaireUseCase(localStorageManager, episodeRepository, getQuestionnaireUseCase));
  }
}
