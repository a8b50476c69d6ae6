/*
 * Fills the injectable fields of a LiveChannelFragment from two Dagger providers. create() or the
 * constructor stores the providers, and injectMembers() then takes one value from each. The
 * BaseFragmentDelegate is passed to the base fragment's injector, and the settings storage manager
 * is set on the fragment's own field. The static injectSettingLocalStorageManager can also be
 * called alone to set just that field.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_MembersInjector;

public final class LiveChannelFragment_MembersInjector implements MembersInjector<LiveChannelFragment> {
  private final Provider<BaseFragmentDelegate> delegateProvider;

  private final Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider;

  public LiveChannelFragment_MembersInjector(Provider<BaseFragmentDelegate> delegateProvider,
      Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider) {
    this.delegateProvider = delegateProvider;
    this.settingLocalStorageManagerProvider = settingLocalStorageManagerProvider;
  }

  public static MembersInjector<LiveChannelFragment> create(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider) {
    return new LiveChannelFragment_MembersInjector(delegateProvider, settingLocalStorageManagerProvider);
  }

  @Override
  public void injectMembers(LiveChannelFragment instance) {
    // The inherited delegate is set through BaseFragment_MembersInjector first, and the subclass's
    // own field is set after it.
    BaseFragment_MembersInjector.injectDelegate(instance, delegateProvider.get());
    injectSettingLocalStorageManager(instance, settingLocalStorageManagerProvider.get());
  }

  public static void injectSettingLocalStorageManager(LiveChannelFragment instance,
      CommonSettingLocalStorageManager settingLocalStorageManager) {
    // Assigns the field directly, so settingLocalStorageManager must be visible within this
    // package; a null argument is stored unchanged.
    instance.settingLocalStorageManager = settingLocalStorageManager;
  }
}
