/*
 * Supplies a VariousDataSource built by DatasourceModule from the Android Context that its
 * provider returns.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import jp.miveza.hamiand1.tver.data.repository.source.VariousDataSource;

public final class DatasourceModule_ProvideVariousDataSourceFactory implements Factory<VariousDataSource> {
  /**
   * Resolved in get, not in the constructor.
   */
  private final Provider<Context> contextProvider;

  public DatasourceModule_ProvideVariousDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VariousDataSource get() {
    // Each call fetches the Context and runs the module method again.
    return provideVariousDataSource(contextProvider.get());
  }

  public static DatasourceModule_ProvideVariousDataSourceFactory create(Provider<Context> contextProvider) {
    // The static way to build the factory around a provider.
    return new DatasourceModule_ProvideVariousDataSourceFactory(contextProvider);
  }

  public static VariousDataSource provideVariousDataSource(Context context) {
    // A null from the module method throws here.
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideVariousDataSource(context));
  }
}
