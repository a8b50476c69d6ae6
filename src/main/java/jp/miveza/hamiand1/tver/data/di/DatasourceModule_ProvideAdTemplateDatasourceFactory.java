/*
 * Supplies a RemoteAdTemplateDatasource by taking an AdTemplateApi from its provider and passing
 * it to DatasourceModule.provideAdTemplateDatasource.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.datasource.remote.api.AdTemplateApi;
import jp.miveza.hamiand1.tver.data.repository.source.RemoteAdTemplateDatasource;

public final class DatasourceModule_ProvideAdTemplateDatasourceFactory implements Factory<RemoteAdTemplateDatasource> {
  private final Provider<AdTemplateApi> adTemplateApiProvider;

  public DatasourceModule_ProvideAdTemplateDatasourceFactory(Provider<AdTemplateApi> adTemplateApiProvider) {
    this.adTemplateApiProvider = adTemplateApiProvider;
  }

  @Override
  public RemoteAdTemplateDatasource get() {
    // The provider is queried on every get, so this class keeps no datasource of its own.
    return provideAdTemplateDatasource(adTemplateApiProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get.
   */
  public static DatasourceModule_ProvideAdTemplateDatasourceFactory create(Provider<AdTemplateApi> adTemplateApiProvider) {
    return new DatasourceModule_ProvideAdTemplateDatasourceFactory(adTemplateApiProvider);
  }

  public static RemoteAdTemplateDatasource provideAdTemplateDatasource(AdTemplateApi adTemplateApi) {
    // checkNotNullFromProvides throws if the module method returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideAdTemplateDatasource(adTemplateApi));
  }
}
