/*
 * Fills the two injectable fields of an existing MainActivity from Dagger providers. injectMembers
 * resolves each provider once per call and passes the value to a static setter. Each setter writes
 * the field directly, so those fields must stay non-private and visible to this package.
 */
package jp.miveza.hamiand1.tver.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository;
import jp.miveza.hamiand1.tver.ui.TVerSyncLogFragmentLifecycleCallback;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<TabContainerRepository> tabContainerRepositoryProvider;

  private final Provider<TVerSyncLogFragmentLifecycleCallback> syncLogFragmentLifecycleCallbackProvider;

  public MainActivity_MembersInjector(
      Provider<TabContainerRepository> tabContainerRepositoryProvider,
      Provider<TVerSyncLogFragmentLifecycleCallback> syncLogFragmentLifecycleCallbackProvider) {
    this.tabContainerRepositoryProvider = tabContainerRepositoryProvider;
    this.syncLogFragmentLifecycleCallbackProvider = syncLogFragmentLifecycleCallbackProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<TabContainerRepository> tabContainerRepositoryProvider,
      Provider<TVerSyncLogFragmentLifecycleCallback> syncLogFragmentLifecycleCallbackProvider) {
    return new MainActivity_MembersInjector(tabContainerRepositoryProvider, syncLogFragmentLifecycleCallbackProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The repository is set before the sync-log callback. Until injectMembers runs, both fields
    // hold whatever the activity had after construction.
    injectTabContainerRepository(instance, tabContainerRepositoryProvider.get());
    injectSyncLogFragmentLifecycleCallback(instance, syncLogFragmentLifecycleCallbackProvider.get());
  }

  /**
   * The setters are static so that code already holding a value can assign it without going
   * through a provider.
   */
  public static void injectTabContainerRepository(MainActivity instance,
      TabContainerRepository tabContainerRepository) {
    instance.tabContainerRepository = tabContainerRepository;
  }

  public static void injectSyncLogFragmentLifecycleCallback(MainActivity instance,
      TVerSyncLogFragmentLifecycleCallback syncLogFragmentLifecycleCallback) {
    instance.syncLogFragmentLifecycleCallback = syncLogFragmentLifecycleCallback;
  }
}
