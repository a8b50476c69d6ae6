/*
 * Supplies HomeContentsRepositoryImpl instances to Dagger. get() asks the stored HomeContentsApi
 * provider for an API object and hands it to newInstance, which runs the repository constructor.
 */
package jp.miveza.hamiand1.feature.home.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.network.api.contents.HomeContentsApi;

public final class HomeContentsRepositoryImpl_Factory implements Factory<HomeContentsRepositoryImpl> {
  private final Provider<HomeContentsApi> apiProvider;

  public HomeContentsRepositoryImpl_Factory(Provider<HomeContentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeContentsRepositoryImpl get() {
    // Nothing is cached here, so each call to get() constructs a new repository.
    return newInstance(apiProvider.get());
  }

  public static HomeContentsRepositoryImpl_Factory create(Provider<HomeContentsApi> apiProvider) {
    return new HomeContentsRepositoryImpl_Factory(apiProvider);
  }

  public static HomeContentsRepositoryImpl newInstance(HomeContentsApi api) {
    return new HomeContentsRepositoryImpl(api);
  }
}
