/*
 * Provides the DataRepositoryInterface returned by RepositoryModule.provideDataRepository. That
 * method takes no inputs, so a single shared factory instance is enough.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.core.common.database.DataRepositoryInterface;

public final class RepositoryModule_ProvideDataRepositoryFactory implements Factory<DataRepositoryInterface> {
  @Override
  public DataRepositoryInterface get() {
    return provideDataRepository();
  }

  public static RepositoryModule_ProvideDataRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataRepositoryInterface provideDataRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDataRepository());
  }

  /**
   * The holder delays building the factory until create() is first called. Class initialization
   * then creates it once.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideDataRepositoryFactory INSTANCE = new RepositoryModule_ProvideDataRepositoryFactory();
  }
}
