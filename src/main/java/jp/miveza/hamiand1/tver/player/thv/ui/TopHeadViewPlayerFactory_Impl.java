/*
 * Puts a factory interface that takes a Context in front of the player factory: the caller gives
 * the Context at call time and the delegate supplies the use case. Both static methods wrap one
 * new instance in an InstanceFactory, so the provider always returns that same object. They differ
 * only in the Provider type returned.
 */
package jp.miveza.hamiand1.tver.player.thv.ui;

import android.content.Context;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TopHeadViewPlayerFactory_Impl implements TopHeadViewPlayerFactory {
  private final TopHeadViewPlayer_Factory delegateFactory;

  TopHeadViewPlayerFactory_Impl(TopHeadViewPlayer_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TopHeadViewPlayer create(Context context) {
    return delegateFactory.get(context);
  }

  public static Provider<TopHeadViewPlayerFactory> create(TopHeadViewPlayer_Factory delegateFactory) {
    return InstanceFactory.create(new TopHeadViewPlayerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TopHeadViewPlayerFactory> createFactoryProvider(
      TopHeadViewPlayer_Factory delegateFactory) {
    return InstanceFactory.create(new TopHeadViewPlayerFactory_Impl(delegateFactory));
  }
}
