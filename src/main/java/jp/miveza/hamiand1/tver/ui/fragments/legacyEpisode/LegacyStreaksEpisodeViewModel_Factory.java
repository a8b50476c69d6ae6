/*
 * Builds LegacyStreaksEpisodeViewModel instances from two values known only at the call site, an
 * episode ID string and an int version, plus twenty dependencies resolved through stored
 * providers. Unlike the no-argument factories, it implements no Factory interface, because its get
 * needs those two arguments. LegacyStreaksEpisodeViewModel_Factory_Impl wraps it to expose the
 * view model's own Factory interface. The flow runs from create or the constructor, which store
 * the providers, to get once per view model, and then to newInstance, the only place that calls
 * the view model's constructor.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.domain.usecase.CreateEpisodeHistoryUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.DeterminationOfDialogKindUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetAdPrefixUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetAdvertisingUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetBroadcasterIdUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetEpisodeInfoUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetMediaUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetProfileUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetRecommendEpisodeUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetVodContentUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetVodNextContentUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetVodSettingUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.IncrementVodWatchCountUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.RegisterLaterUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.RegisterResumeUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.ResisterFavoriteUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.ResisterGoodUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.SetVodSettingUseCase;

public final class LegacyStreaksEpisodeViewModel_Factory {
  /**
   * Supplies the SavedStateHandle given to each new view model. Like every provider here, it is
   * read on each get call, not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The remaining providers follow the same order as the view model constructor's parameters after
   * savedStateHandle. Each has exactly one constructor parameter of the same name, and none is
   * read anywhere except get. Keeping this order in the fields, constructor, create, get and
   * newInstance lets each dependency be matched by position.
   */
  private final Provider<GetVodContentUseCase> getVodContentUseCaseProvider;

  private final Provider<GetVodNextContentUseCase> getVodNextContentUseCaseProvider;

  private final Provider<RegisterResumeUseCase> registerResumeUseCaseProvider;

  private final Provider<SetVodSettingUseCase> setVodSettingUseCaseProvider;

  private final Provider<ResisterFavoriteUseCase> resisterFavoriteUseCaseProvider;

  private final Provider<ResisterGoodUseCase> resisterGoodUseCaseProvider;

  private final Provider<GetMediaUseCase> getMediaUseCaseProvider;

  private final Provider<GetBroadcasterIdUseCase> getBroadcasterIdUseCaseProvider;

  private final Provider<GetAdPrefixUseCase> getAdPrefixUseCaseProvider;

  private final Provider<RegisterLaterUseCase> registerLaterUseCaseProvider;

  private final Provider<GetRecommendEpisodeUseCase> getRecommendEpisodeUseCaseProvider;

  private final Provider<GetAdvertisingUseCase> getAdvertisingUseCaseProvider;

  private final Provider<GetVodSettingUseCase> getVodSettingUseCaseProvider;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  /**
   * Apart from the saved state handle, the settings manager is the only dependency that is not a
   * use case.
   */
  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  private final Provider<DeterminationOfDialogKindUseCase> determinationOfDialogKindUseCaseProvider;

  private final Provider<IncrementVodWatchCountUseCase> incrementVodWatchCountUseCaseProvider;

  private final Provider<GetEpisodeInfoUseCase> getEpisodeInfoUseCaseProvider;

  private final Provider<CreateEpisodeHistoryUseCase> createEpisodeHistoryUseCaseProvider;

  /**
   * Stores the twenty providers without calling any of them, so building the factory never creates
   * a dependency.
   */
  public LegacyStreaksEpisodeViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetVodContentUseCase> getVodContentUseCaseProvider,
      Provider<GetVodNextContentUseCase> getVodNextContentUseCaseProvider,
      Provider<RegisterResumeUseCase> registerResumeUseCaseProvider,
      Provider<SetVodSettingUseCase> setVodSettingUseCaseProvider,
      Provider<ResisterFavoriteUseCase> resisterFavoriteUseCaseProvider,
      Provider<ResisterGoodUseCase> resisterGoodUseCaseProvider,
      Provider<GetMediaUseCase> getMediaUseCaseProvider,
      Provider<GetBroadcasterIdUseCase> getBroadcasterIdUseCaseProvider,
      Provider<GetAdPrefixUseCase> getAdPrefixUseCaseProvider,
      Provider<RegisterLaterUseCase> registerLaterUseCaseProvider,
      Provider<GetRecommendEpisodeUseCase> getRecommendEpisodeUseCaseProvider,
      Provider<GetAdvertisingUseCase> getAdvertisingUseCaseProvider,
      Provider<GetVodSettingUseCase> getVodSettingUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider,
      Provider<DeterminationOfDialogKindUseCase> determinationOfDialogKindUseCaseProvider,
      Provider<IncrementVodWatchCountUseCase> incrementVodWatchCountUseCaseProvider,
      Provider<GetEpisodeInfoUseCase> getEpisodeInfoUseCaseProvider,
      Provider<CreateEpisodeHistoryUseCase> createEpisodeHistoryUseCaseProvider) {
    // Every field is final and assigned once here, so one factory can serve many get calls while
    // keeping the same set of providers.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getVodContentUseCaseProvider = getVodContentUseCaseProvider;
    this.getVodNextContentUseCaseProvider = getVodNextContentUseCaseProvider;
    this.registerResumeUseCaseProvider = registerResumeUseCaseProvider;
    this.setVodSettingUseCaseProvider = setVodSettingUseCaseProvider;
    this.resisterFavoriteUseCaseProvider = resisterFavoriteUseCaseProvider;
    this.resisterGoodUseCaseProvider = resisterGoodUseCaseProvider;
    this.getMediaUseCaseProvider = getMediaUseCaseProvider;
    this.getBroadcasterIdUseCaseProvider = getBroadcasterIdUseCaseProvider;
    this.getAdPrefixUseCaseProvider = getAdPrefixUseCaseProvider;
    this.registerLaterUseCaseProvider = registerLaterUseCaseProvider;
    this.getRecommendEpisodeUseCaseProvider = getRecommendEpisodeUseCaseProvider;
    this.getAdvertisingUseCaseProvider = getAdvertisingUseCaseProvider;
    this.getVodSettingUseCaseProvider = getVodSettingUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
    this.determinationOfDialogKindUseCaseProvider = determinationOfDialogKindUseCaseProvider;
    this.incrementVodWatchCountUseCaseProvider = incrementVodWatchCountUseCaseProvider;
    this.getEpisodeInfoUseCaseProvider = getEpisodeInfoUseCaseProvider;
    this.createEpisodeHistoryUseCaseProvider = createEpisodeHistoryUseCaseProvider;
  }

  /**
   * Each call asks all twenty providers for a value, from savedStateHandle through
   * createEpisodeHistoryUseCase, and passes episodeID and version unchanged ahead of them. The two
   * arguments are not checked here: a null episodeID, or any int version including zero and
   * negatives, reaches the view model constructor as given. For example, get("abc", 2) builds one
   * view model with episodeID "abc", version 2, and whatever the providers return at that moment.
   * A second call repeats every provider lookup.
   */
  public LegacyStreaksEpisodeViewModel get(String episodeID, int version) {
    return newInstance(episodeID, version, savedStateHandleProvider.get(), getVodContentUseCaseProvider.get(), getVodNextContentUseCaseProvider.get(), registerResumeUseCaseProvider.get(), setVodSettingUseCaseProvider.get(), resisterFavoriteUseCaseProvider.get(), resisterGoodUseCaseProvider.get(), getMediaUseCaseProvider.get(), getBroadcasterIdUseCaseProvider.get(), getAdPrefixUseCaseProvider.get(), registerLaterUseCaseProvider.get(), getRecommendEpisodeUseCaseProvider.get(), getAdvertisingUseCaseProvider.get(), getVodSettingUseCaseProvider.get(), getProfileUseCaseProvider.get(), commonSettingLocalStorageManagerProvider.get(), determinationOfDialogKindUseCaseProvider.get(), incrementVodWatchCountUseCaseProvider.get(), getEpisodeInfoUseCaseProvider.get(), createEpisodeHistoryUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It only wraps the
   * providers, so it can be called before any dependency could be resolved.
   */
  public static LegacyStreaksEpisodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetVodContentUseCase> getVodContentUseCaseProvider,
      Provider<GetVodNextContentUseCase> getVodNextContentUseCaseProvider,
      Provider<RegisterResumeUseCase> registerResumeUseCaseProvider,
      Provider<SetVodSettingUseCase> setVodSettingUseCaseProvider,
      Provider<ResisterFavoriteUseCase> resisterFavoriteUseCaseProvider,
      Provider<ResisterGoodUseCase> resisterGoodUseCaseProvider,
      Provider<GetMediaUseCase> getMediaUseCaseProvider,
      Provider<GetBroadcasterIdUseCase> getBroadcasterIdUseCaseProvider,
      Provider<GetAdPrefixUseCase> getAdPrefixUseCaseProvider,
      Provider<RegisterLaterUseCase> registerLaterUseCaseProvider,
      Provider<GetRecommendEpisodeUseCase> getRecommendEpisodeUseCaseProvider,
      Provider<GetAdvertisingUseCase> getAdvertisingUseCaseProvider,
      Provider<GetVodSettingUseCase> getVodSettingUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider,
      Provider<DeterminationOfDialogKindUseCase> determinationOfDialogKindUseCaseProvider,
      Provider<IncrementVodWatchCountUseCase> incrementVodWatchCountUseCaseProvider,
      Provider<GetEpisodeInfoUseCase> getEpisodeInfoUseCaseProvider,
      Provider<CreateEpisodeHistoryUseCase> createEpisodeHistoryUseCaseProvider) {
    // Every provider here has a different type argument. Passing two of them in swapped positions
    // therefore fails to compile instead of silently wiring the wrong dependency.
    return new LegacyStreaksEpisodeViewModel_Factory(savedStateHandleProvider, getVodContentUseCaseProvider, getVodNextContentUseCaseProvider, registerResumeUseCaseProvider, setVodSettingUseCaseProvider, resisterFavoriteUseCaseProvider, resisterGoodUseCaseProvider, getMediaUseCaseProvider, getBroadcasterIdUseCaseProvider, getAdPrefixUseCaseProvider, registerLaterUseCaseProvider, getRecommendEpisodeUseCaseProvider, getAdvertisingUseCaseProvider, getVodSettingUseCaseProvider, getProfileUseCaseProvider, commonSettingLocalStorageManagerProvider, determinationOfDialogKindUseCaseProvider, incrementVodWatchCountUseCaseProvider, getEpisodeInfoUseCaseProvider, createEpisodeHistoryUseCaseProvider);
  }

  /**
   * Takes fully resolved values, so a caller holding real objects can build a view model without
   * providers. The parameter list mirrors the view model constructor: the two caller values first,
   * then the twenty dependencies. Adding, removing or reordering a constructor parameter means
   * changing this method, get, create, the constructor and the fields together.
   */
  public static LegacyStreaksEpisodeViewModel newInstance(String episodeID, int version,
      SavedStateHandle savedStateHandle, GetVodContentUseCase getVodContentUseCase,
      GetVodNextContentUseCase getVodNextContentUseCase,
      RegisterResumeUseCase registerResumeUseCase, SetVodSettingUseCase setVodSettingUseCase,
      ResisterFavoriteUseCase resisterFavoriteUseCase, ResisterGoodUseCase resisterGoodUseCase,
      GetMediaUseCase getMediaUseCase, GetBroadcasterIdUseCase getBroadcasterIdUseCase,
      GetAdPrefixUseCase getAdPrefixUseCase, RegisterLaterUseCase registerLaterUseCase,
      GetRecommendEpisodeUseCase getRecommendEpisodeUseCase,
      GetAdvertisingUseCase getAdvertisingUseCase, GetVodSettingUseCase getVodSettingUseCase,
      GetProfileUseCase getProfileUseCase,
      CommonSettingLocalStorageManager commonSettingLocalStorageManager,
      DeterminationOfDialogKindUseCase determinationOfDialogKindUseCase,
      IncrementVodWatchCountUseCase incrementVodWatchCountUseCase,
      GetEpisodeInfoUseCase getEpisodeInfoUseCase,
      CreateEpisodeHistoryUseCase createEpisodeHistoryUseCase) {
    // Returns a new view model on every call; nothing in this factory caches an instance.
    return new LegacyStreaksEpisodeViewModel(episodeID, version, savedStateHandle, getVodContentUseCase, getVodNextContentUseCase, registerResumeUseCase, setVodSettingUseCase, resisterFavoriteUseCase, resisterGoodUseCase, getMediaUseCase, getBroadcasterIdUseCase, getAdPrefixUseCase, registerLaterUseCase, getRecommendEpisodeUseCase, getAdvertisingUseCase, getVodSettingUseCase, getProfileUseCase, commonSettingLocalStorageManager, determinationOfDialogKindUseCase, incrementVodWatchCountUseCase, getEpisodeInfoUseCase, createEpisodeHistoryUseCase);
  }
}
