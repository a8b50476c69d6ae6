package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.callback.TVerAppErrorListener
import jp.renmeto.appsdk.core.TVerAppErrorCode
import jp.renmeto.appsdk.core.TVerAppURLGenerate
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.TVerAppWebAPIResponse
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import jp.renmeto.appsdk.data.TVerAppHTTPError
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import jp.renmeto.appsdk.data.TVerAppVideoObject
import jp.renmeto.appsdk.logger.TVerAppSDKLogger
import kotlin.jvm.JvmStatic

object TVerApp {

    /**
     * デバッグモード設定処理
     *
     * @param enable デバッグモード設定値、true:有効、false:無効
     */
    @JvmStatic
    fun debug(enable: Boolean) {
        // The flag is stored by TVerAppWebAPIClient, not by this object.
        TVerAppWebAPIClient.setDebug(enable)
    }

    /**
     * One listener is shared by every request. The last setOnErrorListener call wins, and null
     * means session errors reach only the per-call callbacks.
     */
    private var errorListener: TVerAppErrorListener? = null

    /**
     * エラー処理コールバック設定処理
     *
     * @param errorListener エラー処理コールバック
     */
    @JvmStatic
    fun setOnErrorListener(errorListener: TVerAppErrorListener?) {
        this.errorListener = errorListener
    }

    /**
     * タレント情報取得処理(コールバック)
     *
     * @param talentId タレントID
     * @param callback コールバック
     */
    @JvmStatic
    fun getTalent(
        talentId: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // This name becomes calledMethod in TVerAppHTTPError, so it should stay equal to the
        // public method name.
        val apiName = "getTalent"
        // The request is handed to executor_. Results reach the caller only through the handler
        // posts in handleAPIResponse and handleError, never directly from this block.
        executor_.execute {
            // Any exception from the client call or from handleAPIResponse itself is turned into a
            // failure callback. Exceptions thrown later inside the posted callback block are
            // outside this try.
            try {
                val apiResponse = TVerAppWebAPIClient.getTalent(talentId)
                handleAPIResponse(apiName, apiResponse, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * タレント情報取得処理(コールバック)
     *
     * @param talentId タレントID
     * @param callback コールバック
     */
    @JvmStatic
    fun getTalent(
        talentId: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        val apiName = "getTalent"
        executor_.execute {
            try {
                val apiResponse = TVerAppWebAPIClient.getTalent(talentId)
                handleAPIResponse(apiName, apiResponse, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }


    /**
     * VOD再生用データ生成処理
     *
     * @param videoObject 動画情報オブジェクト
     * @return VOD再生用データ
     */
    @JvmStatic
    fun getVodPlayData(videoObject: String): String {
        return "{" +
                "\"video\":{\"accountID\":\"123456\",\"videoID\":\"v45678\"}," +
                "\"resume\":{\"duration\":123456,\"isRestart\":false}," +
                "\"user\":{\"zip\":\"340\",\"gender\":1}" +
                "}"
    }

    /**
     * 生放送再生用データ生成処理
     *
     * @param videoObject 動画情報オブジェクト
     * @return 生放送再生用データ
     */
    @JvmStatic
    fun getSimulPlayData(videoObject: TVerAppVideoObject): TVerAppLivePlayer {
        // The arguments are positional, so the order mediaID, apiKey, projectID must match the
        // TVerAppLivePlayer constructor.
        return TVerAppLivePlayer(
            videoObject.mediaID,
            videoObject.apiKey,
            videoObject.projectID
        )
    }

    // region 内部クラス
    /**
     * ImageFlux用設定クラス
     */
    data class ImageFluxSetting(
        val width: Int,
        val dpr: Int = 2,
        val format: String = "webp"
    ) {
        /**
         * Presets differ only by width and keep dpr 2 and webp. As a data class,
         * ImageFluxSetting(400) equals MEDIUM.
         */
        companion object {
            /**
             * Preset widths 200, 400, 600 and 800 match the ThumbnailSize widths, so a size can be
             * paired with the preset of the same width.
             */
            val SMALL = ImageFluxSetting(200)
            val MEDIUM = ImageFluxSetting(400)
            val LARGE = ImageFluxSetting(600)
            val XLARGE = ImageFluxSetting(800)
        }
    }

    /**
     * プラットフォーム種別
     */
    enum class PlatformType(val value: String) {
        /**
         * value is the lowercase string form, and it differs from the enum name, e.g. ANDROID_TV
         * is "androidtv".
         */
        ANDROID("android"),
        ANDROID_TV("androidtv"),
        FIRE_TV("firetv")
    }

    // endregion

    // region Webapi URL生成メソッド
    /**
     * シリーズコンテンツURL生成処理
     *
     * @param seriesID シリーズID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSeriesContentDataURL(
        seriesID: String,
        version: Int
    ): String {
        // The URL builders in this object pass their arguments straight to TVerAppURLGenerate and
        // check no ID or version here.
        return TVerAppURLGenerate.getSeriesContentDataURL(seriesID, version)
    }

    /**
     * シーズンコンテンツURL生成処理
     *
     * @param seasonID シーズンID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSeasonContentDataURL(
        seasonID: String,
        version: Int
    ): String {
        return TVerAppURLGenerate.getSeasonContentDataURL(seasonID, version)
    }

    /**
     * エピソードコンテンツURL生成処理
     *
     * @param episodeID エピソードID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getEpisodeContentDataURL(
        episodeID: String,
        version: Int
    ): String {
        return TVerAppURLGenerate.getEpisodeContentDataURL(episodeID, version)
    }

    /**
     * スペシャルコンテンツURL生成処理
     *
     * @param specialID スペシャルID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSpecialContentDataURL(
        specialID: String,
        version: Int
    ): String {
        return TVerAppURLGenerate.getSpecialContentDataURL(specialID, version)
    }

    /**
     * スペシャルメインコンテンツURL生成処理
     *
     * @param specialMainID スペシャルメインID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSpecialMainContentDataURL(
        specialMainID: String,
        version: Int
    ): String {
        return TVerAppURLGenerate.getSpecialMainContentDataURL(specialMainID, version)
    }

    /**
     * ライブエピソードコンテンツURL生成処理
     *
     * @param liveEpisodeID ライブエピソードID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getLiveEpisodeContentDataURL(
        liveEpisodeID: String,
        version: Int
    ): String {
        return TVerAppURLGenerate.getLiveEpisodeContentDataURL(liveEpisodeID, version)
    }

    // endregion
    // region サムネイルURL生成メソッド
    /**
     * Webapiサムネイル情報のサイズ
     */
    enum class ThumbnailSize(val width: Int, val path: String) {
        /**
         * Each size pairs a pixel width with the path segment passed to TVerAppURLGenerate, e.g.
         * MEDIUM is 400 and "medium".
         */
        SMALL(200, "small"),
        MEDIUM(400, "medium"),
        LARGE(600, "large"),
        XLARGE(800, "xlarge")
    }

    /**
     * シリーズ用サムネイルURL生成処理
     *
     * @param seriesID シリーズID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSeriesThumbnailURL(
        seriesID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        return TVerAppURLGenerate.getSeriesThumbnailURL(seriesID, version, size)
    }

    /**
     * 縦シリーズ用サムネイルURL生成処理
     *
     * @param seriesID シリーズID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSeriesVThumbnailURL(
        seriesID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        return TVerAppURLGenerate.getSeriesVThumbnailURL(seriesID, version, size)
    }

    /**
     * エピソード用サムネイルURL生成処理
     *
     * @param episodeID エピソードID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getEpisodeThumbnailURL(
        episodeID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        return TVerAppURLGenerate.getEpisodeThumbnailURL(episodeID, version, size)
    }

    /**
     * 縦エピソード用サムネイルURL生成処理
     *
     * @param episodeID エピソードID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getEpisodeVThumbnailURL(
        episodeID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        return TVerAppURLGenerate.getEpisodeVThumbnailURL(episodeID, version, size)
    }

    /**
     * タレント用サムネイルURL生成処理
     *
     * @param talentID タレントID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getTalentThumbnailURL(
        talentID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        return TVerAppURLGenerate.getTalentThumbnailURL(talentID, version, size)
    }

    /**
     * スペシャル用サムネイルURL生成処理
     *
     * @param specialID スペシャルID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSpecialThumbnailURL(
        specialID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        return TVerAppURLGenerate.getSpecialThumbnailURL(specialID, version, size)
    }

    /**
     * スペシャルメイン用サムネイルURL生成処理
     *
     * @param specialID スペシャルID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSpecialMainThumbnailURL(
        specialID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        return TVerAppURLGenerate.getSpecialMainThumbnailURL(specialID, version, size)
    }

    /**
     * ライブエピソード用サムネイルURL生成処理
     *
     * @param liveEpisodeID ライブエピソードID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getLiveEpisodeThumbnailURL(
        liveEpisodeID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        return TVerAppURLGenerate.getLiveEpisodeThumbnailURL(liveEpisodeID, version, size)
    }

    /**
     * Topics用サムネイルURL生成処理
     *
     * @param topicsID TopicsID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getTopicsThumbnailURL(
        topicsID: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        return TVerAppURLGenerate.getTopicsThumbnailURL(topicsID, version, size)
    }

    /**
     * エピソードデフォルトサムネイルURL生成処理
     *
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getEpisodeDefaultThumbnailURL(size: ThumbnailSize): String {
        return TVerAppURLGenerate.getEpisodeDefaultThumbnailURL(size)
    }

    /**
     * タレントデフォルトサムネイルURL生成処理
     *
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getTalentDefaultThumbnailURL(size: ThumbnailSize): String {
        return TVerAppURLGenerate.getTalentDefaultThumbnailURL(size)
    }

    /**
     * オリンピックライブエピソード用サムネイルURL生成処理
     *
     * @param year 年
     * @param type タイプ（summer, winter等）
     * @param id ID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getOlympicLiveEpisodeThumbnailURL(
        year: String,
        type: String,
        id: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        return TVerAppURLGenerate.getOlympicLiveEpisodeThumbnailURL(year, type, id, version, size)
    }

    /**
     * オリンピックエピソード用サムネイルURL生成処理
     *
     * @param year 年
     * @param type タイプ（summer, winter等）
     * @param id ID
     * @param version バージョン
     * @param size サムネイルサイズ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getOlympicEpisodeThumbnailURL(
        year: String,
        type: String,
        id: String,
        version: Int,
        size: ThumbnailSize
    ): String {
        return TVerAppURLGenerate.getOlympicEpisodeThumbnailURL(year, type, id, version, size)
    }

    // endregion
    // region 機能別URL生成メソッド
    /**
     * チュートリアルおすすめJSONファイルURL生成処理
     *
     * @return 生成されたURL
     */
    @JvmStatic
    fun getTutorialRecommendURL(): String {
        return TVerAppURLGenerate.getTutorialRecommendURL()
    }

    /**
     * 検索候補用辞書URL生成処理
     *
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getSuggestDictionaryURL(version: Int): String {
        return TVerAppURLGenerate.getSuggestDictionaryURL(version)
    }

    /**
     * チャンネルアイコン画像URL生成処理
     *
     * @param channelID チャンネルID
     * @param version バージョン
     * @return 生成されたURL
     */
    @JvmStatic
    fun getChannelIconURL(
        channelID: String,
        version: Int
    ): String {
        // The overload without darkMode; the one below also takes the darkMode flag.
        return TVerAppURLGenerate.getChannelIconURL(channelID, version)
    }

    /**
     * チャンネルアイコン画像URL生成処理
     *
     * @param channelID チャンネルID
     * @param version バージョン
     * @param darkMode ダークモード有効フラグ
     * @return 生成されたURL
     */
    @JvmStatic
    fun getChannelIconURL(
        channelID: String,
        version: Int,
        darkMode: Boolean
    ): String {
        return TVerAppURLGenerate.getChannelIconURL(channelID, version, darkMode)
    }

    /**
     * 見逃しなびキャンペーン画像URL生成処理
     *
     * @param broadcasterID 放送局ID
     * @return 生成されたURL
     */
    @JvmStatic
    fun getOnDemandImageURL(broadcasterID: String): String {
        return TVerAppURLGenerate.getOnDemandImageURL(broadcasterID)
    }

    /**
     * 興味のあるものタグ背景画像URL生成処理
     *
     * @param interestID 興味ID
     * @return 生成されたURL
     */
    @JvmStatic
    fun getInterestsBackgroundImageURL(
        interestID: String
    ): String {
        return TVerAppURLGenerate.getInterestsBackgroundImageURL(interestID)
    }
    // endregion

    // region ImageFlux URL生成メソッド
    /**
     * ImageFlux用画像URL生成処理
     *
     * @param path 画像パス
     * @param imageFluxSetting ImageFlux用設定
     * @return 生成されたURL
     */
    @JvmStatic
    fun getImageFluxURL(
        path: String,
        imageFluxSetting: ImageFluxSetting
    ): String {
        return TVerAppURLGenerate.getImageFluxURL(path, imageFluxSetting)
    }

    /**
     * Webapi-API Responseコールバック処理
     *
     * @param callback コールバック
     * @param apiResponse APIレスポンス
     */
    private fun handleAPIResponse(
        calledMethod: String,
        apiResponse: TVerAppWebAPIResponse,
        callback: (TVerAppResponse) -> Unit
    ) {
        // The code is logged before posting, so the log line comes before any callback runs.
        TVerAppSDKLogger.d("handleAPIResponse-TVerAppCallbackFunction response.code=" + apiResponse.code)
        val handler = getHandler_()
        handler.post {
            // Code 0 is the only success value. Any other code goes to the failure path, even when
            // result is filled. The listener check reads errorListener when the posted block runs,
            // not when the request started.
            if (apiResponse.code == 0) {
                callback(TVerAppResponse(apiResponse.result))
            } else {
                val errorCode = apiResponse.errorCode
                // Only these two error codes reach the global errorListener. It is notified before
                // this call's own callback, and the callback still gets the full error with HTTP
                // detail, so one failure can be reported twice.
                if (errorCode == 10001 || errorCode == 10111) {
                    errorListener?.onError(sessionError())
                }
                callback(TVerAppResponse(error = toTVerAppError(calledMethod, apiResponse)))
            }
        }
    }

    /**
     * Webapi-API Responseコールバック処理
     *
     * @param callback コールバック
     * @param apiResponse APIレスポンス
     */
    private fun handleAPIResponse(
        calledMethod: String,
        apiResponse: TVerAppWebAPIResponse,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // The log text names the callback kind so the two overloads can be told apart in the log.
        TVerAppSDKLogger.d("handleAPIResponse-TVerAppCallback response.code=" + apiResponse.code)
        val handler = getHandler_()
        handler.post {
            if (apiResponse.code == 0) {
                callback.onSuccess(TVerAppResponse(apiResponse.result))
            } else {
                val errorCode = apiResponse.errorCode
                // Same rule as the lambda variant: for these two codes the listener fires first,
                // then onFailure gets the detailed error, never the session error.
                if (errorCode == 10001 || errorCode == 10111) {
                    errorListener?.onError(sessionError())
                }
                callback.onFailure(toTVerAppError(calledMethod, apiResponse))
            }
        }
    }

    /**
     * A new error object is built on each session failure, so listeners never share an instance.
     */
    private fun sessionError(): TVerAppError {
        return TVerAppError(
            TVerAppErrorCode.SessionError.code,
            TVerAppErrorCode.SessionError.message,
            true
        )
    }

    /**
     * TVerAppHTTPError takes response before request. Swapping them here would still compile if
     * the types allow it, so keep this order.
     */
    private fun httpError(calledMethod: String, apiResponse: TVerAppWebAPIResponse): TVerAppHTTPError {
        val request = apiResponse.request
        val response = apiResponse.response
        return TVerAppHTTPError(calledMethod, response, request)
    }

    /**
     * When errorCode is null the plain code is used instead, e.g. errorCode null and code 404
     * gives error code 404. The third argument is false here and true only in sessionError.
     */
    private fun toTVerAppError(calledMethod: String, apiResponse: TVerAppWebAPIResponse): TVerAppError =
        TVerAppError(
            apiResponse.errorCode ?: apiResponse.code,
            apiResponse.message,
            false,
            httpError(calledMethod, apiResponse)
        )

    /**
     * 例外処理コールバック処理
     *
     * @param e 例外
     * @param callback コールバック
     */
    private fun handleError(
        e: Exception,
        callback: (TVerAppResponse) -> Unit
    ) {
        val handler = getHandler_()
        // The error is built inside the posted block, so the callback always runs on the handler,
        // as on the success path.
        handler.post {
            // Exceptions become code -1. A null exception message becomes an empty string, and no
            // HTTP error is attached, unlike toTVerAppError.
            val error = TVerAppError(-1, e.message ?: "", false)
            callback(TVerAppResponse(null, error))
        }
    }

    /**
     * 例外処理コールバック処理
     *
     * @param e 例外
     * @param callback コールバック
     */
    private fun handleError(
        e: Exception,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        val handler = getHandler_()
        handler.post {
            // Same mapping as the lambda variant. Only onFailure is ever called from here.
            val error = TVerAppError(-1, e.message ?: "", false)
            callback.onFailure(error)
        }
    }
    // endregion
}
