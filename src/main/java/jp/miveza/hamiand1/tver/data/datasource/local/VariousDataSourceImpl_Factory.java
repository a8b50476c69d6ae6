/*
 * Builds a VariousDataSourceImpl from an Android Context: get() pulls the Context from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package jp.miveza.hamiand1.tver.data.datasource.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariousDataSourceImpl_Factory implements Factory<VariousDataSourceImpl> {
  /**
   * Resolved once per get() call; which Context is supplied is decided by the provider.
   */
  private final Provider<Context> contextProvider;

  public VariousDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VariousDataSourceImpl get() {
    // Each call constructs a new VariousDataSourceImpl, and nothing is cached.
    return newInstance(contextProvider.get());
  }

  public static VariousDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new VariousDataSourceImpl_Factory(contextProvider);
  }

  public static VariousDataSourceImpl newInstance(Context context) {
    return new VariousDataSourceImpl(context);
  }
}
