/*
 * Creates the repository implementation directly through its constructor, with the API fetched
 * from its provider on each get call, so every get yields a new instance. newInstance does the
 * same for a caller that already holds an API.
 */
package jp.miveza.hamiand1.tver.player.thv.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.player.thv.api.THVApi;

public final class THVConfigRepositoryImpl_Factory implements Factory<THVConfigRepositoryImpl> {
  private final Provider<THVApi> apiProvider;

  public THVConfigRepositoryImpl_Factory(Provider<THVApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public THVConfigRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static THVConfigRepositoryImpl_Factory create(Provider<THVApi> apiProvider) {
    return new THVConfigRepositoryImpl_Factory(apiProvider);
  }

  public static THVConfigRepositoryImpl newInstance(THVApi api) {
    return new THVConfigRepositoryImpl(api);
  }
}
