package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import jp.renmeto.appsdk.data.TVerAppSearchOptions
import kotlin.jvm.JvmStatic

// API entry points that run a TVerAppWebAPIClient call on the executor and pass the result to a callback,
// or the error when the call fails.
object TVerApp {

    // MyList

    /**
     * マイリスト:お気に入り番組登録済み一覧
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callMyListFavoriteDetail(lastViewedTime: Int, callback: (response: TVerAppResponse) -> Unit) {
        // The client call runs inside the executor task, so this method returns at once and the
        // result reaches the caller only through the callback, on whatever thread executor_ runs
        // the task.
        executor_.execute { try { handleAPIResponse("callMyListFavoriteDetail", TVerAppWebAPIClient.callMyListFavoriteDetail(lastViewedTime), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    /**
     * This overload takes TVerAppCallback for callers that cannot pass a Kotlin function type; its
     * body must stay identical to the lambda overload above.
     */
    @JvmStatic fun callMyListFavoriteDetail(lastViewedTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // The first argument to handleAPIResponse is the name of this entry point, kept equal to
        // the method name as in every other method here.
        executor_.execute { try { handleAPIResponse("callMyListFavoriteDetail", TVerAppWebAPIClient.callMyListFavoriteDetail(lastViewedTime), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    // Special

    /**
     * 特集フル: 特別番組一覧
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callSpecialLiveTimeline(callback: (response: TVerAppResponse) -> Unit) {
        // The parameterless endpoints build nothing on the calling thread, so all of their work,
        // including any failure, shows up later through the callback.
        executor_.execute { try { handleAPIResponse("callSpecialLiveTimeline", TVerAppWebAPIClient.callSpecialLiveTimeline(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callSpecialLiveTimeline(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callSpecialLiveTimeline", TVerAppWebAPIClient.callSpecialLiveTimeline(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * プロキシ経由: 特別番組一覧
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callSpecialLiveTimelineProxy(callback: (response: TVerAppResponse) -> Unit) {
        // The Proxy variants differ from their plain counterparts only in which client method
        // runs; the handling and error routing are the same.
        executor_.execute { try { handleAPIResponse("callSpecialLiveTimelineProxy", TVerAppWebAPIClient.callSpecialLiveTimelineProxy(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callSpecialLiveTimelineProxy(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callSpecialLiveTimelineProxy", TVerAppWebAPIClient.callSpecialLiveTimelineProxy(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    // HomeScreen

    /**
     * トップ画面用リスト
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callHomeScreenChannel(callback: (response: TVerAppResponse) -> Unit) {
        executor_.execute { try { handleAPIResponse("callHomeScreenChannel", TVerAppWebAPIClient.callHomeScreenChannel(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callHomeScreenChannel(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callHomeScreenChannel", TVerAppWebAPIClient.callHomeScreenChannel(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * プロキシ経由:トップ画面用リスト
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callHomeScreenChannelProxy(callback: (response: TVerAppResponse) -> Unit) {
        executor_.execute { try { handleAPIResponse("callHomeScreenChannelProxy", TVerAppWebAPIClient.callHomeScreenChannelProxy(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callHomeScreenChannelProxy(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callHomeScreenChannelProxy", TVerAppWebAPIClient.callHomeScreenChannelProxy(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * 新着・更新順一覧
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callNewer(callback: (response: TVerAppResponse) -> Unit) {
        executor_.execute { try { handleAPIResponse("callNewer", TVerAppWebAPIClient.callNewer(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callNewer(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callNewer", TVerAppWebAPIClient.callNewer(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * 新着詳細
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callNewerDetail(tagID: String, callback: (response: TVerAppResponse) -> Unit) {
        // tagID is passed to the client unchanged; an empty or malformed value is not rejected
        // here and only surfaces as a response or an error later.
        executor_.execute { try { handleAPIResponse("callNewerDetail", TVerAppWebAPIClient.callNewerDetail(tagID), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callNewerDetail(tagID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callNewerDetail", TVerAppWebAPIClient.callNewerDetail(tagID), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * 終了間近一覧
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callEnder(callback: (response: TVerAppResponse) -> Unit) {
        executor_.execute { try { handleAPIResponse("callEnder", TVerAppWebAPIClient.callEnder(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callEnder(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callEnder", TVerAppWebAPIClient.callEnder(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * 終了間近詳細
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callEnderDetail(tagID: String, callback: (response: TVerAppResponse) -> Unit) {
        executor_.execute { try { handleAPIResponse("callEnderDetail", TVerAppWebAPIClient.callEnderDetail(tagID), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callEnderDetail(tagID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callEnderDetail", TVerAppWebAPIClient.callEnderDetail(tagID), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    // Ranking

    /**
     * エピソードランキング一覧取得
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callEpisodeRanking(callback: (response: TVerAppResponse) -> Unit) {
        executor_.execute { try { handleAPIResponse("callEpisodeRanking", TVerAppWebAPIClient.callEpisodeRanking(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callEpisodeRanking(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callEpisodeRanking", TVerAppWebAPIClient.callEpisodeRanking(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * プロキシ経由:エピソードランキング一覧
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callEpisodeRankingProxy(callback: (response: TVerAppResponse) -> Unit) {
        executor_.execute { try { handleAPIResponse("callEpisodeRankingProxy", TVerAppWebAPIClient.callEpisodeRankingProxy(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callEpisodeRankingProxy(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callEpisodeRankingProxy", TVerAppWebAPIClient.callEpisodeRankingProxy(), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * エピソードランキング詳細
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callEpisodeRankingDetail(rankingID: String, callback: (response: TVerAppResponse) -> Unit) {
        // rankingID is passed through unchecked, like tagID.
        executor_.execute { try { handleAPIResponse("callEpisodeRankingDetail", TVerAppWebAPIClient.callEpisodeRankingDetail(rankingID), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callEpisodeRankingDetail(rankingID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callEpisodeRankingDetail", TVerAppWebAPIClient.callEpisodeRankingDetail(rankingID), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    // Search

    /**
     * キーワード検索
     * @param keyword : キーワード
     * @param options : 検索オプション
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callKeywordSearch(keyword: String, options: TVerAppSearchOptions, callback: (response: TVerAppResponse) -> Unit) {
        // keyword and options are captured by the task and read only when it runs, so the request
        // uses the state options has at that time, not at the call.
        executor_.execute { try { handleAPIResponse("callKeywordSearch", TVerAppWebAPIClient.callKeywordSearch(keyword, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callKeywordSearch(keyword: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callKeywordSearch", TVerAppWebAPIClient.callKeywordSearch(keyword, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * キーワード検索 - V2版
     * @param keyword : キーワード
     * @param options : 検索オプション
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callKeywordSearchV2(keyword: String, options: TVerAppSearchOptions, callback: (response: TVerAppResponse) -> Unit) {
        // The V2 search takes the same arguments as callKeywordSearch and differs only in the
        // client method it calls.
        executor_.execute { try { handleAPIResponse("callKeywordSearchV2", TVerAppWebAPIClient.callKeywordSearchV2(keyword, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callKeywordSearchV2(keyword: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callKeywordSearchV2", TVerAppWebAPIClient.callKeywordSearchV2(keyword, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * タグ検索
     * @param tagID : タグID
     * @param options : 検索オプション
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callTagSearch(tagID: String, options: TVerAppSearchOptions, callback: (response: TVerAppResponse) -> Unit) {
        // Calling this twice queues two independent tasks; nothing here deduplicates requests or
        // orders their callbacks.
        executor_.execute { try { handleAPIResponse("callTagSearch", TVerAppWebAPIClient.callTagSearch(tagID, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callTagSearch(tagID: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callTagSearch", TVerAppWebAPIClient.callTagSearch(tagID, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }

    /**
     * タグ検索 - シリーズ単位
     * @param tagID : タグID
     * @param options : 検索オプション
     * @param callback : 結果を受け取る
     */
    @JvmStatic fun callTagSearchBySeries(tagID: String, options: TVerAppSearchOptions, callback: (response: TVerAppResponse) -> Unit) {
        executor_.execute { try { handleAPIResponse("callTagSearchBySeries", TVerAppWebAPIClient.callTagSearchBySeries(tagID, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
    @JvmStatic fun callTagSearchBySeries(tagID: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute { try { handleAPIResponse("callTagSearchBySeries", TVerAppWebAPIClient.callTagSearchBySeries(tagID, options), callback) } catch (error: Exception) { handleError(error, callback) } }
    }
}
