/*
 * Builds NotificationPermissionReasonViewModel instances for Dagger from three providers that are
 * stored when the factory is constructed. get() pulls one value from each provider at call time
 * and passes them to newInstance, which calls the view model constructor, so each get() returns a
 * new view model. create() is the static entry point that wires the providers in. newInstance lets
 * callers that already hold the three dependencies skip the providers.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase;

public final class NotificationPermissionReasonViewModel_Factory implements Factory<NotificationPermissionReasonViewModel> {
  /**
   * The fields hold providers rather than values, so no dependency is resolved until get() runs.
   */
  private final Provider<CommonEncryptedLocalStorageManager> storageProvider;

  private final Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider;

  private final Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider;

  public NotificationPermissionReasonViewModel_Factory(
      Provider<CommonEncryptedLocalStorageManager> storageProvider,
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider,
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider) {
    this.storageProvider = storageProvider;
    this.getQuestionnaireUseCaseProvider = getQuestionnaireUseCaseProvider;
    this.setQuestionnaireUseCaseProvider = setQuestionnaireUseCaseProvider;
  }

  @Override
  public NotificationPermissionReasonViewModel get() {
    // Java evaluates arguments left to right, so storage is requested first, then the getter use
    // case, then the setter use case.
    return newInstance(storageProvider.get(), getQuestionnaireUseCaseProvider.get(), setQuestionnaireUseCaseProvider.get());
  }

  public static NotificationPermissionReasonViewModel_Factory create(
      Provider<CommonEncryptedLocalStorageManager> storageProvider,
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider,
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider) {
    return new NotificationPermissionReasonViewModel_Factory(storageProvider, getQuestionnaireUseCaseProvider, setQuestionnaireUseCaseProvider);
  }

  public static NotificationPermissionReasonViewModel newInstance(
      CommonEncryptedLocalStorageManager storage, GetQuestionnaireUseCase getQuestionnaireUseCase,
      SetQuestionnaireUseCase setQuestionnaireUseCase) {
    return new NotificationPermissionReasonViewModel(storage, getQuestionnaireUseCase, setQuestionnaireUseCase);
  }
}
