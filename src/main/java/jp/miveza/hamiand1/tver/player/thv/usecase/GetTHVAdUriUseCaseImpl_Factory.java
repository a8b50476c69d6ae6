/*
 * Creates the ad URI use case implementation from the config repository, the settings store and
 * the encrypted store. Each get call asks all three providers for a value and then calls the
 * constructor, so each call returns a new object. create only stores the providers, and
 * newInstance takes the three objects directly.
 */
package jp.miveza.hamiand1.tver.player.thv.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.player.thv.repository.THVConfigRepository;

public final class GetTHVAdUriUseCaseImpl_Factory implements Factory<GetTHVAdUriUseCaseImpl> {
  /**
   * Fields and parameters here run repository, settings, encrypted, while the module's provider
   * method takes encrypted, settings, repository. Code that moves between the two must match
   * arguments by type, not by position.
   */
  private final Provider<THVConfigRepository> configRepositoryProvider;

  private final Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider;

  private final Provider<CommonEncryptedLocalStorageManager> encryptedLocalStorageManagerProvider;

  public GetTHVAdUriUseCaseImpl_Factory(Provider<THVConfigRepository> configRepositoryProvider,
      Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider,
      Provider<CommonEncryptedLocalStorageManager> encryptedLocalStorageManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.settingLocalStorageManagerProvider = settingLocalStorageManagerProvider;
    this.encryptedLocalStorageManagerProvider = encryptedLocalStorageManagerProvider;
  }

  @Override
  public GetTHVAdUriUseCaseImpl get() {
    // Unlike the module-backed factories, this result has no null check, since a constructor call
    // cannot yield null.
    return newInstance(configRepositoryProvider.get(), settingLocalStorageManagerProvider.get(), encryptedLocalStorageManagerProvider.get());
  }

  public static GetTHVAdUriUseCaseImpl_Factory create(
      Provider<THVConfigRepository> configRepositoryProvider,
      Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider,
      Provider<CommonEncryptedLocalStorageManager> encryptedLocalStorageManagerProvider) {
    return new GetTHVAdUriUseCaseImpl_Factory(configRepositoryProvider, settingLocalStorageManagerProvider, encryptedLocalStorageManagerProvider);
  }

  public static GetTHVAdUriUseCaseImpl newInstance(THVConfigRepository configRepository,
      CommonSettingLocalStorageManager settingLocalStorageManager,
      CommonEncryptedLocalStorageManager encryptedLocalStorageManager) {
    return new GetTHVAdUriUseCaseImpl(configRepository, settingLocalStorageManager, encryptedLocalStorageManager);
  }
}
