/*
 * Supplies a StreaksMediaDatasource built by DatasourceModule from the Android Context that its
 * provider returns.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import jp.miveza.hamiand1.tver.data.repository.source.StreaksMediaDatasource;

public final class DatasourceModule_ProvideStreaksDatasourceFactory implements Factory<StreaksMediaDatasource> {
  /**
   * The Context is taken from the provider only when get runs.
   */
  private final Provider<Context> contextProvider;

  public DatasourceModule_ProvideStreaksDatasourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StreaksMediaDatasource get() {
    // Every call makes a fresh module call with the Context the provider currently returns.
    return provideStreaksDatasource(contextProvider.get());
  }

  public static DatasourceModule_ProvideStreaksDatasourceFactory create(Provider<Context> contextProvider) {
    return new DatasourceModule_ProvideStreaksDatasourceFactory(contextProvider);
  }

  public static StreaksMediaDatasource provideStreaksDatasource(Context context) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideStreaksDatasource(context));
  }
}
