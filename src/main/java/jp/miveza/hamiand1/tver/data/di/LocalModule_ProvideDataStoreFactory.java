/*
 * Supplies the Preferences DataStore that the DataStore-backed datasources take. It builds the
 * DataStore through LocalModule.provideDataStore from the Android Context that its provider
 * returns.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

public final class LocalModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  /**
   * Kept unresolved until get.
   */
  private final Provider<Context> contextProvider;

  public LocalModule_ProvideDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // This class keeps no DataStore; every get calls the module method again.
    return provideDataStore(contextProvider.get());
  }

  public static LocalModule_ProvideDataStoreFactory create(Provider<Context> contextProvider) {
    return new LocalModule_ProvideDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(Context context) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LocalModule.INSTANCE.provideDataStore(context));
  }
}
