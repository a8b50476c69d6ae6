/*
 * Supplies a SettingLocalStorageManager from LocalModule.provideSettingLocalStorageManager, which
 * takes no inputs, so the factory holds no state.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager;

public final class LocalModule_ProvideSettingLocalStorageManagerFactory implements Factory<SettingLocalStorageManager> {
  @Override
  public SettingLocalStorageManager get() {
    return provideSettingLocalStorageManager();
  }

  public static LocalModule_ProvideSettingLocalStorageManagerFactory create() {
    // Hands out the single holder instance rather than a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static SettingLocalStorageManager provideSettingLocalStorageManager() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LocalModule.INSTANCE.provideSettingLocalStorageManager());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which is the first create call.
     */
    private static final LocalModule_ProvideSettingLocalStorageManagerFactory INSTANCE = new LocalModule_ProvideSettingLocalStorageManagerFactory();
  }
}
