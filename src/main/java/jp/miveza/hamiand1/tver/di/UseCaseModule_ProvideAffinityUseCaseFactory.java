/*
 * Supplies AffinityUseCase from UseCaseModule.INSTANCE with no dependencies; get() and the static
 * method both reach the same module call, whose result must not be null.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.domain.usecase.AffinityUseCase;

public final class UseCaseModule_ProvideAffinityUseCaseFactory implements Factory<AffinityUseCase> {
  @Override
  public AffinityUseCase get() {
    return provideAffinityUseCase();
  }

  public static UseCaseModule_ProvideAffinityUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null module result surfaces here as a NullPointerException.
   */
  public static AffinityUseCase provideAffinityUseCase() {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAffinityUseCase());
  }

  /**
   * Initialised on the first create() call, once per class loader.
   */
  private static final class InstanceHolder {
    private static final UseCaseModule_ProvideAffinityUseCaseFactory INSTANCE = new UseCaseModule_ProvideAffinityUseCaseFactory();
  }
}
