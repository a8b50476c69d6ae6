/*
 * Supplies SeriesContentsRepositoryImpl instances to Dagger. get() asks the stored
 * SeriesContentsApi provider for an API object and passes it to newInstance, which runs the
 * repository constructor.
 */
package jp.miveza.hamiand1.feature.home.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.network.api.contents.SeriesContentsApi;

public final class SeriesContentsRepositoryImpl_Factory implements Factory<SeriesContentsRepositoryImpl> {
  private final Provider<SeriesContentsApi> apiProvider;

  public SeriesContentsRepositoryImpl_Factory(Provider<SeriesContentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SeriesContentsRepositoryImpl get() {
    // Nothing is cached here, so each call to get() constructs a separate repository.
    return newInstance(apiProvider.get());
  }

  public static SeriesContentsRepositoryImpl_Factory create(
      Provider<SeriesContentsApi> apiProvider) {
    return new SeriesContentsRepositoryImpl_Factory(apiProvider);
  }

  public static SeriesContentsRepositoryImpl newInstance(SeriesContentsApi api) {
    return new SeriesContentsRepositoryImpl(api);
  }
}
