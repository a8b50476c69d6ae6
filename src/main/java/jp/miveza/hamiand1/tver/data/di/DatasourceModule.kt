/*
 * Hilt module that binds each data-layer datasource interface to its implementation in the
 * application-wide SingletonComponent. Every provider is @Singleton, so the first injection builds
 * the object and later injections reuse it for the life of the process. Remote sources are built
 * over Retrofit API interfaces, and local ones over the shared DataStore<Preferences> or the
 * settings storage manager. A few take only the application Context. None of the parameters
 * carries a qualifier, so each parameter type needs exactly one unqualified binding in the graph,
 * or Dagger fails at compile time.
 */
package jp.miveza.hamiand1.tver.data.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import jp.miveza.hamiand1.tver.data.datasource.local.LocalAdTemplateDatasourceImpl
import jp.miveza.hamiand1.tver.data.datasource.local.LocalFavoriteFilterDatasourceImpl
import jp.miveza.hamiand1.tver.data.datasource.local.LocalStreaksInfoDatasourceImpl
import jp.miveza.hamiand1.tver.data.datasource.local.LocalVodSettingDatasourceImpl
import jp.miveza.hamiand1.tver.data.datasource.local.VariousDataSourceImpl
import jp.miveza.hamiand1.tver.data.datasource.remote.CdnDatasourceImpl
import jp.miveza.hamiand1.tver.data.datasource.remote.EpisodeDatasourceImpl
import jp.miveza.hamiand1.tver.data.datasource.remote.RemoteAdTemplateDatasourceImpl
import jp.miveza.hamiand1.tver.data.datasource.remote.RemoteConfigDataSourceImpl
import jp.miveza.hamiand1.tver.data.datasource.remote.RemoteStreaksInfoDataSourceImpl
import jp.miveza.hamiand1.tver.data.datasource.remote.StreaksMediaDatasourceImpl
import jp.miveza.hamiand1.tver.data.datasource.remote.TVerApiDatasourceImpl
import jp.miveza.hamiand1.tver.data.datasource.remote.TVerLoginDataSourceImpl
import jp.miveza.hamiand1.tver.data.datasource.remote.api.AdTemplateApi
import jp.miveza.hamiand1.tver.data.datasource.remote.api.CdnServiceApi
import jp.miveza.hamiand1.tver.data.datasource.remote.api.EpisodeApi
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
import jp.miveza.hamiand1.tver.data.repository.source.VodWatchCountDatasourceImpl
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNextContentPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter

import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object DatasourceModule {
	/**
	 * Episode fetching goes through EpisodeApi. Callers see only the EpisodeDatasource interface,
	 * so the implementation can be swapped here without touching them.
	 */
	@Provides
	@Singleton
	fun provideEpisodeDatasource(
		episodeApi: EpisodeApi,
	): EpisodeDatasource {
		return EpisodeDatasourceImpl(
			episodeApi = episodeApi,
		)
	}
	@Provides
	@Singleton
	fun provideCdnDatasource(
		cdnServiceApi: CdnServiceApi
	): CdnDatasource {
		return CdnDatasourceImpl(cdnServiceApi)
	}
	/**
	 * This is built from the application Context rather than an Activity one, so the singleton
	 * keeps no reference to a short-lived screen.
	 */
	@Provides
	@Singleton
	fun provideStreaksDatasource(
		@ApplicationContext context: Context
	): StreaksMediaDatasource {
		return StreaksMediaDatasourceImpl(context)
	}
	/**
	 * The three presenters are injected here, so their own bindings must not depend on
	 * TVerApiDatasource, or Dagger reports a dependency cycle.
	 */
	@Provides
	@Singleton
	fun provideTVerApiDatasource(
		@ApplicationContext context: Context,
		apiEpisodePresenter: ApiEpisodePresenter,
		apiNextContentPresenter: ApiNextContentPresenter,
		apiResumeRegistrationPresenter: ApiResumeRegistrationPresenter
	): TVerApiDatasource {
		return TVerApiDatasourceImpl(
			context,
			apiEpisodePresenter,
			apiNextContentPresenter,
			apiResumeRegistrationPresenter
		)
	}

	@Provides
	@Singleton
	fun provideVariousDataSource(
		@ApplicationContext context: Context
	): VariousDataSource {
		return VariousDataSourceImpl(context)
	}
	/**
	 * VOD settings are read and written through the SettingLocalStorageManager instance supplied
	 * by LocalModule.
	 */
	@Provides
	@Singleton
	fun provideLocalVodSettingDatasource(
		localStorageManager: SettingLocalStorageManager
	): LocalVodSettingDatasource {
		return LocalVodSettingDatasourceImpl(localStorageManager)
	}
	/**
	 * This provider and provideRemoteStreaksInfoDatasource both take AdTemplateApi, which declares
	 * both the ad_template.json and streaks_info_v2.json endpoints.
	 */
	@Provides
	@Singleton
	fun provideAdTemplateDatasource(
		adTemplateApi: AdTemplateApi
	): RemoteAdTemplateDatasource{
		return RemoteAdTemplateDatasourceImpl(adTemplateApi)
	}
	/**
	 * The ad template, Streaks info, watch count and favorite filter sources all receive the
	 * single DataStore<Preferences> from LocalModule. They therefore write into one preferences
	 * file, and a key name reused by two of them would overwrite the other's value.
	 */
	@Provides
	@Singleton
	fun provideLocalAdTemplateDatasource(
		dataStore: DataStore<Preferences>
	): LocalAdTemplateDatasource {
		return LocalAdTemplateDatasourceImpl(dataStore)
	}

	@Provides
	@Singleton
	fun provideRemoteStreaksInfoDatasource(
		adTemplateApi: AdTemplateApi
	): RemoteStreaksInfoDatasource{
		return RemoteStreaksInfoDataSourceImpl(adTemplateApi)
	}
	@Provides
	@Singleton
	fun provideLocalStreaksInfoDatasource(
		datastore: DataStore<Preferences>
	): LocalStreaksInfoDatasource {
		return LocalStreaksInfoDatasourceImpl(datastore)
	}

	/**
	 * Watch counts persist in the same preferences store as the other local sources here.
	 */
	@Provides
	@Singleton
	fun provideVodWatchCountDatasource(
		dataStore: DataStore<Preferences>
	): VodWatchCountDatasource {
		return VodWatchCountDatasourceImpl(dataStore)
	}

	/**
	 * The scope is injected unqualified, so whichever single CoroutineScope binding the graph
	 * holds is the one this singleton keeps for its whole lifetime.
	 */
	@Provides
	@Singleton
	fun provideRemoteConfigDataSource(
		defaultScope: CoroutineScope,
	): RemoteConfigDataSource {
		return RemoteConfigDataSourceImpl(defaultScope)
	}

	/**
	 * This has no dependencies, so Dagger simply constructs it once.
	 */
	@Provides
	@Singleton
	fun provideTVerLoginDataSource(
	): TVerLoginDataSource {
		return TVerLoginDataSourceImpl()
	}

	@Provides
	@Singleton
	fun provideLocalFavoriteFilterDatasource(
		dataStore: DataStore<Preferences>
	): LocalFavoriteFilterDatasource {
		return LocalFavoriteFilterDatasourceImpl(dataStore)
	}
}
