/*
 * Creates a PrivacySettingRepository from an Android Context and a
 * CommonSettingLocalStorageManager, both supplied by providers. Both are passed to
 * RepositoryModule.providePrivacySettingRepository, and the result is null-checked.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.core.domain.contract.PrivacySettingRepository;

public final class RepositoryModule_ProvidePrivacySettingRepositoryFactory implements Factory<PrivacySettingRepository> {
  /**
   * Which Context arrives here, for example the application or an activity, is decided by the
   * provider wiring and not by this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  public RepositoryModule_ProvidePrivacySettingRepositoryFactory(Provider<Context> contextProvider,
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    this.contextProvider = contextProvider;
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
  }

  @Override
  public PrivacySettingRepository get() {
    // Resolves the Context first and the storage manager second on every call. Neither value, nor
    // the repository built from them, is stored here.
    return providePrivacySettingRepository(contextProvider.get(), commonSettingLocalStorageManagerProvider.get());
  }

  public static RepositoryModule_ProvidePrivacySettingRepositoryFactory create(Provider<Context> contextProvider,
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    return new RepositoryModule_ProvidePrivacySettingRepositoryFactory(contextProvider, commonSettingLocalStorageManagerProvider);
  }

  public static PrivacySettingRepository providePrivacySettingRepository(Context context, CommonSettingLocalStorageManager commonSettingLocalStorageManager) {
    // A null return from the module throws instead of handing callers a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePrivacySettingRepository(context, commonSettingLocalStorageManager));
  }
}
