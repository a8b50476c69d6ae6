/*
 * Builds SettingTopViewModel instances. get resolves a SendSyncLogUseCase from its provider and
 * passes it to newInstance, which calls the constructor.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.SendSyncLogUseCase;

public final class SettingTopViewModel_Factory implements Factory<SettingTopViewModel> {
  private final Provider<SendSyncLogUseCase> sendSyncLogUseCaseProvider;

  public SettingTopViewModel_Factory(Provider<SendSyncLogUseCase> sendSyncLogUseCaseProvider) {
    this.sendSyncLogUseCaseProvider = sendSyncLogUseCaseProvider;
  }

  @Override
  public SettingTopViewModel get() {
    // The provider is resolved anew on every call, so each get yields a separate view model.
    return newInstance(sendSyncLogUseCaseProvider.get());
  }

  public static SettingTopViewModel_Factory create(
      Provider<SendSyncLogUseCase> sendSyncLogUseCaseProvider) {
    return new SettingTopViewModel_Factory(sendSyncLogUseCaseProvider);
  }

  /**
   * Static constructor call for callers that already hold the use case.
   */
  public static SettingTopViewModel newInstance(SendSyncLogUseCase sendSyncLogUseCase) {
    return new SettingTopViewModel(sendSyncLogUseCase);
  }
}
