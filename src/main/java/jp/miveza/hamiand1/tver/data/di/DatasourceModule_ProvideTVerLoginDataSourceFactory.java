/*
 * Supplies a TVerLoginDataSource from DatasourceModule.provideTVerLoginDataSource, which needs no
 * inputs, so the factory has no state.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.data.repository.source.TVerLoginDataSource;

public final class DatasourceModule_ProvideTVerLoginDataSourceFactory implements Factory<TVerLoginDataSource> {
  @Override
  public TVerLoginDataSource get() {
    return provideTVerLoginDataSource();
  }

  public static DatasourceModule_ProvideTVerLoginDataSourceFactory create() {
    // Returns one shared factory instead of building a new one per call.
    return InstanceHolder.INSTANCE;
  }

  public static TVerLoginDataSource provideTVerLoginDataSource() {
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideTVerLoginDataSource());
  }

  /**
   * The holder class initializes INSTANCE on the first access from create, once per class loader.
   */
  private static final class InstanceHolder {
    private static final DatasourceModule_ProvideTVerLoginDataSourceFactory INSTANCE = new DatasourceModule_ProvideTVerLoginDataSourceFactory();
  }
}
