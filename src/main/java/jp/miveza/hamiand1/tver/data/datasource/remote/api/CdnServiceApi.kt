/*
 * Retrofit interface for CDN-hosted JSON documents whose addresses the caller chooses. Each method
 * sends a GET to the given @Url and decodes the body into its entity type. Because they are
 * suspend functions returning the body type, they return the decoded body directly, so an HTTP
 * error status surfaces as a thrown exception rather than a value.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote.api

import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialMainContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnStartConfigUrlEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryResponseEntry
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity

import retrofit2.http.GET
import retrofit2.http.Url

interface CdnServiceApi {
    @GET
    suspend fun getStartConfigUrlData(
        @Url startConfigDataUrl: String,
    ): CdnStartConfigUrlEntity

    @GET
    suspend fun getTutorialRecommendData(
        @Url tutorialRecommendDataUrl: String
    ): CdnTutorialRecommendDataEntity

    @GET
    suspend fun getSpecialMainContentData(
        @Url specialMainContentDataUrl: String
    ): CdnSpecialMainContentDataEntity

    @GET
    suspend fun getSpecialContentData(
        @Url specialContentDataUrl: String
    ): CdnSpecialContentDataEntity

    @GET
    suspend fun getSeriesContentData(
        @Url seriesContentDataUrl: String
    ): CdnSeriesContentDataEntity

    @GET
    suspend fun getSuggestDictionaryData(
        @Url suggestDictionaryUrl: String
    ): CdnSuggestDictionaryResponseEntry
}
