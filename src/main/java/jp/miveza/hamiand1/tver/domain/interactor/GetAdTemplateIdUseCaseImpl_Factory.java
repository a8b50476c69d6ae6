/*
 * Builds GetAdTemplateIdUseCaseImpl for Dagger by taking a StreaksInfoRepository from its provider
 * in get() and handing it to the constructor through newInstance.
 */
package jp.miveza.hamiand1.tver.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAdTemplateIdUseCaseImpl_Factory implements Factory<GetAdTemplateIdUseCaseImpl> {
  private final Provider<StreaksInfoRepository> streaksInfoRepositoryProvider;

  public GetAdTemplateIdUseCaseImpl_Factory(
      Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    this.streaksInfoRepositoryProvider = streaksInfoRepositoryProvider;
  }

  @Override
  public GetAdTemplateIdUseCaseImpl get() {
    // Every call runs the provider and the constructor again, so two get() calls give two distinct
    // use case objects.
    return newInstance(streaksInfoRepositoryProvider.get());
  }

  public static GetAdTemplateIdUseCaseImpl_Factory create(
      Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    return new GetAdTemplateIdUseCaseImpl_Factory(streaksInfoRepositoryProvider);
  }

  // Callable directly when a repository is already available, skipping the provider.
  public static GetAdTemplateIdUseCaseImpl newInstance(
      StreaksInfoRepository streaksInfoRepository) {
    return new GetAdTemplateIdUseCaseImpl(streaksInfoRepository);
  }
}
