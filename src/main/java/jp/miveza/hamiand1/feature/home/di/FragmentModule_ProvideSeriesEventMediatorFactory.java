/*
 * Supplies the SeriesEventMediator binding by delegating to FragmentModule.INSTANCE and rejecting
 * a null result. The factory holds no state, so create() hands out one shared instance from the
 * holder class.
 */
package jp.miveza.hamiand1.feature.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.core.common.ui.shared.SeriesEventMediator;

public final class FragmentModule_ProvideSeriesEventMediatorFactory implements Factory<SeriesEventMediator> {
  @Override
  public SeriesEventMediator get() {
    return provideSeriesEventMediator();
  }

  public static FragmentModule_ProvideSeriesEventMediatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module method returns null, so a missing mediator fails at
   * injection time.
   */
  public static SeriesEventMediator provideSeriesEventMediator() {
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideSeriesEventMediator());
  }

  private static final class InstanceHolder {
    private static final FragmentModule_ProvideSeriesEventMediatorFactory INSTANCE = new FragmentModule_ProvideSeriesEventMediatorFactory();
  }
}
