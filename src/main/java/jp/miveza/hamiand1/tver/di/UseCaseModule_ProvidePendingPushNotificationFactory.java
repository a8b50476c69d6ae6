/*
 * Gives Dagger a PendingPushNotification that needs no dependencies, so the factory has no fields
 * and one shared instance serves every caller. create returns that instance from InstanceHolder,
 * and get() goes through the static provide method to UseCaseModule.INSTANCE, rejecting a null
 * result.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.core.domain.usecase.PendingPushNotification;

public final class UseCaseModule_ProvidePendingPushNotificationFactory implements Factory<PendingPushNotification> {
  @Override
  public PendingPushNotification get() {
    return providePendingPushNotification();
  }

  public static UseCaseModule_ProvidePendingPushNotificationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PendingPushNotification providePendingPushNotification() {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePendingPushNotification());
  }

  /**
   * The nested holder class creates the shared factory only when create first touches it.
   */
  private static final class InstanceHolder {
    private static final UseCaseModule_ProvidePendingPushNotificationFactory INSTANCE = new UseCaseModule_ProvidePendingPushNotificationFactory();
  }
}
