/*
 * Sets the billboard view's player factory field. The constructor and create only store the
 * provider, and each injectMembers call asks it for an instance and assigns it directly.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.billboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.player.thv.ui.TopHeadViewPlayerFactory;

/**
 * Fills the billboard's injected player factory.
 */
public final class V6HomeCarouselBillboard_MembersInjector implements MembersInjector<V6HomeCarouselBillboard> {
  private final Provider<TopHeadViewPlayerFactory> playerFactoryProvider;

  public V6HomeCarouselBillboard_MembersInjector(Provider<TopHeadViewPlayerFactory> playerFactoryProvider) {
    this.playerFactoryProvider = playerFactoryProvider;
  }

  public static MembersInjector<V6HomeCarouselBillboard> create(Provider<TopHeadViewPlayerFactory> playerFactoryProvider) {
    return new V6HomeCarouselBillboard_MembersInjector(playerFactoryProvider);
  }

  @Override
  public void injectMembers(V6HomeCarouselBillboard instance) {
    // The provider is queried once per injected view, so whether views share a factory depends on
    // how that provider is scoped.
    injectPlayerFactory(instance, playerFactoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a factory can set it without a provider.
   */
  public static void injectPlayerFactory(V6HomeCarouselBillboard instance, TopHeadViewPlayerFactory playerFactory) {
    instance.playerFactory = playerFactory;
  }
}
