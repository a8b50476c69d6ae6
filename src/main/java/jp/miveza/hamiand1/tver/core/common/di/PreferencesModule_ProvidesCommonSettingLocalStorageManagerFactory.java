/*
 * Supplies CommonSettingLocalStorageManager to the dependency graph. On every get() it fetches a
 * Context from the provider and calls the PreferencesModule singleton's method, and this class
 * caches nothing.
 */
package jp.miveza.hamiand1.tver.core.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;

public final class PreferencesModule_ProvidesCommonSettingLocalStorageManagerFactory implements Factory<CommonSettingLocalStorageManager> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvidesCommonSettingLocalStorageManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonSettingLocalStorageManager get() {
    return providesCommonSettingLocalStorageManager(contextProvider.get());
  }

  public static PreferencesModule_ProvidesCommonSettingLocalStorageManagerFactory create(Provider<Context> contextProvider) {
    return new PreferencesModule_ProvidesCommonSettingLocalStorageManagerFactory(contextProvider);
  }

  public static CommonSettingLocalStorageManager providesCommonSettingLocalStorageManager(Context context) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.providesCommonSettingLocalStorageManager(context));
  }
}
