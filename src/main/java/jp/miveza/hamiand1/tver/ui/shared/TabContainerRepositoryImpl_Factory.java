/*
 * Creates TabContainerRepositoryImpl objects. get pulls a CoroutineScope from its provider and
 * passes it to newInstance, which calls the constructor.
 */
package jp.miveza.hamiand1.tver.ui.shared;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TabContainerRepositoryImpl_Factory implements Factory<TabContainerRepositoryImpl> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public TabContainerRepositoryImpl_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public TabContainerRepositoryImpl get() {
    // A new repository is built on each get call; whether callers share one depends on how the
    // binding is scoped outside this factory.
    return newInstance(coroutineScopeProvider.get());
  }

  public static TabContainerRepositoryImpl_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new TabContainerRepositoryImpl_Factory(coroutineScopeProvider);
  }

  public static TabContainerRepositoryImpl newInstance(CoroutineScope coroutineScope) {
    return new TabContainerRepositoryImpl(coroutineScope);
  }
}
