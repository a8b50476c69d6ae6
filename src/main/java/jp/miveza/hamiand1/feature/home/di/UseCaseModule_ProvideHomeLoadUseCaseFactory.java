/*
 * Provides HomeLoadUseCase from a HomeContentsRepository by resolving the repository provider in
 * get() and delegating to UseCaseModule.INSTANCE, with a null check on the result.
 */
package jp.miveza.hamiand1.feature.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.HomeContentsRepository;
import jp.miveza.hamiand1.feature.home.usecase.HomeLoadUseCase;

public final class UseCaseModule_ProvideHomeLoadUseCaseFactory implements Factory<HomeLoadUseCase> {
  /**
   * Resolved at each get() rather than at construction, so this factory can exist before any
   * repository has been created.
   */
  private final Provider<HomeContentsRepository> repositoryProvider;

  public UseCaseModule_ProvideHomeLoadUseCaseFactory(
      Provider<HomeContentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeLoadUseCase get() {
    return provideHomeLoadUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideHomeLoadUseCaseFactory create(
      Provider<HomeContentsRepository> repositoryProvider) {
    return new UseCaseModule_ProvideHomeLoadUseCaseFactory(repositoryProvider);
  }

  /**
   * A null return from the module method throws NullPointerException instead of reaching the
   * caller.
   */
  public static HomeLoadUseCase provideHomeLoadUseCase(HomeContentsRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideHomeLoadUseCase(repository));
  }
}
