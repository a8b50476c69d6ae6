/*
 * Supplies CommonEncryptedLocalStorageManager to the dependency graph. Each get() pulls a Context
 * from its provider and passes it to the PreferencesModule singleton's provide method, and this
 * class keeps no instance between calls.
 */
package jp.miveza.hamiand1.tver.core.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;

public final class PreferencesModule_ProvideCommonEncryptedLocalStorageManagerFactory implements Factory<CommonEncryptedLocalStorageManager> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideCommonEncryptedLocalStorageManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonEncryptedLocalStorageManager get() {
    return provideCommonEncryptedLocalStorageManager(contextProvider.get());
  }

  public static PreferencesModule_ProvideCommonEncryptedLocalStorageManagerFactory create(Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideCommonEncryptedLocalStorageManagerFactory(contextProvider);
  }

  public static CommonEncryptedLocalStorageManager provideCommonEncryptedLocalStorageManager(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so this path never hands
    // out null.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideCommonEncryptedLocalStorageManager(context));
  }
}
