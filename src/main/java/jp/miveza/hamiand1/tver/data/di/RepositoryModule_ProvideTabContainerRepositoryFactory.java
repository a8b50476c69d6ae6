/*
 * Creates a TabContainerRepository tied to a CoroutineScope, through
 * RepositoryModule.provideTabContainerRepository.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository;
import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideTabContainerRepositoryFactory implements Factory<TabContainerRepository> {
  /**
   * The scope from this provider decides how long any work started by the repository can run.
   * Cancelling that scope would end it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RepositoryModule_ProvideTabContainerRepositoryFactory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public TabContainerRepository get() {
    // Resolves the scope on each call. Every repository built shares whatever scope the provider
    // returns.
    return provideTabContainerRepository(coroutineScopeProvider.get());
  }

  public static RepositoryModule_ProvideTabContainerRepositoryFactory create(Provider<CoroutineScope> coroutineScopeProvider) {
    return new RepositoryModule_ProvideTabContainerRepositoryFactory(coroutineScopeProvider);
  }

  public static TabContainerRepository provideTabContainerRepository(CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTabContainerRepository(coroutineScope));
  }
}
