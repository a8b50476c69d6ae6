/*
 * Supplies a FirebaseRepository to Dagger by taking a RemoteConfigDataSource from its provider and
 * passing it to RepositoryModule's provideFirebaseRepository. get() resolves the data source on
 * each call. The static provideFirebaseRepository can also be called directly with a data source
 * the caller already holds.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.repository.source.RemoteConfigDataSource;
import jp.miveza.hamiand1.tver.domain.repository.FirebaseRepository;

public final class RepositoryModule_ProvideFirebaseRepositoryFactory implements Factory<FirebaseRepository> {
  private final Provider<RemoteConfigDataSource> remoteConfigDataSourceProvider;

  public RepositoryModule_ProvideFirebaseRepositoryFactory(
      Provider<RemoteConfigDataSource> remoteConfigDataSourceProvider) {
    this.remoteConfigDataSourceProvider = remoteConfigDataSourceProvider;
  }

  @Override
  public FirebaseRepository get() {
    return provideFirebaseRepository(remoteConfigDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideFirebaseRepositoryFactory create(
      Provider<RemoteConfigDataSource> remoteConfigDataSourceProvider) {
    return new RepositoryModule_ProvideFirebaseRepositoryFactory(remoteConfigDataSourceProvider);
  }

  public static FirebaseRepository provideFirebaseRepository(
      RemoteConfigDataSource remoteConfigDataSource) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFirebaseRepository(remoteConfigDataSource));
  }
}
