package jp.miveza.hamiand1.tver.domain.repository

import jp.miveza.hamiand1.tver.data.entity.AdTemplateEntity
import jp.miveza.hamiand1.tver.data.entity.EpisodeInfoEntity
import jp.miveza.hamiand1.tver.domain.model.ApiContentAndType
import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel
import jp.miveza.hamiand1.tver.domain.model.CdnLiveEpisodeContentDataModel
import jp.miveza.hamiand1.tver.domain.model.VodSetting
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNextContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.Response
import kotlinx.coroutines.flow.Flow

/**
 *  エピソードに関するRepository
 */
interface EpisodeRepository {
    /**
     * 番組コンテンツ情報を取得して関連テーブルに保存
     * @param episodeId episodeId
     * @return flow
     */
    suspend fun getApiEpisodeContentData(
        episodeId: String,
    ): Flow<Result<ApiEpisodeResponseEntity>>

    /**
     * 次のエピソード情報を取得
     * @param episodeId episodeId
     * @return NextContent
     */
    suspend fun getNextContent(episodeId: String): Flow<Result<ApiNextContentEntity>>

    /**
     * 動画再生ステータスチェック
     * @param episodeId episodeId
     * @return result
     */
    suspend fun callEpisodeStatusCheck(episodeId: String,): Result<ApiContentAndType?>

    /**
     * エピソード履歴保存
     * @param episodeId episodeId
     * @param duration duration
     * @param isActivePlayback isActivePlayback
     * @return result
     */
    suspend fun createEpisodeHistory(
        episodeId: String, duration: Int, isActivePlayback: Boolean
    ): Response<Unit, ApiServiceError>

    /**
     * エピソードレジューム保存
     * @param episodeId episodeId
     * @param duration duration
     * @return result
     */
    suspend fun registerResume(episodeId: String, duration: Int): Flow<Result<Boolean?>>

    /**
     * エピソードの「後で観るリスト」への登録
     * @param episodeId episodeId
     * @return result
     */
    suspend fun laterRegister(episodeId: String): Response<Boolean, ApiServiceError>

    /**
     * エピソードの「後で観るリスト」への登録解除
     * @param episodeId episodeId
     * @return result
     */
    suspend fun laterUnRegister(episodeId: String): Response<Boolean, ApiServiceError>

    /**
     * 「もしかして」エピソードの一覧を取得
     * @param episodeId episodeId
     * @return recommend episode list
     **/
    suspend fun getRecommendEpisode(episodeId: String): Response<ApiRecommendEpisodeResponseEntity, ApiServiceError>

    /**
     * VOD設定品質
     * @return flow
     */
    fun getVodSetting(): Flow<VodSetting>

    /**
     * VOD設定品質の倍速
     * @param rate 倍速
     */
    fun setVodSettingRate(rate: Int)

    /**
     * VOD設定品質
     * @param quality 品質
     */
    fun setVodSettingQuality(quality: Int)

    /**
     * VOD設定品質の字幕有無
     * @param subtitle 字幕有無
     */
    fun setVodSettingSubtitle(subtitle: Boolean)

    /**
     * VODの視聴回数
     * @return flow
     */
    fun getVodWatchCount(): Flow<Long>

    /**
     * VODの視聴回数をインクリメントする
     */
    suspend fun incrementVodWatchCount()

    /**
     * VOD 広告テンプレートJSON取得
     * @return flow
     */
    fun getRemoteAdTemplate(): Flow<Map<String, AdTemplateEntity>?>

    /**
     * VOD 広告テンプレートJSONをlocal保存する
     * @param adTemplateJson adTemplateJson
     */
    suspend fun setLocalAdTemplate(adTemplateJson: String)

    /**
     * VOD 広告テンプレートJSONをlocalから取得する
     * @return flow
     */
    fun getLocalAdTemplate(): Flow<Map<String, AdTemplateEntity>?>

    /**
     * VOD 広告テンプレートJSONのFetch時間を取得する
     * @return flow
     */
    fun getAdTemplateJsonFetchedTime(): Flow<Long?>

    /**
     * 再生時間情報取得
     *
     * @param episodeId episodeId
     * @return result
     */
    suspend fun getEpisodeInfo(episodeId: String): Response<EpisodeInfoEntity, ApiServiceError>

    /**
     * CDNからのエピソードコンテンツデータを取得
     *
     * @param episodeId episodeId
     * @param version version
     * @return flow
     */
    fun getCdnEpisodeContentData(
        episodeId: String, version: Int,
    ): Flow<CdnEpisodeContentDataModel>

    /**
     * CDNから取得したライブ配信のエピソードコンテンツデータを取得
     *
     * @param liveEpisodeId ライブ配信のエピソードID
     * @param version CDNバージョン
     * @return flow
     */
    fun getLiveEpisodeContentData(
        liveEpisodeId: String,
        version: Int?
    ): Flow<CdnLiveEpisodeContentDataModel>
}
