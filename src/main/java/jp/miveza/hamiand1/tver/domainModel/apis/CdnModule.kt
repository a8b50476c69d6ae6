/*
 * Builds one Retrofit client for fetching content JSON from full CDN URLs and exposes it as a
 * process-wide singleton. initialize must run before getInstance, after which each getter forwards
 * a URL to the shared CdnService and returns its Single unchanged. Requests go through an OkHttp
 * client with a disk cache and ten-second timeouts, and Moshi parses each response into the
 * matching entity type.
 */
package jp.miveza.hamiand1.tver.domainModel.apis

import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialMainContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnStartConfigUrlEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryResponseEntry
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTalentContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

internal class CdnModule {
    private var mCdnService: CdnService

    init {
        // The HTTP cache lives in an "http_cache" folder under the application's cache directory
        // and is capped at 50 * 1024 * 1024 = 52,428,800 bytes; reading cacheDir needs
        // TVerApplication.getInstance() to return the application already.
        val okhttpclientBuilder = OkHttpClient.Builder()
            .cache(Cache(File(TVerApplication.getInstance().cacheDir, "http_cache"), 50L * 1024L * 1024L))
        // Connect, read and write each get their own ten-second limit, so a slow response can
        // still fail on read after a quick connect.
        okhttpclientBuilder.connectTimeout(10L, TimeUnit.SECONDS)
        okhttpclientBuilder.readTimeout(10L, TimeUnit.SECONDS)
        okhttpclientBuilder.writeTimeout(10L, TimeUnit.SECONDS)

        //#region レトロフィット
        val okHttpClient = okhttpclientBuilder.build()
        // Every service method supplies its URL through @Url, which Retrofit resolves against this
        // base URL, so an absolute URL passed by a caller replaces it.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https:_")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
        // The RxJava2 adapter makes each call return a Single that performs the request when it is
        // subscribed.
        mCdnService = retrofit.create(CdnService::class.java)
        //#endregion

    }

    companion object {
        private const val CONNECTION_TIMEOUT_SEC = 10
        private const val DEFAULT_TIMEOUT_SEC = 10

        /**
         * Singleton instance
         */
        private lateinit var mInstance: CdnModule

        /**
         * インスタンスの生成
         */
        fun initialize() {
            // Each call builds a new client and replaces the previous instance; getInstance before
            // the first call throws UninitializedPropertyAccessException because mInstance is
            // lateinit.
            mInstance = CdnModule()
        }

        /**
         * インスタンスの取得
         */
        fun getInstance(): CdnModule = mInstance
    }


    /**
     * Wraps mCdnService in a fresh ApiConfig on every access, so each call still reaches the same
     * service instance.
     */
    private val apiService: CdnService
        get() = ApiConfig(mCdnService).apiService

    /**
     * スタートコンフィグURLデータを取得
     */
    fun getStartConfigUrl(startConfigDataUrl: String): Single<CdnStartConfigUrlEntity> {
        // Each getter only passes its URL through; network and parsing errors surface in the
        // returned Single.
        return apiService.getStartConfigUrlData(startConfigDataUrl)
    }

    /**
     * タレントコンテンツデータを取得
     */
    fun getTalentContentData(talentContentDataUrl: String): Single<CdnTalentContentDataEntity> {
        return apiService.getTalentContentData(talentContentDataUrl)
    }

    /**
     * 番組チュートリ最適化オススメ番組データを取得
     */
    fun getTutorialRecommendData(tutorialRecommendDataUrl: String): Single<CdnTutorialRecommendDataEntity> {
        return apiService.getTutorialRecommendData(tutorialRecommendDataUrl)
    }

    /**
     * エピソードコンテンツデータを取得
     */
    fun getEpisodeContentData(episodeContentDataUrl: String): Single<CdnEpisodeContentDataEntity> {
        return apiService.getEpisodeContentData(episodeContentDataUrl)
    }

    /**
     * ライブエピソードコンテンツデータを取得
     */
    fun getLiveEpisodeContentData(liveEpisodeContentDataUrl: String): Single<CdnLiveEpisodeContentDataEntity> {
        return apiService.getLiveEpisodeContentData(liveEpisodeContentDataUrl)
    }

    /**
     * シリーズコンテンツデータを取得
     */
    fun getSeriesContentData(seriesContentDataUrl: String): Single<CdnSeriesContentDataEntity> {
        return apiService.getSeriesContentData(seriesContentDataUrl)
    }

    /**
     * スペシャルメインコンテンツデータを取得
     */
    fun getSpecialMainContentData(specialMainContentDataUrl: String): Single<CdnSpecialMainContentDataEntity> {
        return apiService.getSpecialMainContentData(specialMainContentDataUrl)
    }

    /**
     * スペシャルコンテンツデータを取得
     */
    fun getSpecialContentData(specialContentDataUrl: String): Single<CdnSpecialContentDataEntity> {
        return apiService.getSpecialContentData(specialContentDataUrl)
    }

    /**
     * サジェスト辞書データを取得
     */
    fun getSuggestDictionaryData(suggestDictionaryUrl: String): Single<CdnSuggestDictionaryResponseEntry> {
        return apiService.getSuggestDictionaryData(suggestDictionaryUrl)
    }
}
