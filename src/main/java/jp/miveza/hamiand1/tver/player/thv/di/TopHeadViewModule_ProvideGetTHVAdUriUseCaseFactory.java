/*
 * Supplies the use case that yields the ad URI. It takes an encrypted store, a settings store and
 * the config repository from their providers and hands them to the module's provider method. Every
 * get call pulls each dependency again and asks the module again. create only wires the providers,
 * and the static method lets a caller pass the three objects directly.
 */
package jp.miveza.hamiand1.tver.player.thv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.player.thv.repository.THVConfigRepository;
import jp.miveza.hamiand1.tver.player.thv.usecase.GetTHVAdUriUseCase;

public final class TopHeadViewModule_ProvideGetTHVAdUriUseCaseFactory implements Factory<GetTHVAdUriUseCase> {
  private final Provider<CommonEncryptedLocalStorageManager> encryptedLocalStorageManagerProvider;

  private final Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider;

  private final Provider<THVConfigRepository> repositoryProvider;

  public TopHeadViewModule_ProvideGetTHVAdUriUseCaseFactory(
      Provider<CommonEncryptedLocalStorageManager> encryptedLocalStorageManagerProvider,
      Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider,
      Provider<THVConfigRepository> repositoryProvider) {
    this.encryptedLocalStorageManagerProvider = encryptedLocalStorageManagerProvider;
    this.settingLocalStorageManagerProvider = settingLocalStorageManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTHVAdUriUseCase get() {
    // Arguments are passed in encrypted, settings, repository order, which matches the module
    // method rather than the order the use case constructor takes.
    return provideGetTHVAdUriUseCase(encryptedLocalStorageManagerProvider.get(), settingLocalStorageManagerProvider.get(), repositoryProvider.get());
  }

  public static TopHeadViewModule_ProvideGetTHVAdUriUseCaseFactory create(
      Provider<CommonEncryptedLocalStorageManager> encryptedLocalStorageManagerProvider,
      Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider,
      Provider<THVConfigRepository> repositoryProvider) {
    return new TopHeadViewModule_ProvideGetTHVAdUriUseCaseFactory(encryptedLocalStorageManagerProvider, settingLocalStorageManagerProvider, repositoryProvider);
  }

  public static GetTHVAdUriUseCase provideGetTHVAdUriUseCase(
      CommonEncryptedLocalStorageManager encryptedLocalStorageManager,
      CommonSettingLocalStorageManager settingLocalStorageManager,
      THVConfigRepository repository) {
    // If the module method returns null, this throws a NullPointerException instead of letting
    // null into the dependency graph.
    return Preconditions.checkNotNullFromProvides(TopHeadViewModule.INSTANCE.provideGetTHVAdUriUseCase(encryptedLocalStorageManager, settingLocalStorageManager, repository));
  }
}
