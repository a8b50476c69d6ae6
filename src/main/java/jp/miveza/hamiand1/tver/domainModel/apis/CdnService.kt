/*
 * Declares the Retrofit endpoints for CDN content, one GET per content type, each taking the
 * complete request URL as its argument rather than a path relative to the base URL. Retrofit
 * generates the implementation in CdnModule, where Moshi turns each response body into the
 * declared entity type.
 */
package jp.miveza.hamiand1.tver.domainModel.apis

import io.reactivex.Single
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialMainContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnStartConfigUrlEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryResponseEntry
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTalentContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * CDNサーバーで使うAPIを定義
 */
interface CdnService {
    /**
     * The Single emits the parsed entity on a successful response and otherwise signals an error,
     * an HttpException for non-2xx status codes, from which CdnServiceError reads the status.
     */
    @GET
    fun getStartConfigUrlData(@Url startConfigDataUrl: String): Single<CdnStartConfigUrlEntity>

    @GET
    fun getTutorialRecommendData(@Url tutorialRecommendDataUrl: String): Single<CdnTutorialRecommendDataEntity>

    @GET
    fun getEpisodeContentData(@Url episodeContentDataUrl: String): Single<CdnEpisodeContentDataEntity>

    @GET
    fun getLiveEpisodeContentData(@Url liveEpisodeContentDataUrl: String): Single<CdnLiveEpisodeContentDataEntity>

    @GET
    fun getSeriesContentData(@Url seriesContentDataUrl: String): Single<CdnSeriesContentDataEntity>

    @GET
    fun getSpecialMainContentData(@Url specialMainContentDataUrl: String): Single<CdnSpecialMainContentDataEntity>

    @GET
    fun getSpecialContentData(@Url specialContentDataUrl: String): Single<CdnSpecialContentDataEntity>

    @GET
    fun getSuggestDictionaryData(@Url suggestDictionaryUrl: String): Single<CdnSuggestDictionaryResponseEntry>

    @GET
    fun getTalentContentData(@Url talentContentDataUrl: String): Single<CdnTalentContentDataEntity>
}
