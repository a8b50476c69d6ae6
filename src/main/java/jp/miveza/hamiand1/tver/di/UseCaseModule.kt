/*
 * Binds each use-case interface the app injects to a concrete implementation, building it from
 * repositories, storage, the application context or other use cases. Dagger reads these methods at
 * compile time and, whenever a class asks for one of the return types, calls the matching method
 * with its resolved parameters. Some providers take other use cases from this same object, so
 * constructing one use case can trigger a chain, such as VOD content pulling in the STREAKS key,
 * ad template and CDN episode use cases. No method carries a scope annotation, so every injection
 * point receives a new instance, and no state is shared between them except what the injected
 * repositories or storage manager hold.
 */
package jp.miveza.hamiand1.tver.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.core.domain.usecase.CheckLiveEpisodeStatusUseCase
import jp.miveza.hamiand1.tver.core.domain.usecase.PendingPushNotification
import jp.miveza.hamiand1.tver.domain.interactor.CheckLiveEpisodeStatusUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.ClearQuestionnaireUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.CreateEpisodeHistoryUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.DeterminationOfDialogKindUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetAdPrefixUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetAdTemplateIdUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetAdvertisingUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetBroadcasterIdUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetCdnEpisodeUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetEpisodeInfoUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetFavoriteFilterTypeUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetMediaUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetProfileUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetQuestionnaireUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetRecommendEpisodeUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetRecommendInterestUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetStreaksApiKeyUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetTalentUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetTutorialRecommendUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetVodContentUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetVodNextContentUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetVodSettingUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.GetVodWatchCountUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.IncrementVodWatchCountUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.RegisterInterestUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.RegisterLaterUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.RegisterResumeUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.ResisterFavoriteUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.ResisterGoodUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.SaveFavoriteFilterTypeUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.SetQuestionnaireUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.SetVodSettingUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.VerifyZipCodeUseCaseImpl
import jp.miveza.hamiand1.tver.domain.repository.CdnRepository
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository
import jp.miveza.hamiand1.tver.domain.repository.GoodRepository
import jp.miveza.hamiand1.tver.domain.repository.QuestionnaireRepository
import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository
import jp.miveza.hamiand1.tver.domain.repository.StreaksMediaRepository
import jp.miveza.hamiand1.tver.domain.repository.TVerLoginRepository
import jp.miveza.hamiand1.tver.domain.repository.TalentRepository
import jp.miveza.hamiand1.tver.domain.repository.VariousRepository
import jp.miveza.hamiand1.tver.domain.usecase.AffinityUseCase
import jp.miveza.hamiand1.tver.domain.usecase.ClearQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domain.usecase.CreateEpisodeHistoryUseCase
import jp.miveza.hamiand1.tver.domain.usecase.DeterminationOfDialogKindUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetAdPrefixUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetAdTemplateIdUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetAdvertisingUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetBroadcasterIdUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetCdnEpisodeUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetEpisodeInfoUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetFavoriteFilterTypeUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetMediaUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetProfileUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetRecommendEpisodeUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetRecommendInterestUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetStreaksApiKeyUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetTalentUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetTutorialRecommendUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetVodContentUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetVodNextContentUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetVodSettingUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetVodWatchCountUseCase
import jp.miveza.hamiand1.tver.domain.usecase.IncrementVodWatchCountUseCase
import jp.miveza.hamiand1.tver.domain.usecase.RegisterInterestUseCase
import jp.miveza.hamiand1.tver.domain.usecase.RegisterLaterUseCase
import jp.miveza.hamiand1.tver.domain.usecase.RegisterResumeUseCase
import jp.miveza.hamiand1.tver.domain.usecase.ResisterFavoriteUseCase
import jp.miveza.hamiand1.tver.domain.usecase.ResisterGoodUseCase
import jp.miveza.hamiand1.tver.domain.usecase.SaveFavoriteFilterTypeUseCase
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domain.usecase.SetVodSettingUseCase
import jp.miveza.hamiand1.tver.domain.usecase.VerifyZipCodeUseCase
import jp.miveza.hamiand1.tver.domainModel.usecase.PendingPushNotificationUseCase

/**
 * Installed in SingletonComponent, so these bindings are visible to the application-wide component
 * and to every component below it. Each repository, the storage manager and the context parameter
 * need their own binding reachable from that component, or Dagger reports a missing binding at
 * compile time.
 */
@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {
    /**
     * Dagger matches providers by return type, not by method name, so only one method may return
     * each interface type here.
     */
    @Provides
    fun provideGetCdnEpisode(repository: EpisodeRepository): GetCdnEpisodeUseCase {
        return GetCdnEpisodeUseCaseImpl(repository)
    }

    /**
     * Three of the four inputs are themselves provided in this object, so a request for
     * GetVodContentUseCase first builds GetStreaksApiKeyUseCase, GetAdTemplateIdUseCase and
     * GetCdnEpisodeUseCase, each as a fresh instance.
     */
    @Provides
    fun provideGetVodContentUseCase(
        episodeRepository: EpisodeRepository,
        getStreaksApiKeyUseCase: GetStreaksApiKeyUseCase,
        adTemplateIdUseCase: GetAdTemplateIdUseCase,
        getCdnEpisodeUseCase: GetCdnEpisodeUseCase,
    ): GetVodContentUseCase {
        // The arguments are passed as repository, ad template, API key, CDN episode, not in the
        // order the parameters are declared above; the order in this call is the one that has to
        // line up with the implementation's constructor.
        return GetVodContentUseCaseImpl(episodeRepository, adTemplateIdUseCase, getStreaksApiKeyUseCase, getCdnEpisodeUseCase)
    }

    /**
     * Many providers below take only EpisodeRepository. They all receive whatever instance that
     * binding yields, so whether they share one repository depends on how EpisodeRepository is
     * scoped.
     */
    @Provides
    fun provideGetVodNextContentUseCase(
            episodeRepository: EpisodeRepository
    ): GetVodNextContentUseCase {
        return GetVodNextContentUseCaseImpl(episodeRepository)
    }

    @Provides
    fun provideRegisterResumeUseCase(
            episodeRepository: EpisodeRepository
    ): RegisterResumeUseCase {
        return RegisterResumeUseCaseImpl(episodeRepository)
    }

    /**
     * VariousRepository is used only by this provider.
     */
    @Provides
    fun provideGetAdvertisingUseCase(
            variousRepository: VariousRepository
    ): GetAdvertisingUseCase {
        return GetAdvertisingUseCaseImpl(variousRepository)
    }

    @Provides
    fun provideGetVodSettingUseCase(
            episodeRepository: EpisodeRepository
    ): GetVodSettingUseCase {
        return GetVodSettingUseCaseImpl(episodeRepository)
    }

    @Provides
    fun provideSetVodSettingUseCase(
            episodeRepository: EpisodeRepository
    ): SetVodSettingUseCase {
        return SetVodSettingUseCaseImpl(episodeRepository)
    }

    /**
     * The Resister names are used as they stand; the interface, implementation and method all
     * spell them the same way.
     */
    @Provides
    fun provideResisterFavoriteUseCase(
            favoriteRepository: FavoriteRepository
    ): ResisterFavoriteUseCase {
        return ResisterFavoriteUseCaseImpl(favoriteRepository)
    }

    @Provides
    fun provideResisterGoodUseCase(
            goodRepository: GoodRepository
    ): ResisterGoodUseCase {
        return ResisterGoodUseCaseImpl(goodRepository)
    }

    /**
     * The ad template ID, STREAKS API key, broadcaster ID and ad prefix use cases all read from
     * StreaksInfoRepository and differ only in the implementation class built.
     */
    @Provides
    fun provideGetAdTemplateIdUseCase(
            streaksInfoRepository: StreaksInfoRepository
    ): GetAdTemplateIdUseCase {
        return GetAdTemplateIdUseCaseImpl(streaksInfoRepository)
    }

    /**
     * GetMediaUseCase depends on GetStreaksApiKeyUseCase, so each media use case gets its own API
     * key use case instance, separate from the one built for GetVodContentUseCase.
     */
    @Provides
    fun provideGetMediaUseCase(
        streaksMediaRepository: StreaksMediaRepository,
        getStreaksApiKeyUseCase: GetStreaksApiKeyUseCase
    ): GetMediaUseCase {
        return GetMediaUseCaseImpl(streaksMediaRepository, getStreaksApiKeyUseCase)
    }

    @Provides
    fun provideGetStreaksApiKeyUseCase(
        streaksInfoRepository: StreaksInfoRepository
    ): GetStreaksApiKeyUseCase {
        return GetStreaksApiKeyUseCaseImpl(streaksInfoRepository)
    }

    @Provides
    fun provideGetBroadcasterIdUseCase(
        streaksInfoRepository: StreaksInfoRepository
    ): GetBroadcasterIdUseCase {
        return GetBroadcasterIdUseCaseImpl(streaksInfoRepository)
    }

    @Provides
    fun provideGetAdPrefixUseCase(
        streaksInfoRepository: StreaksInfoRepository
    ): GetAdPrefixUseCase {
        return GetAdPrefixUseCaseImpl(streaksInfoRepository)
    }

    @Provides
    fun provideRegisterLaterUseCase(
        episodeRepository: EpisodeRepository
    ): RegisterLaterUseCase {
        return RegisterLaterUseCaseImpl(episodeRepository)
    }

    @Provides
    fun provideGetRecommendEpisodeUseCase(
        episodeRepository: EpisodeRepository
    ): GetRecommendEpisodeUseCase {
        return GetRecommendEpisodeUseCaseImpl(episodeRepository)
    }

    @Provides
    fun provideGetEpisodeInfoUseCase(
        episodeRepository: EpisodeRepository
    ): GetEpisodeInfoUseCase {
        return GetEpisodeInfoUseCaseImpl(episodeRepository)
    }

    @Provides
    fun provideGetProfileUseCase(
        tVerLoginRepository: TVerLoginRepository
    ): GetProfileUseCase {
        return GetProfileUseCaseImpl(tVerLoginRepository)
    }

    /**
     * Takes no parameters and binds the core-domain PendingPushNotification interface to
     * PendingPushNotificationUseCase. Because the binding is unscoped, any state that
     * implementation keeps is per injection and not shared across the classes that ask for it.
     */
    @Provides
    fun providePendingPushNotification(
    ): PendingPushNotification {
        return PendingPushNotificationUseCase()
    }

    /**
     * Returns the interface from the core domain package while building the implementation from
     * this module's interactor package, so this provider links the two packages.
     */
    @Provides
    fun provideCheckLiveEpisodeStatusUseCase(
        repository: EpisodeRepository
    ): CheckLiveEpisodeStatusUseCase {
        return CheckLiveEpisodeStatusUseCaseImpl(repository)
    }

    /**
     * Get, set and clear questionnaire use cases all take CommonEncryptedLocalStorageManager, and
     * the first two also take QuestionnaireRepository.
     */
    @Provides
    fun provideGetQuestionnaireUseCase(
        storageManager: CommonEncryptedLocalStorageManager,
        repository: QuestionnaireRepository
    ): GetQuestionnaireUseCase {
        return GetQuestionnaireUseCaseImpl(storageManager, repository)
    }

    @Provides
    fun provideSetQuestionnaireUseCase(
        storageManager: CommonEncryptedLocalStorageManager,
        repository: QuestionnaireRepository
    ): SetQuestionnaireUseCase {
        return SetQuestionnaireUseCaseImpl(storageManager, repository)
    }

    /**
     * Unlike the get and set providers, clearing needs only the storage manager, not the
     * repository.
     */
    @Provides
    fun provideClearQuestionnaireUseCase(
        storageManager: CommonEncryptedLocalStorageManager
    ): ClearQuestionnaireUseCase {
        return ClearQuestionnaireUseCaseImpl(storageManager)
    }

    @Provides
    fun provideCreateEpisodeHistory(
        @ApplicationContext context: Context,
        episodeRepository: EpisodeRepository
    ): CreateEpisodeHistoryUseCase {
        return CreateEpisodeHistoryUseCaseImpl(context, episodeRepository)
    }

    @Provides
    fun provideVerifyZipCodeUseCase(tVerLoginRepository: TVerLoginRepository): VerifyZipCodeUseCase {
        return VerifyZipCodeUseCaseImpl(tVerLoginRepository)
    }

    /**
     * Binds the concrete AffinityUseCase class to itself with its no-argument constructor; callers
     * inject the class, not an interface.
     */
    @Provides
    fun provideAffinityUseCase(): AffinityUseCase {
        return AffinityUseCase()
    }

    /**
     * Despite the method name, this binds DeterminationOfDialogKindUseCase, since Dagger keys on
     * the return type. It also depends on GetQuestionnaireUseCase, so building it first builds a
     * questionnaire use case with its own storage manager and repository inputs.
     */
    @Provides
    fun provideIsShowQuestionnaireUseCase(
        localStorageManager: CommonEncryptedLocalStorageManager,
        episodeRepository: EpisodeRepository,
        getQuestionnaireUseCase: GetQuestionnaireUseCase
    ): DeterminationOfDialogKindUseCase {
        // Storage manager, repository, then the questionnaire use case, matching the parameter
        // order above.
        return DeterminationOfDialogKindUseCaseImpl(localStorageManager, episodeRepository, getQuestionnaireUseCase)
    }

    @Provides
    fun provideIncrementVodWatchCountUseCase(
            episodeRepository: EpisodeRepository
    ): IncrementVodWatchCountUseCase {
        return IncrementVodWatchCountUseCaseImpl(episodeRepository)
    }

    /**
     * CdnRepository is used only here. The result is also the input of the next provider.
     */
    @Provides
    fun provideGetTutorialRecommendUseCase(cdnRepository: CdnRepository): GetTutorialRecommendUseCase {
        return GetTutorialRecommendUseCaseImpl(cdnRepository)
    }

    /**
     * Chains from the tutorial recommend provider: requesting GetRecommendInterestUseCase causes
     * Dagger to build GetTutorialRecommendUseCase and, through it, fetch CdnRepository.
     */
    @Provides
    fun provideGetRecommendInterestUseCase(useCase: GetTutorialRecommendUseCase): GetRecommendInterestUseCase {
        return GetRecommendInterestUseCaseImpl(useCase)
    }

    /**
     * Registers interests only through the encrypted local storage manager and takes no
     * repository.
     */
    @Provides
    fun provideRegisterInterestUseCase(localStorageManager: CommonEncryptedLocalStorageManager): RegisterInterestUseCase {
        return RegisterInterestUseCaseImpl(localStorageManager)
    }

    @Provides
    fun provideGetVodWatchCountUseCase(episodeRepository: EpisodeRepository): GetVodWatchCountUseCase {
        return GetVodWatchCountUseCaseImpl(episodeRepository)
    }

    /**
     * Saving and reading the favorite filter type both go through FavoriteRepository, the same
     * repository used by the favorite registration use case above.
     */
    @Provides
    fun provideSaveFavoriteFilterTypeUseCase(favoriteRepository: FavoriteRepository): SaveFavoriteFilterTypeUseCase {
        return SaveFavoriteFilterTypeUseCaseImpl(favoriteRepository)
    }

    @Provides
    fun provideGetFavoriteFilterTypeUseCase(favoriteRepository: FavoriteRepository): GetFavoriteFilterTypeUseCase {
        return GetFavoriteFilterTypeUseCaseImpl(favoriteRepository)
    }

    /**
     * TalentRepository is used only by this provider.
     */
    @Provides
    fun provideGetTalentUseCase(talentRepository: TalentRepository): GetTalentUseCase {
        return GetTalentUseCaseImpl(talentRepository)
    }
}
