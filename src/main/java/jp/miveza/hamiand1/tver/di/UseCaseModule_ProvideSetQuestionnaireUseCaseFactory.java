/*
 * Supplies a SetQuestionnaireUseCase to Dagger from two dependencies, a
 * CommonEncryptedLocalStorageManager and a QuestionnaireRepository. get() resolves both from their
 * providers and passes them to the static provide method, which forwards them to
 * UseCaseModule.INSTANCE and rejects a null result.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.domain.repository.QuestionnaireRepository;
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideSetQuestionnaireUseCaseFactory implements Factory<SetQuestionnaireUseCase> {
  private final Provider<CommonEncryptedLocalStorageManager> storageManagerProvider;

  private final Provider<QuestionnaireRepository> repositoryProvider;

  // The constructor and create take the providers in the same order as the provide method's
  // parameters, storage manager first.
  public UseCaseModule_ProvideSetQuestionnaireUseCaseFactory(
      Provider<CommonEncryptedLocalStorageManager> storageManagerProvider,
      Provider<QuestionnaireRepository> repositoryProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetQuestionnaireUseCase get() {
    // Java evaluates arguments left to right, so the storage manager provider is queried before
    // the repository provider on each call; if the first throws, the second is never asked.
    return provideSetQuestionnaireUseCase(storageManagerProvider.get(), repositoryProvider.get());
  }

  public static UseCaseModule_ProvideSetQuestionnaireUseCaseFactory create(
      Provider<CommonEncryptedLocalStorageManager> storageManagerProvider,
      Provider<QuestionnaireRepository> repositoryProvider) {
    return new UseCaseModule_ProvideSetQuestionnaireUseCaseFactory(storageManagerProvider, repositoryProvider);
  }

  public static SetQuestionnaireUseCase provideSetQuestionnaireUseCase(
      CommonEncryptedLocalStorageManager storageManager, QuestionnaireRepository repository) {
    // checkNotNullFromProvides throws rather than return null from the module.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSetQuestionnaireUseCase(storageManager, repository));
  }
}
