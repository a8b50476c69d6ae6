/*
 * Builds the config repository by asking the module's provider method for one, passing an API
 * taken from its provider. The API provider is queried again on every get call, and a null result
 * from the module throws a NullPointerException rather than being returned.
 */
package jp.miveza.hamiand1.tver.player.thv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.player.thv.api.THVApi;
import jp.miveza.hamiand1.tver.player.thv.repository.THVConfigRepository;

public final class TopHeadViewModule_ProvideTHVConfigRepositoryFactory implements Factory<THVConfigRepository> {
  private final Provider<THVApi> apiProvider;

  public TopHeadViewModule_ProvideTHVConfigRepositoryFactory(Provider<THVApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public THVConfigRepository get() {
    return provideTHVConfigRepository(apiProvider.get());
  }

  public static TopHeadViewModule_ProvideTHVConfigRepositoryFactory create(
      Provider<THVApi> apiProvider) {
    return new TopHeadViewModule_ProvideTHVConfigRepositoryFactory(apiProvider);
  }

  public static THVConfigRepository provideTHVConfigRepository(THVApi api) {
    return Preconditions.checkNotNullFromProvides(TopHeadViewModule.INSTANCE.provideTHVConfigRepository(api));
  }
}
