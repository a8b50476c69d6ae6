/*
 * Supplies the API object from the module, which needs no inputs. create always returns one shared
 * factory, built by the nested holder class when it is first loaded, and a null result from the
 * module throws.
 */
package jp.miveza.hamiand1.tver.player.thv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.player.thv.api.THVApi;

public final class TopHeadViewModule_ProvideTHVApiFactory implements Factory<THVApi> {
  @Override
  public THVApi get() {
    return provideTHVApi();
  }

  public static TopHeadViewModule_ProvideTHVApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static THVApi provideTHVApi() {
    return Preconditions.checkNotNullFromProvides(TopHeadViewModule.INSTANCE.provideTHVApi());
  }

  private static final class InstanceHolder {
    private static final TopHeadViewModule_ProvideTHVApiFactory INSTANCE = new TopHeadViewModule_ProvideTHVApiFactory();
  }
}
