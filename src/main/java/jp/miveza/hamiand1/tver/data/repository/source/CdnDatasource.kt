/*
 * Declares reads of content and configuration entities, each returned as a Flow of one entity
 * type. The content lookups take an identifier plus an integer version, while the start-config and
 * tutorial-recommend reads take no arguments.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialMainContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnStartConfigUrlEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryResponseEntry
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity

import kotlinx.coroutines.flow.Flow

interface CdnDatasource {
    fun getSeriesContentData(seriesID: String, version: Int): Flow<CdnSeriesContentDataEntity>

    fun getSpecialMainContentData(
        specialMainID: String,
        version: Int,
    ): Flow<CdnSpecialMainContentDataEntity>

    fun getSpecialContentData(specialID: String, version: Int): Flow<CdnSpecialContentDataEntity>

    /**
     * Unlike the other versioned lookups, the suggest dictionary is keyed by version alone, with
     * no identifier.
     */
    fun getSuggestDictionaryData(version: Int): Flow<CdnSuggestDictionaryResponseEntry>

    fun getStartConfigUrlData(): Flow<CdnStartConfigUrlEntity>

    fun getTutorialRecommendData(): Flow<CdnTutorialRecommendDataEntity>
}
