/*
 * Builds GetAdPrefixUseCaseImpl for Dagger: get() resolves a StreaksInfoRepository from the stored
 * provider and newInstance passes it to the constructor, yielding a new object per call.
 */
package jp.miveza.hamiand1.tver.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAdPrefixUseCaseImpl_Factory implements Factory<GetAdPrefixUseCaseImpl> {
  // Resolved only inside get(), so constructing or creating this factory touches no repository.
  private final Provider<StreaksInfoRepository> streaksInfoRepositoryProvider;

  public GetAdPrefixUseCaseImpl_Factory(Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    this.streaksInfoRepositoryProvider = streaksInfoRepositoryProvider;
  }

  @Override
  public GetAdPrefixUseCaseImpl get() {
    return newInstance(streaksInfoRepositoryProvider.get());
  }

  public static GetAdPrefixUseCaseImpl_Factory create(
      Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    return new GetAdPrefixUseCaseImpl_Factory(streaksInfoRepositoryProvider);
  }

  public static GetAdPrefixUseCaseImpl newInstance(StreaksInfoRepository streaksInfoRepository) {
    // No null check is made on the repository before construction.
    return new GetAdPrefixUseCaseImpl(streaksInfoRepository);
  }
}
