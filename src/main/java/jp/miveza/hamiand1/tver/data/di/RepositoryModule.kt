/*
 * Hilt module for the singleton component that maps each domain repository interface to a concrete
 * implementation. Hilt resolves every constructor argument from other bindings in the graph and
 * calls a provider at most once, on first request. Every provider here is marked @Singleton, so
 * Hilt caches that result and every injection point for a given interface, such as
 * EpisodeRepository, receives the same instance. The providers only construct objects and never
 * call one another, so their declaration order does not matter. Most repositories wrap one or more
 * datasources, while TalentRepository wraps an API interface and DataRepositoryInterface is bound
 * to an object that already exists.
 */
package jp.miveza.hamiand1.tver.data.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import jp.miveza.hamiand1.tver.core.common.database.DataRepositoryInterface
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository
import jp.miveza.hamiand1.tver.core.domain.contract.PrivacySettingRepository
import jp.miveza.hamiand1.tver.core.network.api.contents.TalentContentsApi
import jp.miveza.hamiand1.tver.data.repository.CdnRepositoryImpl
import jp.miveza.hamiand1.tver.data.repository.EpisodeRepositoryImpl
import jp.miveza.hamiand1.tver.data.repository.FavoriteRepositoryImpl
import jp.miveza.hamiand1.tver.data.repository.FirebaseRepositoryImpl
import jp.miveza.hamiand1.tver.data.repository.GoodRepositoryImpl
import jp.miveza.hamiand1.tver.data.repository.PrivacySettingRepositoryImpl
import jp.miveza.hamiand1.tver.data.repository.QuestionnaireRepositoryImpl
import jp.miveza.hamiand1.tver.data.repository.StreaksInfoRepositoryImpl
import jp.miveza.hamiand1.tver.data.repository.StreaksMediaRepositoryImpl
import jp.miveza.hamiand1.tver.data.repository.TVerLoginRepositoryImpl
import jp.miveza.hamiand1.tver.data.repository.TalentRepositoryImpl
import jp.miveza.hamiand1.tver.data.repository.VariousRepositoryImpl
import jp.miveza.hamiand1.tver.data.repository.source.CdnDatasource
import jp.miveza.hamiand1.tver.data.repository.source.EpisodeDatasource
import jp.miveza.hamiand1.tver.data.repository.source.LocalAdTemplateDatasource
import jp.miveza.hamiand1.tver.data.repository.source.LocalFavoriteFilterDatasource
import jp.miveza.hamiand1.tver.data.repository.source.LocalStreaksInfoDatasource
import jp.miveza.hamiand1.tver.data.repository.source.LocalVodSettingDatasource
import jp.miveza.hamiand1.tver.data.repository.source.RemoteAdTemplateDatasource
import jp.miveza.hamiand1.tver.data.repository.source.RemoteConfigDataSource
import jp.miveza.hamiand1.tver.data.repository.source.RemoteStreaksInfoDatasource
import jp.miveza.hamiand1.tver.data.repository.source.StreaksMediaDatasource
import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource
import jp.miveza.hamiand1.tver.data.repository.source.TVerLoginDataSource
import jp.miveza.hamiand1.tver.data.repository.source.VariousDataSource
import jp.miveza.hamiand1.tver.data.repository.source.VodWatchCountDatasource
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domain.repository.CdnRepository
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository
import jp.miveza.hamiand1.tver.domain.repository.FirebaseRepository
import jp.miveza.hamiand1.tver.domain.repository.GoodRepository
import jp.miveza.hamiand1.tver.domain.repository.QuestionnaireRepository
import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository
import jp.miveza.hamiand1.tver.domain.repository.StreaksMediaRepository
import jp.miveza.hamiand1.tver.domain.repository.TVerLoginRepository
import jp.miveza.hamiand1.tver.domain.repository.TalentRepository
import jp.miveza.hamiand1.tver.domain.repository.VariousRepository
import jp.miveza.hamiand1.tver.ui.shared.TabContainerRepositoryImpl

import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Episode data draws on six sources: the episode and TVer API datasources, local VOD settings,
     * remote and local ad templates, and watch counts. Arguments are passed by position, so their
     * order must match the EpisodeRepositoryImpl constructor.
     */
    @Provides
    @Singleton
    fun provideEpisodeRepository(
        datasource: EpisodeDatasource,
        tVerApiDataSource: TVerApiDatasource,
        localVodSettingDatasource: LocalVodSettingDatasource,
        remoteAdTemplateDatasource: RemoteAdTemplateDatasource,
        localAdTemplateDatasource: LocalAdTemplateDatasource,
        vodWatchCountDatasource: VodWatchCountDatasource
    ): EpisodeRepository = EpisodeRepositoryImpl(
        datasource,
        tVerApiDataSource,
        localVodSettingDatasource,
        remoteAdTemplateDatasource,
        localAdTemplateDatasource,
        vodWatchCountDatasource
    )

    /**
     * The Cdn, StreaksMedia, Various and Firebase providers each wrap exactly one datasource in
     * its implementation.
     */
    @Provides
    @Singleton
    fun provideCdnRepository(datasource: CdnDatasource): CdnRepository {
        return CdnRepositoryImpl(datasource)
    }

    @Provides
    @Singleton
    fun provideStreaksMediaRepository(datasource: StreaksMediaDatasource): StreaksMediaRepository {
        return StreaksMediaRepositoryImpl(datasource)
    }
    @Provides
    @Singleton
    fun provideVariousRepository(datasource: VariousDataSource): VariousRepository {
        return VariousRepositoryImpl(datasource)
    }

    @Provides
    @Singleton
    fun provideFirebaseRepository(remoteConfigDataSource: RemoteConfigDataSource): FirebaseRepository {
        return FirebaseRepositoryImpl(remoteConfigDataSource)
    }

    /**
     * The Favorite, Good and Questionnaire providers and the Episode provider all request
     * TVerApiDatasource; whether they share one instance depends on how that datasource is scoped
     * where it is bound.
     */
    @Provides
    @Singleton
    fun provideFavoriteRepository(
        datasource: TVerApiDatasource,
        localFavoriteFilterDatasource: LocalFavoriteFilterDatasource
    ): FavoriteRepository {
        return FavoriteRepositoryImpl(datasource, localFavoriteFilterDatasource)
    }

    @Provides
    @Singleton
    fun provideGoodRepository(datasource: TVerApiDatasource): GoodRepository {
        return GoodRepositoryImpl(datasource)
    }

    @Provides
    @Singleton
    fun provideTVerLoginRepository(
        dataSource: TVerLoginDataSource
    ): TVerLoginRepository {
        return TVerLoginRepositoryImpl(
            dataSource
        )
    }

    /**
     * Returns the DataRepository object itself instead of constructing anything, so every
     * DataRepositoryInterface injection resolves to that single object.
     */
    @Provides
    @Singleton
    fun provideDataRepository(): DataRepositoryInterface {
        return DataRepository
    }

    /**
     * Hilt needs an unqualified CoroutineScope binding in the singleton graph for this provider;
     * without one, the dependency graph check fails at build time.
     */
    @Provides
    @Singleton
    fun provideTabContainerRepository(
        coroutineScope: CoroutineScope
    ): TabContainerRepository = TabContainerRepositoryImpl(coroutineScope)

    /**
     * Takes the application Context rather than an Activity context, which matches the singleton
     * lifetime of the repository, along with the common settings storage manager.
     */
    @Provides
    @Singleton
    fun providePrivacySettingRepository(
        @ApplicationContext context: Context,
        commonSettingLocalStorageManager: CommonSettingLocalStorageManager
    ): PrivacySettingRepository = PrivacySettingRepositoryImpl(
        context,
        commonSettingLocalStorageManager
    )

    @Provides
    @Singleton
    fun provideQuestionnaireRepository(
        datasource: TVerApiDatasource
    ): QuestionnaireRepository {
        return QuestionnaireRepositoryImpl(datasource)
    }

    /**
     * Streaks info comes from a remote and a local datasource, which are passed in that order to
     * StreaksInfoRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideStreaksInfoRepository(
        remoteDatasource: RemoteStreaksInfoDatasource,
        localDatasource: LocalStreaksInfoDatasource
    ): StreaksInfoRepository {
        return StreaksInfoRepositoryImpl(remoteDatasource, localDatasource)
    }

    /**
     * Unlike the other repositories, TalentRepository is built directly on the TalentContentsApi
     * network interface, with no datasource layer in between.
     */
    @Provides
    @Singleton
    fun provideTalentRepository(
        api: TalentContentsApi
    ): TalentRepository = TalentRepositoryImpl(api)
}
