/*
 * Supplies a RemoteStreaksInfoDatasource. Its input is an AdTemplateApi, the same API type the
 * remote ad template factory takes.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.datasource.remote.api.AdTemplateApi;
import jp.miveza.hamiand1.tver.data.repository.source.RemoteStreaksInfoDatasource;

public final class DatasourceModule_ProvideRemoteStreaksInfoDatasourceFactory implements Factory<RemoteStreaksInfoDatasource> {
  /**
   * Resolved lazily, once per get call.
   */
  private final Provider<AdTemplateApi> adTemplateApiProvider;

  public DatasourceModule_ProvideRemoteStreaksInfoDatasourceFactory(Provider<AdTemplateApi> adTemplateApiProvider) {
    this.adTemplateApiProvider = adTemplateApiProvider;
  }

  @Override
  public RemoteStreaksInfoDatasource get() {
    // The API is fetched and passed to DatasourceModule.provideRemoteStreaksInfoDatasource on
    // every call, with no caching in this class.
    return provideRemoteStreaksInfoDatasource(adTemplateApiProvider.get());
  }

  public static DatasourceModule_ProvideRemoteStreaksInfoDatasourceFactory create(Provider<AdTemplateApi> adTemplateApiProvider) {
    // Only stores the provider.
    return new DatasourceModule_ProvideRemoteStreaksInfoDatasourceFactory(adTemplateApiProvider);
  }

  public static RemoteStreaksInfoDatasource provideRemoteStreaksInfoDatasource(AdTemplateApi adTemplateApi) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideRemoteStreaksInfoDatasource(adTemplateApi));
  }
}
