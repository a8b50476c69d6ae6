/*
 * Supplies GetQuestionnaireUseCase to Dagger from a CommonEncryptedLocalStorageManager and a
 * QuestionnaireRepository. get() resolves the storage manager and then the repository from their
 * providers and passes them, in that order, to
 * UseCaseModule.INSTANCE.provideGetQuestionnaireUseCase, which does the construction; a null
 * return throws NullPointerException.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.domain.repository.QuestionnaireRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase;

public final class UseCaseModule_ProvideGetQuestionnaireUseCaseFactory implements Factory<GetQuestionnaireUseCase> {
  /**
   * The same storage manager type is the sole input of the ClearQuestionnaireUseCase factory;
   * whether both get one instance depends on how their providers are bound.
   */
  private final Provider<CommonEncryptedLocalStorageManager> storageManagerProvider;

  private final Provider<QuestionnaireRepository> repositoryProvider;

  public UseCaseModule_ProvideGetQuestionnaireUseCaseFactory(Provider<CommonEncryptedLocalStorageManager> storageManagerProvider,
      Provider<QuestionnaireRepository> repositoryProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQuestionnaireUseCase get() {
    return provideGetQuestionnaireUseCase(storageManagerProvider.get(), repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetQuestionnaireUseCaseFactory create(Provider<CommonEncryptedLocalStorageManager> storageManagerProvider,
      Provider<QuestionnaireRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetQuestionnaireUseCaseFactory(storageManagerProvider, repositoryProvider);
  }

  /**
   * Callers with both dependencies in hand can use this directly; arguments go to the module in
   * the same order, storage manager first.
   */
  public static GetQuestionnaireUseCase provideGetQuestionnaireUseCase(CommonEncryptedLocalStorageManager storageManager, QuestionnaireRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetQuestionnaireUseCase(storageManager, repository));
  }
}
