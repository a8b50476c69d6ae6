/*
 * Constructs SelectVodPlayerUseCaseImpl directly from a FirebaseRepository taken from the stored
 * provider. get() fetches the repository on each call and delegates to newInstance, which callers
 * can also use with a repository they already hold.
 */
package jp.miveza.hamiand1.tver.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.FirebaseRepository;

public final class SelectVodPlayerUseCaseImpl_Factory implements Factory<SelectVodPlayerUseCaseImpl> {
  /**
   * The provider is kept rather than resolved at construction, so the repository is looked up only
   * when an instance is requested.
   */
  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  public SelectVodPlayerUseCaseImpl_Factory(
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public SelectVodPlayerUseCaseImpl get() {
    return newInstance(firebaseRepositoryProvider.get());
  }

  public static SelectVodPlayerUseCaseImpl_Factory create(
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    return new SelectVodPlayerUseCaseImpl_Factory(firebaseRepositoryProvider);
  }

  public static SelectVodPlayerUseCaseImpl newInstance(
      FirebaseRepository firebaseRepository) {
    return new SelectVodPlayerUseCaseImpl(firebaseRepository);
  }
}
