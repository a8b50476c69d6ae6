/*
 * Builds DeterminationOfDialogKindUseCaseImpl for Dagger from three dependencies: a
 * CommonEncryptedLocalStorageManager, an EpisodeRepository and a GetQuestionnaireUseCase. get()
 * resolves each from its provider and newInstance passes them to the constructor in that same
 * order, returning a new object on every call. The static create method wraps three providers
 * without resolving any of them.
 */
package jp.miveza.hamiand1.tver.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeterminationOfDialogKindUseCaseImpl_Factory implements Factory<DeterminationOfDialogKindUseCaseImpl> {
  private final Provider<CommonEncryptedLocalStorageManager> encryptedLocalStorageManagerProvider;

  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  private final Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider;

  public DeterminationOfDialogKindUseCaseImpl_Factory(
      Provider<CommonEncryptedLocalStorageManager> encryptedLocalStorageManagerProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider) {
    this.encryptedLocalStorageManagerProvider = encryptedLocalStorageManagerProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.getQuestionnaireUseCaseProvider = getQuestionnaireUseCaseProvider;
  }

  @Override
  public DeterminationOfDialogKindUseCaseImpl get() {
    // Providers are queried left to right, storage manager, then repository, then questionnaire
    // use case; if any get() throws, the later ones are not queried and no instance is built.
    return newInstance(encryptedLocalStorageManagerProvider.get(), episodeRepositoryProvider.get(), getQuestionnaireUseCaseProvider.get());
  }

  public static DeterminationOfDialogKindUseCaseImpl_Factory create(
      Provider<CommonEncryptedLocalStorageManager> encryptedLocalStorageManagerProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider) {
    return new DeterminationOfDialogKindUseCaseImpl_Factory(encryptedLocalStorageManagerProvider, episodeRepositoryProvider, getQuestionnaireUseCaseProvider);
  }

  public static DeterminationOfDialogKindUseCaseImpl newInstance(
      CommonEncryptedLocalStorageManager encryptedLocalStorageManager,
      EpisodeRepository episodeRepository, GetQuestionnaireUseCase getQuestionnaireUseCase) {
    // Arguments reach the constructor in the same order as the parameters here; newInstance adds
    // no null check, so a null dependency passes through to the constructor.
    return new DeterminationOfDialogKindUseCaseImpl(encryptedLocalStorageManager, episodeRepository, getQuestionnaireUseCase);
  }
}
