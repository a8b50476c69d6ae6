/*
 * Turns each CDN fetch into a cold Flow: a method asks a TVerApp helper for the full URL of its
 * resource, passes that URL to CdnServiceApi, and emits the single entity that call returns. No
 * request is made until the flow is collected, and each new collection repeats the request.
 * Nothing here catches errors, so a failing API call reaches the collector as an exception.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.miveza.hamiand1.tver.data.datasource.remote.api.CdnServiceApi
import jp.miveza.hamiand1.tver.data.repository.source.CdnDatasource
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialMainContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnStartConfigUrlEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryResponseEntry
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import jp.renmeto.appsdk.TVerApp
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CdnDatasourceImpl @Inject constructor(
    private val cdnServiceApi: CdnServiceApi
) : CdnDatasource {

    /**
     * Only the start config URL is built from a device type; the other URL helpers here take no
     * such argument.
     */
    private val deviceType = "android"

    override fun getStartConfigUrlData(): Flow<CdnStartConfigUrlEntity> = flow {
        cdnServiceApi.getStartConfigUrlData(
            TVerApp.getStartConfigURL(deviceType)
        ).also {
            emit(it)
        }
    }

    override fun getTutorialRecommendData(): Flow<CdnTutorialRecommendDataEntity> = flow {
        cdnServiceApi.getTutorialRecommendData(
            TVerApp.getTutorialRecommendURL()
        ).also {
            emit(it)
        }
    }

    /**
     * The ID and version both go into the URL, so two versions of one series are fetched from
     * different URLs.
     */
    override fun getSeriesContentData(
        seriesID: String,
        version: Int
    ): Flow<CdnSeriesContentDataEntity> = flow {
        cdnServiceApi.getSeriesContentData(
            TVerApp.getSeriesContentDataURL(seriesID = seriesID, version = version)
        ).also {
            emit(it)
        }
    }

    override fun getSpecialMainContentData(
        specialMainID: String,
        version: Int
    ): Flow<CdnSpecialMainContentDataEntity> = flow {
        cdnServiceApi.getSpecialMainContentData(
            TVerApp.getSpecialMainContentDataURL(specialMainID = specialMainID, version = version)
        ).also {
            emit(it)
        }
    }

    /**
     * Same shape as the special main fetch, keyed by special ID and version.
     */
    override fun getSpecialContentData(
        specialID: String,
        version: Int
    ): Flow<CdnSpecialContentDataEntity> = flow {
        cdnServiceApi.getSpecialContentData(
            TVerApp.getSpecialContentDataURL(specialID = specialID, version = version)
        ).also {
            emit(it)
        }
    }

    /**
     * The suggest dictionary is keyed by version alone, with no ID in its URL.
     */
    override fun getSuggestDictionaryData(version: Int): Flow<CdnSuggestDictionaryResponseEntry> = flow {
        cdnServiceApi.getSuggestDictionaryData(
            TVerApp.getSuggestDictionaryURL(version = version)
        ).also {
            emit(it)
        }
    }
}
