/*
 * Implements EpisodeRepository as a thin layer over six injected datasources: CDN episode content,
 * TVer API calls, locally stored playback settings, remote and local ad templates, and a VOD watch
 * counter. Only the two CDN episode lookups change the data, mapping each emitted entity to a
 * domain model through the imported toModel extensions. Every other method returns the
 * datasource's Flow, Result or Response unchanged. Local ad templates are written with
 * setLocalAdTemplate and read back through getLocalAdTemplate and getAdTemplateJsonFetchedTime,
 * all on the same datasource.
 */
package jp.miveza.hamiand1.tver.data.repository

import javax.inject.Inject

import jp.miveza.hamiand1.tver.data.entity.AdTemplateEntity
import jp.miveza.hamiand1.tver.data.entity.EpisodeInfoEntity
import jp.miveza.hamiand1.tver.data.mapper.toModel
import jp.miveza.hamiand1.tver.data.repository.source.EpisodeDatasource
import jp.miveza.hamiand1.tver.data.repository.source.LocalAdTemplateDatasource
import jp.miveza.hamiand1.tver.data.repository.source.LocalVodSettingDatasource
import jp.miveza.hamiand1.tver.data.repository.source.RemoteAdTemplateDatasource
import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource
import jp.miveza.hamiand1.tver.data.repository.source.VodWatchCountDatasource
import jp.miveza.hamiand1.tver.domain.model.ApiContentAndType
import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel
import jp.miveza.hamiand1.tver.domain.model.CdnLiveEpisodeContentDataModel
import jp.miveza.hamiand1.tver.domain.model.VodSetting
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNextContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.Response

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EpisodeRepositoryImpl @Inject constructor(
    private val episodeDatasource: EpisodeDatasource,
    private val tVerApiDatasource: TVerApiDatasource,
    private val localVodSettingDatasource: LocalVodSettingDatasource,
    private val remoteAdTemplateDatasource: RemoteAdTemplateDatasource,
    private val localAdTemplateDatasource: LocalAdTemplateDatasource,
    private val vodWatchCountDatasource: VodWatchCountDatasource,
): EpisodeRepository {

    override fun getCdnEpisodeContentData(
        episodeId: String,
        version: Int,
    ): Flow<CdnEpisodeContentDataModel> {
        // map converts each entity only as the Flow is collected, so mapping runs once per
        // emission and not when this method is called.
        return episodeDatasource.getEpisodeContentData(episodeId, version).map { it.toModel() }
    }

    /**
     * Unlike the VOD lookup, version is nullable here and is forwarded as given, including null.
     */
    override fun getLiveEpisodeContentData(
        liveEpisodeId: String,
        version: Int?,
    ): Flow<CdnLiveEpisodeContentDataModel> {
        return episodeDatasource.getLiveEpisodeContentData(liveEpisodeId, version).map { it.toModel() }
    }

    /**
     * Although this is a suspend function, it only hands back the datasource's Flow, and failures
     * travel as Result values inside that stream.
     */
    override suspend fun getApiEpisodeContentData(
        episodeId: String
    ): Flow<Result<ApiEpisodeResponseEntity>> {
        return tVerApiDatasource.getEpisode(episodeId)
    }

    override suspend fun registerResume(episodeId: String, duration: Int): Flow<Result<Boolean>> {
        return tVerApiDatasource.registerResume(episodeId, duration)
    }

    override fun getVodSetting(): Flow<VodSetting> {
        // This returns the datasource's property directly, and the three setters below write to
        // that same datasource.
        return localVodSettingDatasource.vodSetting
    }

    /**
     * The setters are not suspend functions, so any persistence they trigger is handled inside the
     * datasource.
     */
    override fun setVodSettingRate(rate: Int) {
        localVodSettingDatasource.setRate(rate)
    }

    override fun setVodSettingQuality(quality: Int) {
        localVodSettingDatasource.setQuality(quality)
    }

    override fun setVodSettingSubtitle(subtitle: Boolean) {
        localVodSettingDatasource.setSubtitle(subtitle)
    }

    override fun getRemoteAdTemplate(): Flow<Map<String, AdTemplateEntity>> {
        return remoteAdTemplateDatasource.getAdTemplate()
    }

    override fun getLocalAdTemplate(): Flow<Map<String, AdTemplateEntity>> {
        return localAdTemplateDatasource.getAdTemplate()
    }

    /**
     * The JSON goes in as a raw string, while getLocalAdTemplate on the same datasource yields a
     * Map of AdTemplateEntity, so any parsing is done there.
     */
    override suspend fun setLocalAdTemplate(adTemplateJson: String) {
        localAdTemplateDatasource.setAdTemplate(adTemplateJson)
    }

    override fun getAdTemplateJsonFetchedTime(): Flow<Long> {
        return localAdTemplateDatasource.getAdTemplateJsonFetchedTime()
    }

    /**
     * Register and unregister return a Response that carries either a Boolean or an
     * ApiServiceError, unlike the Flow-of-Result methods above.
     */
    override suspend fun laterRegister(episodeId: String): Response<Boolean, ApiServiceError> {
        return tVerApiDatasource.laterRegister(episodeId)
    }

    override suspend fun laterUnRegister(episodeId: String): Response<Boolean, ApiServiceError> {
        return tVerApiDatasource.laterUnRegister(episodeId)
    }

    override suspend fun getRecommendEpisode(
        episodeId: String
    ): Response<ApiRecommendEpisodeResponseEntity, ApiServiceError> {
        return tVerApiDatasource.getRecommendEpisode(episodeId)
    }

    override suspend fun getEpisodeInfo(
        episodeId: String,
    ): Response<EpisodeInfoEntity, ApiServiceError> {
        return tVerApiDatasource.getEpisodeInfo(episodeId)
    }

    override suspend fun getNextContent(
        episodeId: String,
    ): Flow<Result<ApiNextContentEntity>> {
        return tVerApiDatasource.getNextContent(episodeId)
    }

    /**
     * This returns a plain Result rather than a Flow, so the status check finishes within this
     * single suspend call.
     */
    override suspend fun callEpisodeStatusCheck(episodeId: String): Result<ApiContentAndType> {
        return tVerApiDatasource.callEpisodeStatusCheck(episodeId)
    }

    override suspend fun createEpisodeHistory(
        episodeId: String,
        duration: Int,
        isActivePlayback: Boolean
    ): Response<Unit, ApiServiceError> {
        // This forwards to createUserEpisodeHistory under a different name, passing the three
        // arguments in the same order.
        return tVerApiDatasource.createUserEpisodeHistory(episodeId, duration, isActivePlayback)
    }

    /**
     * VOD再生回数を取得
     */
    override fun getVodWatchCount(): Flow<Long> {
        return vodWatchCountDatasource.vodWatchCount
    }

    /**
     * VOD再生回数をインクリメント
     */
    override suspend fun incrementVodWatchCount() {
        // This suspends until the datasource has handled the increment; the new count is read
        // through getVodWatchCount instead of being returned.
        vodWatchCountDatasource.incrementVodWatchCount()
    }
}
