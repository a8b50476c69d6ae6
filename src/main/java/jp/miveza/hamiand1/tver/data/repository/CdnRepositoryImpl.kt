/*
 * Implements CdnRepository by forwarding every call to the injected CdnDatasource and returning
 * its Flow unchanged. Nothing here maps, caches, retries or catches errors, so whatever the
 * datasource emits or throws reaches the caller as is. The lookups that take an id and a version
 * pass both through in the same order.
 */
package jp.miveza.hamiand1.tver.data.repository

import javax.inject.Inject

import jp.miveza.hamiand1.tver.data.repository.source.CdnDatasource
import jp.miveza.hamiand1.tver.domain.repository.CdnRepository
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialMainContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnStartConfigUrlEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryResponseEntry
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity

import kotlinx.coroutines.flow.Flow

/**
 * The datasource is the only dependency and the only state this class holds.
 */
class CdnRepositoryImpl @Inject constructor(
    private val cdnDatasource: CdnDatasource,
): CdnRepository {

    override fun getStartConfigUrlData(): Flow<CdnStartConfigUrlEntity> {
        return cdnDatasource.getStartConfigUrlData()
    }

    override fun getTutorialRecommendData(): Flow<CdnTutorialRecommendDataEntity> {
        return cdnDatasource.getTutorialRecommendData()
    }

    /**
     * seriesID and version are forwarded unchanged; this method does not collect the Flow, so no
     * work starts until the caller collects it.
     */
    override fun getSeriesContentData(
        seriesID: String,
        version: Int,
    ): Flow<CdnSeriesContentDataEntity> {
        return cdnDatasource.getSeriesContentData(seriesID, version)
    }

    override fun getSpecialMainContentData(
        specialMainID: String,
        version: Int,
    ): Flow<CdnSpecialMainContentDataEntity> {
        return cdnDatasource.getSpecialMainContentData(specialMainID, version)
    }

    override fun getSpecialContentData(
        specialID: String,
        version: Int,
    ): Flow<CdnSpecialContentDataEntity> {
        return cdnDatasource.getSpecialContentData(specialID, version)
    }

    /**
     * This is the one content lookup keyed by version alone, with no id.
     */
    override fun getSuggestDictionaryData(version: Int): Flow<CdnSuggestDictionaryResponseEntry> {
        return cdnDatasource.getSuggestDictionaryData(version)
    }
}
