/*
 * Supplies a CdnDatasource built by DatasourceModule from the CdnServiceApi that its provider
 * returns.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.datasource.remote.api.CdnServiceApi;
import jp.miveza.hamiand1.tver.data.repository.source.CdnDatasource;

public final class DatasourceModule_ProvideCdnDatasourceFactory implements Factory<CdnDatasource> {
  private final Provider<CdnServiceApi> cdnServiceApiProvider;

  public DatasourceModule_ProvideCdnDatasourceFactory(Provider<CdnServiceApi> cdnServiceApiProvider) {
    this.cdnServiceApiProvider = cdnServiceApiProvider;
  }

  @Override
  public CdnDatasource get() {
    // Each get fetches a CdnServiceApi and makes a new module call.
    return provideCdnDatasource(cdnServiceApiProvider.get());
  }

  public static DatasourceModule_ProvideCdnDatasourceFactory create(Provider<CdnServiceApi> cdnServiceApiProvider) {
    // The static create and the constructor differ only in form; both just store the provider.
    return new DatasourceModule_ProvideCdnDatasourceFactory(cdnServiceApiProvider);
  }

  public static CdnDatasource provideCdnDatasource(CdnServiceApi cdnServiceApi) {
    // A null from the module method is rejected here with an exception rather than passed on.
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideCdnDatasource(cdnServiceApi));
  }
}
