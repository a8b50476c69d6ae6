/*
 * Builds CategoryHomeLoadUseCase from a HomeContentsRepository, the same repository type that the
 * HomeLoadUseCase factory consumes. get() resolves the repository through its provider and passes
 * it to UseCaseModule.INSTANCE, and a null use case is rejected.
 */
package jp.miveza.hamiand1.feature.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.HomeContentsRepository;
import jp.miveza.hamiand1.feature.home.usecase.CategoryHomeLoadUseCase;

public final class UseCaseModule_ProvideCategoryHomeLoadUseCaseFactory implements Factory<CategoryHomeLoadUseCase> {
  /**
   * Looked up on each get(), so whether the two use cases share one repository depends on this
   * provider's scoping, not on this factory.
   */
  private final Provider<HomeContentsRepository> repositoryProvider;

  public UseCaseModule_ProvideCategoryHomeLoadUseCaseFactory(
      Provider<HomeContentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoryHomeLoadUseCase get() {
    return provideCategoryHomeLoadUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideCategoryHomeLoadUseCaseFactory create(
      Provider<HomeContentsRepository> repositoryProvider) {
    return new UseCaseModule_ProvideCategoryHomeLoadUseCaseFactory(repositoryProvider);
  }

  public static CategoryHomeLoadUseCase provideCategoryHomeLoadUseCase(
      HomeContentsRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCategoryHomeLoadUseCase(repository));
  }
}
