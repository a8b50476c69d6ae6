/*
 * Builds V6HomeViewModel instances for Dagger from eleven providers, one for each constructor
 * argument. The constructor or the static create method stores the providers. Each get call then
 * asks every provider for a value, in a fixed order, and passes the results to newInstance, which
 * calls the view model constructor directly. Code that already holds the dependencies can call
 * newInstance on its own and skip the providers. The only state the factory keeps between calls is
 * the stored providers; it never holds on to a view model it has built.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.usecase.GetSeriesUseCase;
import jp.miveza.hamiand1.feature.home.usecase.HomeLoadUseCase;
import jp.miveza.hamiand1.tver.core.common.database.DataRepositoryInterface;
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository;
import jp.miveza.hamiand1.tver.core.common.utils.WebContentsUtilInterface;
import jp.miveza.hamiand1.tver.core.domain.usecase.CheckLiveEpisodeStatusUseCase;
import jp.miveza.hamiand1.tver.core.domain.usecase.PendingPushNotification;
import jp.miveza.hamiand1.tver.core.domain.usecase.UpdateAcceptPersonalizedAdSettingUseCase;

/**
 * Dagger looks up this class as the Factory bound to V6HomeViewModel, so each field's type must
 * match the corresponding constructor parameter of the view model.
 */
public final class V6HomeViewModel_Factory implements Factory<V6HomeViewModel> {
  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<PendingPushNotification> pendingPushNotificationUseCaseProvider;

  private final Provider<DataRepositoryInterface> dataRepositoryProvider;

  private final Provider<TabContainerRepository> tabContainerRepositoryProvider;

  private final Provider<WebContentsUtilInterface> webContentsUtilProvider;

  private final Provider<UpdateAcceptPersonalizedAdSettingUseCase> updateAcceptPersonalizedAdSettingUseCaseProvider;

  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  private final Provider<CheckLiveEpisodeStatusUseCase> checkLiveEpisodeStatusUseCaseProvider;

  private final Provider<HomeLoadUseCase> loadUseCaseProvider;

  private final Provider<GetSeriesUseCase> getSeriesUseCaseProvider;

  /**
   * HomeResumeUnregisterUseCase has no import, so by Java name resolution it is a type in this
   * same package.
   */
  private final Provider<HomeResumeUnregisterUseCase> resumeUnregisterUseCaseProvider;

  /**
   * The fields are stored as they are, with no null checks. A null provider only fails later, when
   * get dereferences it.
   */
  public V6HomeViewModel_Factory(
      Provider<SavedStateHandle> savedStateProvider,
      Provider<PendingPushNotification> pendingPushNotificationUseCaseProvider,
      Provider<DataRepositoryInterface> dataRepositoryProvider,
      Provider<TabContainerRepository> tabContainerRepositoryProvider,
      Provider<WebContentsUtilInterface> webContentsUtilProvider,
      Provider<UpdateAcceptPersonalizedAdSettingUseCase> updateAcceptPersonalizedAdSettingUseCaseProvider,
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider,
      Provider<CheckLiveEpisodeStatusUseCase> checkLiveEpisodeStatusUseCaseProvider,
      Provider<HomeLoadUseCase> loadUseCaseProvider,
      Provider<GetSeriesUseCase> getSeriesUseCaseProvider,
      Provider<HomeResumeUnregisterUseCase> resumeUnregisterUseCaseProvider) {
    this.savedStateProvider = savedStateProvider;
    this.pendingPushNotificationUseCaseProvider = pendingPushNotificationUseCaseProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.tabContainerRepositoryProvider = tabContainerRepositoryProvider;
    this.webContentsUtilProvider = webContentsUtilProvider;
    this.updateAcceptPersonalizedAdSettingUseCaseProvider = updateAcceptPersonalizedAdSettingUseCaseProvider;
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
    this.checkLiveEpisodeStatusUseCaseProvider = checkLiveEpisodeStatusUseCaseProvider;
    this.loadUseCaseProvider = loadUseCaseProvider;
    this.getSeriesUseCaseProvider = getSeriesUseCaseProvider;
    this.resumeUnregisterUseCaseProvider = resumeUnregisterUseCaseProvider;
  }

  /**
   * A view model is built only when get is called. The providers are not touched when the factory
   * is constructed.
   */
  @Override
  public V6HomeViewModel get() {
    // Every provider is read on every call, so each call builds a new view model. Whether the
    // dependencies it receives are shared or new depends on each binding's scope, not on this
    // factory. The argument order must match newInstance's parameter list exactly. Several
    // parameters are different types, so a swap of those would not compile, but keep the order
    // anyway when adding a dependency.
    return newInstance(savedStateProvider.get(), pendingPushNotificationUseCaseProvider.get(), dataRepositoryProvider.get(), tabContainerRepositoryProvider.get(), webContentsUtilProvider.get(), updateAcceptPersonalizedAdSettingUseCaseProvider.get(), commonSettingLocalStorageManagerProvider.get(), checkLiveEpisodeStatusUseCaseProvider.get(), loadUseCaseProvider.get(), getSeriesUseCaseProvider.get(), resumeUnregisterUseCaseProvider.get());
  }

  /**
   * This static entry point behaves the same as the public constructor. It always returns a new
   * factory around the given providers and caches nothing.
   */
  public static V6HomeViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<PendingPushNotification> pendingPushNotificationUseCaseProvider,
      Provider<DataRepositoryInterface> dataRepositoryProvider,
      Provider<TabContainerRepository> tabContainerRepositoryProvider,
      Provider<WebContentsUtilInterface> webContentsUtilProvider,
      Provider<UpdateAcceptPersonalizedAdSettingUseCase> updateAcceptPersonalizedAdSettingUseCaseProvider,
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider,
      Provider<CheckLiveEpisodeStatusUseCase> checkLiveEpisodeStatusUseCaseProvider,
      Provider<HomeLoadUseCase> loadUseCaseProvider,
      Provider<GetSeriesUseCase> getSeriesUseCaseProvider,
      Provider<HomeResumeUnregisterUseCase> resumeUnregisterUseCaseProvider) {
    return new V6HomeViewModel_Factory(savedStateProvider, pendingPushNotificationUseCaseProvider, dataRepositoryProvider, tabContainerRepositoryProvider, webContentsUtilProvider, updateAcceptPersonalizedAdSettingUseCaseProvider, commonSettingLocalStorageManagerProvider, checkLiveEpisodeStatusUseCaseProvider, loadUseCaseProvider, getSeriesUseCaseProvider, resumeUnregisterUseCaseProvider);
  }

  /**
   * The parameters follow the view model constructor one to one. Adding a constructor dependency
   * means updating this method, the fields, the constructor, create and get together.
   */
  public static V6HomeViewModel newInstance(SavedStateHandle savedStateHandle,
      PendingPushNotification pendingPushNotificationUseCase,
      DataRepositoryInterface dataRepository, TabContainerRepository tabContainerRepository,
      WebContentsUtilInterface webContentsUtil,
      UpdateAcceptPersonalizedAdSettingUseCase updateAcceptPersonalizedAdSettingUseCase,
      CommonSettingLocalStorageManager commonSettingLocalStorageManager,
      CheckLiveEpisodeStatusUseCase checkLiveEpisodeStatusUseCase, HomeLoadUseCase loadUseCase,
      GetSeriesUseCase getSeriesUseCase, HomeResumeUnregisterUseCase resumeUnregisterUseCase) {
    // This is the only place in the class that calls the view model constructor, so both the
    // provider path and direct callers build the object the same way.
    return new V6HomeViewModel(savedStateHandle, pendingPushNotificationUseCase, dataRepository, tabContainerRepository, webContentsUtil, updateAcceptPersonalizedAdSettingUseCase, commonSettingLocalStorageManager, checkLiveEpisodeStatusUseCase, loadUseCase, getSeriesUseCase, resumeUnregisterUseCase);
  }
}
