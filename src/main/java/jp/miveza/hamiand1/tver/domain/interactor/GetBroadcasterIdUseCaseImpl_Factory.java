/*
 * Builds GetBroadcasterIdUseCaseImpl for Dagger by resolving a StreaksInfoRepository from its
 * provider and passing it to the constructor, producing a new object on each get().
 */
package jp.miveza.hamiand1.tver.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetBroadcasterIdUseCaseImpl_Factory implements Factory<GetBroadcasterIdUseCaseImpl> {
  private final Provider<StreaksInfoRepository> streaksInfoRepositoryProvider;

  public GetBroadcasterIdUseCaseImpl_Factory(
      Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    this.streaksInfoRepositoryProvider = streaksInfoRepositoryProvider;
  }

  @Override
  public GetBroadcasterIdUseCaseImpl get() {
    return newInstance(streaksInfoRepositoryProvider.get());
  }

  // Static counterpart of the constructor for wiring code; it resolves nothing.
  public static GetBroadcasterIdUseCaseImpl_Factory create(
      Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    return new GetBroadcasterIdUseCaseImpl_Factory(streaksInfoRepositoryProvider);
  }

  public static GetBroadcasterIdUseCaseImpl newInstance(
      StreaksInfoRepository streaksInfoRepository) {
    // Skips the provider entirely, so callers supply the repository themselves and it is not
    // null-checked here.
    return new GetBroadcasterIdUseCaseImpl(streaksInfoRepository);
  }
}
