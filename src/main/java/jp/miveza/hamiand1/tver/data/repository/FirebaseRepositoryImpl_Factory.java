/*
 * Builds FirebaseRepositoryImpl objects for Dagger by passing a RemoteConfigDataSource from the
 * stored provider to the constructor. Unlike the module-based factory, it applies no null check,
 * because a constructor result cannot be null.
 */
package jp.miveza.hamiand1.tver.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.repository.source.RemoteConfigDataSource;

public final class FirebaseRepositoryImpl_Factory implements Factory<FirebaseRepositoryImpl> {
  private final Provider<RemoteConfigDataSource> remoteConfigDataSourceProvider;

  public FirebaseRepositoryImpl_Factory(
      Provider<RemoteConfigDataSource> remoteConfigDataSourceProvider) {
    this.remoteConfigDataSourceProvider = remoteConfigDataSourceProvider;
  }

  @Override
  public FirebaseRepositoryImpl get() {
    // Each call asks the provider again, so whether instances are shared depends on how that
    // provider is scoped.
    return newInstance(remoteConfigDataSourceProvider.get());
  }

  public static FirebaseRepositoryImpl_Factory create(
      Provider<RemoteConfigDataSource> remoteConfigDataSourceProvider) {
    return new FirebaseRepositoryImpl_Factory(remoteConfigDataSourceProvider);
  }

  public static FirebaseRepositoryImpl newInstance(
      RemoteConfigDataSource remoteConfigDataSource) {
    return new FirebaseRepositoryImpl(remoteConfigDataSource);
  }
}
