package jp.miveza.hamiand1.tver.domain.repository

import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialMainContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnStartConfigUrlEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryResponseEntry
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import kotlinx.coroutines.flow.Flow

/**
 *  CDNから取得した情報データのRepository
 */
interface CdnRepository {
    /**
     * 起動設定ファイル取得
     * @return flow
     */
    fun getStartConfigUrlData(): Flow<CdnStartConfigUrlEntity>

    /**
     * 予測変換辞書ファイル取得
     * @param version version
     * @return flow
     */
    fun getSuggestDictionaryData(
        version: Int
    ): Flow<CdnSuggestDictionaryResponseEntry>

    /**
     * シリーズスクリーンJSON情報取得
     * @param seriesID seriesID
     * @param version version
     * @return flow
     */
    fun getSeriesContentData(
        seriesID: String,
        version: Int
    ): Flow<CdnSeriesContentDataEntity>

    /**
     * 特集スクリーンJSON情報取得
     * @param specialID specialID
     * @param version version
     * @return flow
     */
    fun getSpecialContentData(
        specialID: String, version: Int
    ): Flow<CdnSpecialContentDataEntity>

    /**
     * 特集メインスクリーンJSON情報取得
     * @param specialMainID specialMainID
     * @param version version
     * @return flow
     */
    fun getSpecialMainContentData(
        specialMainID: String, version: Int
    ): Flow<CdnSpecialMainContentDataEntity>

    /**
     * チュートリアルのおすすめ番組情報取得
     * @return flow
     */
    fun getTutorialRecommendData(): Flow<CdnTutorialRecommendDataEntity>
}
