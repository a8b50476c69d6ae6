/*
 * Builds and sends blocking HTTP requests to the service's web APIs and returns each reply as a
 * TVerAppWebAPIResponse. Each endpoint method only fixes a path and a parameter map and passes
 * them to one of two request paths. apiGet and apiPost build form-style requests through
 * createHttpRequest. apiGetGen3, apiPostGen3 and apiPutGen3 build JSON-style requests through
 * createHttpRequestGen3. Both paths first wait in waitForInitialized, for up to about ten seconds,
 * until the endpoint and platform fields of this singleton are set. They then run the call on the
 * calling thread and parse the response. Credentials come from the memberSid, platformUid and
 * platformToken fields, with Preferences as the fallback when a field is null.
 */
package jp.renmeto.appsdk.core

import android.content.Context
import android.util.Log
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import jp.renmeto.appsdk.data.TVerAppSearchOptions
import jp.renmeto.appsdk.lib.JsonUtil
import jp.renmeto.appsdk.lib.Preferences
import jp.renmeto.appsdk.lib.QS
import jp.renmeto.appsdk.lib.Util.filterNullValue
import jp.renmeto.appsdk.logger.TVerAppSDKLogger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Because this is a Kotlin object, every caller in the process shares the same endpoint,
 * credential and flag fields. Changing one of them changes how every later request is routed and
 * authenticated.
 */
internal object TVerAppWebAPIClient {
    /**
     * Used only as the Log tag in debugLog.
     */
    private val TAG = TVerAppWebAPIClient::class.simpleName
    /**
     * createHttpRequest inserts this segment between the chosen endpoint and the path, and only
     * for user-attribute requests. For example, callSearch while logged in becomes
     * memberAPIEndpoint + /service + /api/v1/callSearch.
     */
    private const val PROXY_PREFIX = "/service"
    /**
     * The *Proxy methods prepend this to their paths and send them through apiGetGen3 with
     * isUserApi false. The full URL is therefore contentsAPIEndpoint + /proxy + path, with no
     * /service segment.
     */
    private const val PREFIX_PROXY = "/proxy"
    /**
     * Prepended to paths sent with isUserApi = true, so they resolve against userAPIEndpoint, e.g.
     * userAPIEndpoint + /user/api/v1/episodes.
     */
    private const val USER_API_PROXY = "/user"

    /**
     * アプリケーションコンテキスト。設定時に Preferences を生成する
     */
    var applicationContext: Context? = null
        set(value) {
            field = value
            // Each non-null assignment replaces preferences with a new Preferences built from that
            // context. Assigning null leaves the previously built preferences in place.
            if (field != null) {
                preferences = Preferences(field!!)
            }
        }
    /**
     * Both request builders read this first and fall back to a Preferences value only when it is
     * null. It is one of the seven fields isInitialized waits for.
     */
    var platformUid: String? = null
    /**
     * Fallback credential store used only by createHttpRequest. createHttpRequestGen3 ignores this
     * field and builds its own Preferences from its context argument.
     */
    var preferences: Preferences? = null
    /**
     * Only this field, not the copy in Preferences, decides loggedIn, and therefore whether
     * createHttpRequest routes a user-attribute call to the member endpoint. The Preferences copy
     * can still supply member_sid once the member endpoint has been chosen.
     */
    var memberSid: String? = null
    /**
     * When non-null, this is added as the app_ver parameter on form-style requests and as the
     * x-tver-app-version header on JSON-style requests.
     */
    var appVersion: String? = null
    /**
     * Paired with platformUid. It is sent as platform_token in form-style requests and as
     * x-platform-token in user-API requests when no member SID is known.
     */
    var platformToken: String? = null
    /**
     * Sent on every request as x-tver-platform-type through getDefaultHeaders. toString() turns an
     * unset value into the text null.
     */
    var platformType: String? = null
    /**
     * Base URL for user-attribute form requests when loggedIn is false. It is also compared with
     * the chosen endpoint to decide whether platform_uid and platform_token are added.
     */
    var platformAPIEndpoint: String? = null
    /**
     * Base URL for user-attribute form requests when loggedIn is true. When the chosen endpoint
     * equals this string and a member SID is known, member_sid is added.
     */
    var memberAPIEndpoint: String? = null
    /**
     * Base URL for form requests without user attributes. Such requests go to this endpoint + path
     * with no /service segment.
     */
    var serviceAPIEndpoint: String? = null
    /**
     * Base URL for every JSON-style request with isUserApi = false, which includes all the *Proxy
     * calls and the /contents paths.
     */
    var contentsAPIEndpoint: String? = null
    /**
     * Base URL for JSON-style requests with isUserApi = true. Only these requests carry credential
     * headers.
     */
    var userAPIEndpoint: String? = null
    /**
     * Gates only debugLog. The TVerAppSDKLogger.d calls in apiReq and apiReqGen3 run whatever this
     * value is.
     */
    var debug: Boolean = false
    /**
     * When true, both request builders add the header x-tver-platform-category with the fixed
     * value 0x0001.
     */
    var suspicionUser: Boolean = false

    /**
     * クライアント初期化通信。起動時に必ず実行する必要があります。
     * GET /api/v1/callInit
     * @return {Object} レスポンス [TVerAppWebAPIResponse]
     */
    fun callInit(): TVerAppWebAPIResponse {
        // This request has no require_data, is not a POST and does not set usePlatform, so it goes
        // to serviceAPIEndpoint + path. It carries credentials only if serviceAPIEndpoint happens
        // to equal the member or platform endpoint string.
        return apiGet("/api/v1/callInit")
    }

    /**
     * 非ログイン時のホーム画面で必要なデータを取得する時に使
     * GET /api/v1/callHome
     */
    fun callHome(): TVerAppWebAPIResponse {
        // Because require_data is present, createHttpRequest treats this as a user-attribute call.
        // It goes to the member or platform endpoint under /service, with the matching credentials
        // as query parameters.
        return apiGet("/api/v1/callHome", mapOf("require_data" to "mylist,resume,later"))
    }

    /**
     * 非ログイン時のホーム画面で必要なデータを取得する時に使
     * GET /api/v2/callHome
     */
    fun callHomeV2(): TVerAppWebAPIResponse {
        return apiGet("/api/v2/callHome", mapOf("require_data" to "mylist,resume,later"))
    }

    /**
     * ログイン時のホーム画面で必要なデータを取得する時に使
     * GET /api/v2/callHomeWithUser
     */
    fun callHomeWithUserV2(): TVerAppWebAPIResponse {
        // The WithUser path does not by itself choose the member endpoint. As with callHomeV2,
        // loggedIn decides between the member and platform endpoints.
        return apiGet("/api/v2/callHomeWithUser", mapOf("require_data" to "mylist,resume,later"))
    }

    /**
     * TVer2標準ホーム相当の情報ソースが欲しい場合に使用
     * GET /api/v2/callHome
     */
    fun callHomeV2Proxy(): TVerAppWebAPIResponse {
        // Goes through the JSON-style builder against contentsAPIEndpoint with no credential
        // headers, since isUserApi is false. With is2_9 = true, apiReqGen3 decodes the reply with
        // TVerAppWebAPIResponse.parse rather than parseGen3.
        return apiGetGen3("${PREFIX_PROXY}/api/v2/callHome", null, false, is2_9 = true)
    }

    /**
     * テレビタブで必要なデータを取得する時に使
     * GET /api/v1/callTVHome
     */
    fun callTVHome(): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callTVHome", mapOf("require_data" to "mylist,resume,later"))
    }

    /**
     * テレビタブ相当の情報ソースが欲しい場合に使用
     * GET /api/v1/callTVHome
     */
    fun callTVHomeProxy(): TVerAppWebAPIResponse {
        // The URL becomes contentsAPIEndpoint + /proxy/api/v1/callTVHome. With params null, the
        // request carries only the default headers and no query string.
        return apiGetGen3("${PREFIX_PROXY}/api/v1/callTVHome", null, false, is2_9 = true)
    }

    /**
     * テレビタブのカテゴリ別ホームで必要なデータを取得する時に使
     * GET /api/v1/callCategoryHome/{tabID}
     */
    fun callCategoryHome(tabId: String): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callCategoryHome/${tabId}",
            mapOf("require_data" to "mylist,resume,later")
        )
    }

    /**
     * テレビタブのカテゴリ別ホームで必要なデータを取得する時に使
     * GET /api/v1/callCategoryHome/{tabID}
     */
    fun callCategoryHomeProxy(tabId: String): TVerAppWebAPIResponse {
        // This proxy call sends require_data, but createHttpRequestGen3 never inspects that key.
        // It is just a query parameter here and changes neither the endpoint nor the credentials.
        return apiGetGen3(
            "${PREFIX_PROXY}/api/v1/callCategoryHome/${tabId}",
            mapOf("require_data" to "mylist,resume,later"),
            false,
            is2_9 = true
        )
    }

    /**
     * テレビタブでカテゴリに該当するコンテンツを取得
     * /api/v1/callCategoryHomeWithUser/{tabID}"
     */
    fun callCategoryHomeWithUser(tabId: String): TVerAppWebAPIResponse {
        // The tab ID is placed into the path unchanged. The require_data entry still routes the
        // request through /service on the member or platform endpoint.
        return apiGet(
            "/api/v1/callCategoryHomeWithUser/${tabId}",
            mapOf("require_data" to "mylist,resume,later")
        )
    }

    /**
     * ログイン時のホーム画面で必要なデータを取得する時に使
     * /api/v1/callHomeComponent
     */
    fun callHomeComponent(pageNum: Int): TVerAppWebAPIResponse {
        // createHttpRequest sends every GET value through toString(), so pageNum 2 becomes
        // pageNum=2. The require_data entry routes this as a user-attribute call.
        return apiGet(
            "/api/v1/callHomeComponent", mapOf(
                "pageNum" to pageNum,
                "require_data" to "later",
            )
        )
    }

    /**
     * シリーズ詳細画面で必要なデータを取得する時に使
     * GET /api/v1/callSeries/{seriesID}
     */
    fun callSeries(seriesID: String): TVerAppWebAPIResponse {
        // require_data embeds the series ID, so seriesID abc gives mylist[series][abc].
        return apiGet(
            "/api/v1/callSeries/${seriesID}",
            mapOf(
                "require_data" to "mylist[series][${seriesID}]",
            )
        )
    }

    /**
     * シリーズ詳細画面で必要なデータを取得する時に使
     * GET /api/v2/callSeries/{seriesID}
     */
    fun callSeriesV2(seriesID: String): TVerAppWebAPIResponse {
        // Same routing as callSeries, but require_data adds later, good and resume after the
        // series-specific mylist entry, separated by commas.
        return apiGet(
            "/api/v2/callSeries/${seriesID}",
            mapOf(
                "require_data" to "mylist[series][${seriesID}],later,good,resume",
            )
        )
    }

    /**
     * シリーズタレント画面で必要なデータを取得する時に使
     * GET /api/v1/callSeriesTalent/{seriesID}
     */
    fun callSeriesTalent(seriesID: String): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callSeriesTalent/${seriesID}",
            mapOf(
                "require_data" to "mylist"
            )
        )
    }

    /**
     * シリーズシーズン画面で必要なデータを取得する時に使用
     * GET /api/v1/callSeriesSeasons/{seriesID}
     */
    fun callSeriesSeasons(seriesID: String): TVerAppWebAPIResponse {
        // No require_data is sent, so unlike the neighbouring series calls this one goes to
        // serviceAPIEndpoint without /service and normally carries no credentials.
        return apiGet("/api/v1/callSeriesSeasons/${seriesID}")
    }

    /**
     * シリーズシーズン画面で必要なデータを取得する時に使用
     * GET /api/v1/callSeriesEpisodes/{seriesID}
     */
    fun callSeriesEpisodes(seriesID: String): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callSeriesEpisodes/${seriesID}", mapOf(
            "require_data" to "later,good,resume",
        ))
    }

    /**
     * シーズン詳細画面で必要なデータを取得する時に使
     * GET /api/v1/callSeasonEpisodes/{seasonID}
     */
    fun callSeasonEpisodes(seasonID: String): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callSeasonEpisodes/${seasonID}",
            mapOf(
                "require_data" to "later,resume",
            )
        )
    }

    /**
     * シーズン詳細画面（＋次へタブ）で必要なデータを取得する時に使
     * GET /api/v2/callSeasonEpisodes/{seasonID}
     */
    fun callSeasonEpisodesV2(seasonID: String, lastEpisodeID: String? = null): TVerAppWebAPIResponse {
        // Nullable entries go through filterNullValue before reaching createHttpRequest. That
        // matters because createHttpRequest would send any null left in the map as the text null
        // via toString().
        return apiGet(
            "/api/v2/callSeasonEpisodes/${seasonID}",
            filterNullValue(
                mapOf(
                    "require_data" to "later,good,resume",
                    "last_episode_id" to lastEpisodeID
                )
            )
        )
    }

    /**
     * エピソード詳細画面で必要なデータを取得する時に使
     * GET /api/v1/callEpisode/{episodeID}
     */
    fun callEpisode(episodeID: String): TVerAppWebAPIResponse {
        // The episode ID is repeated in three require_data entries, e.g. ep1 gives
        // mylist,later[ep1],good[ep1],resume[ep1].
        return apiGet(
            "/api/v1/callEpisode/${episodeID}",
            mapOf(
                "require_data" to "mylist,later[$episodeID],good[$episodeID],resume[$episodeID]",
            )
        )
    }

    /**
     * エピソードタレント画面（＋次へタブ）で必要なデータを取得する時に使
     * GET /api/v1/callEpisodeTalent/{episodeID}
     */
    fun callEpisodeTalent(episodeID: String): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callEpisodeTalent/${episodeID}",
            mapOf(
                "require_data" to "mylist"
            )
        )
    }

    /**
     * エピソードのジャンル情報を取得する時に使用
     * GET /api/v1/episodes/{episodeId}/genres
     */
    fun callEpisodeGenres(episodeID: String): TVerAppWebAPIResponse {
        // Without require_data this is a plain service-endpoint request.
        return apiGet("/api/v1/episodes/${episodeID}/genres")
    }

    /**
     * ショートエピソードを1件取得
     * GET /contents/api/v1/short_episodes/{short_episode_id}
     */
    fun getShortEpisode(shortEpisodeId: String): TVerAppWebAPIResponse {
        // isUserApi = false sends this to contentsAPIEndpoint + path with only the default
        // headers. is2_9 keeps its default of false, so the reply is decoded with parseGen3.
        return apiGetGen3("/contents/api/v1/short_episodes/${shortEpisodeId}", isUserApi = false)
    }

    /**
     * ショートエピソードを1件取得
     * GET /contents/api/v2/short_episodes/{short_episode_id}
     */
    fun getShortEpisodeV2(shortEpisodeId: String): TVerAppWebAPIResponse {
        return apiGetGen3("/contents/api/v2/short_episodes/${shortEpisodeId}", isUserApi = false)
    }

    /**
     * ショートエピソードを複数件取得
     * GET /contents/api/v1/short_episodes
     */
    fun listShortEpisode(firstShortEpisodeId: String?): TVerAppWebAPIResponse {
        // The positional false is isUserApi, so no credential headers are added. With a null ID,
        // the request is the bare list path.
        return apiGetGen3(
            "/contents/api/v1/short_episodes",
            filterNullValue(
                mapOf("first_short_episode_id" to firstShortEpisodeId)
            ),
            false
        )
    }

    /**
     * ショートエピソードを複数件取得
     * GET /contents/api/v2/short_episodes
     */
    fun listShortEpisodeV2(): TVerAppWebAPIResponse {
        return apiGetGen3("/contents/api/v2/short_episodes", isUserApi = false)
    }

    /**
     * エピソードを1件取得
     * GET /contents/api/v3/episodes/{episode_id}
     */
    fun getEpisode(episodeID: String): TVerAppWebAPIResponse {
        return apiGetGen3("/contents/api/v3/episodes/${episodeID}", isUserApi = false)
    }

    /**
     * エピソードを1件取得
     * GET /contents/api/v4/episodes/{episode_id}
     */
    fun getEpisodeV4(episodeID: String): TVerAppWebAPIResponse {
        return apiGetGen3("/contents/api/v4/episodes/${episodeID}", isUserApi = false)
    }

    /**
     * シリーズを1件取得
     * GET /contents/api/v3/series/{series_id}
     */
    fun getSeries(seriesID: String, seasonId: String?): TVerAppWebAPIResponse {
        // season_id is optional. Any value that reaches the query is sent through toString().
        return apiGetGen3(
            "/contents/api/v3/series/${seriesID}",
            params = filterNullValue(
                mapOf("season_id" to seasonId)
            ),
            isUserApi = false
        )
    }

    /**
     * シーズンを1件取得
     * GET /contents/api/v3/seasons/{season_id}
     */
    fun getSeason(seasonId: String): TVerAppWebAPIResponse {
        // Like the other /contents calls, this resolves against contentsAPIEndpoint and is decoded
        // with parseGen3.
        return apiGetGen3("/contents/api/v3/seasons/${seasonId}", isUserApi = false)
    }

    /**
     * シリーズ、シーズン、episode_group_idからエピソード一覧を取得
     * GET /contents/api/v3/series/{series_id}/seasons/{season_id}/episode_groups/{episode_group_id}
     */
    fun contentsListEpisodeByGroup(
        seriesID: String,
        seasonID: String,
        groupId: String,
        subKind: String?,
        nextCursor: String?,
        limit: Int?,
    ): TVerAppWebAPIResponse {
        // All three filters are optional. Integers are sent through toString(), so limit 20
        // becomes limit=20, and next_cursor carries whatever cursor string the caller passes.
        return apiGetGen3(
            "/contents/api/v3/series/${seriesID}/seasons/${seasonID}/episode_groups/${groupId}",
            filterNullValue(
                mapOf(
                    "sub_kind" to subKind,
                    "next_cursor" to nextCursor,
                    "limit" to limit
                )
            ),
            false
        )
    }

    /**
     * エピソードをID指定で複数件取得
     * user api
     * GET /user/api/v1/episodes
     */
    fun userGetEpisodes(ids: List<String>): TVerAppWebAPIResponse {
        // ids is a list of strings, so createHttpRequestGen3 adds one ids parameter per element:
        // listOf("a","b") gives ?ids=a&ids=b, and an empty list adds no ids parameter at all. No
        // context is passed, so credentials come only from the fields and never from Preferences.
        return apiGetGen3(
            "${USER_API_PROXY}/api/v1/episodes",
            mapOf("ids" to ids),
            isUserApi = true
        )
    }

    /**
     * Get series by ID
     * user api
     * GET /user/api/v3/series
     */
    fun userGetSeries(ids: List<String>): TVerAppWebAPIResponse {
        // Same list expansion and credential handling as userGetEpisodes, against the v3 series
        // path.
        return apiGetGen3(
            "${USER_API_PROXY}/api/v3/series",
            mapOf("ids" to ids),
            isUserApi = true
        )
    }

    /**
     * 番組のトピック画面で必要なデータを取得する時に使
     * GET /api/v1/callTopics
     */
    fun callTopics(): TVerAppWebAPIResponse {
        // No parameters apart from app_ver, so this is a plain service-endpoint request.
        return apiGet("/api/v1/callTopics")
    }

    /**
     * 番組のトピック画面で必要なデータを取得する時に使
     * GET /api/v1/callTopicsSeries/{seriesID}
     */
    fun callTopicsSeries(seriesID: String): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callTopicsSeries/${seriesID}")
    }

    /**
     * 番組のトピック画面で必要なデータを取得する時に使
     * GET /api/v1/callPreviewEpisode
     */
    fun callPreviewEpisode(contentID: String, contentType: String): TVerAppWebAPIResponse {
        // Both values are non-null here, and neither key is require_data, so the request stays on
        // serviceAPIEndpoint.
        return apiGet(
            "/api/v1/callPreviewEpisode",
            filterNullValue(
                mapOf(
                    "contentID" to contentID,
                    "contentType" to contentType,
                )
            )
        )
    }

    /**
     *  番組のトピック画面で必要なデータを取得する時に使
     * GET /api/v1/callTopicsEpisode/{episodeID}
     */
    fun callTopicsEpisode(episodeID: String): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callTopicsEpisode/${episodeID}")
    }

    /**
     * シリーズ詳細画面で必要なデータを取得する時に使
     * GET /api/v1/callRecommendSeries/{seriesID}
     */
    fun callRecommendSeries(seriesID: String): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callRecommendSeries/${seriesID}",
            mapOf(
                "require_data" to "mylist,later",
            )
        )
    }

    /**
     * エピソード詳細画面で必要なデータを取得する時に使
     * GET /api/v1/callRecommendEpisode/{episodeID}
     */
    fun callRecommendEpisode(episodeID: String): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callRecommendEpisode/${episodeID}",
            mapOf(
                "require_data" to "mylist,later",
            )
        )
    }

    /**
     * マイリストの詳細画面で必要なデータを取得する時に使
     * GET /api/v2/callMylistDetail/{lastViewedTime}
     */
    fun callMylistDetailV2(
        lastViewedTime: Int,
        isStandard: Boolean,
        sortKey: String,
        filter: String?,
    ): TVerAppWebAPIResponse {
        // lastViewedTime is a path segment, not a parameter. is_standard is sent as the text true
        // or false, and filter is dropped from the map only when null.
        return apiGet(
            "/api/v2/callMylistDetail/${lastViewedTime}",
            filterNullValue(
                mapOf(
                    "require_data" to "mylist,resume",
                    "is_standard" to isStandard,
                    "sort_key" to sortKey,
                    "filter" to filter,
                )
            )
        )
    }

    /**
     * マイお気に入り画面で必要なデータを取得する時に使
     * GET /api/v2/callMyFavorite
     * @param filter text 絞り込み条件
     */
    fun callMyFavorite(filter: String?): TVerAppWebAPIResponse {
        // filter is optional. require_data keeps this request on the user-attribute route either
        // way.
        return apiGet(
            "/api/v2/callMyFavorite",
            filterNullValue(
                mapOf(
                    "require_data" to "mylist",
                    "filter" to filter,
                )
            )
        )
    }

    /**
     * マイあとで見る画面で必要なデータを取得する時に使
     * GET /api/v2/callMyLater
     * @param sortKey text 並び順
     */
    fun callMyLater(sortKey: String?): TVerAppWebAPIResponse {
        // sort_key is optional. require_data asks for both later and resume.
        return apiGet(
            "/api/v2/callMyLater",
            filterNullValue(
                mapOf(
                    "require_data" to "later,resume",
                    "sort_key" to sortKey,
                )
            )
        )
    }

    /**
     * 続きみを取得する時に使用
     * GET /api/v2/callMyResume
     */
    fun callMyResume(): TVerAppWebAPIResponse {
        // The map has no nullable entries, so filterNullValue is given only the fixed require_data
        // value.
        return apiGet(
            "/api/v2/callMyResume",
            filterNullValue(
                mapOf(
                    "require_data" to "resume",
                )
            )
        )
    }


    /**
     * マイお気に入り画面で必要なデータを取得する時に使
     * GET /api/v1/callMyListFavorite/{lastViewedTime}
     */
    fun callMyListFavorite(lastViewedTime: Int): TVerAppWebAPIResponse {
        // Here lastViewedTime is part of the path. In callMyListFavoriteEpisode it is a query
        // parameter instead.
        return apiGet(
            "/api/v1/callMyListFavorite/${lastViewedTime}", mapOf(
                "require_data" to "mylist",
            )
        )
    }

    /**
     * マイあとで見る画面で必要なデータを取得する時に使
     * GET /api/v1/callMyListLater
     */
    fun callMyListLater(): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callMyListLater", mapOf(
                "require_data" to "later",
            )
        )
    }

    /**
     * タレント検索画面/VOD検索画面で必要なデータを取得する時に使
     * GET /api/v1/callSearch
     * @param keyword 検索キーワード
     */
    fun callSearch(keyword: String): TVerAppWebAPIResponse {
        // keyword is passed unchanged to addQueryParameter, which applies the URL encoding.
        return apiGet(
            "/api/v1/callSearch", mapOf(
                "keyword" to keyword,
                "require_data" to "later",
            )
        )
    }

    /**
     * タレント検索画面/VOD検索画面で必要なデータを取得する時に使
     * GET /api/v1/callKeywordSearch
     * @param keyword 検索キーワード
     * @param options 検索オプション
     */
    fun callKeywordSearch(
        keyword: String,
        options: TVerAppSearchOptions
    ): TVerAppWebAPIResponse {
        val params: MutableMap<String, Any?> = mutableMapOf(
            "keyword" to keyword,
            "require_data" to "later",
        )
        // The options are merged after keyword and require_data. putAll overwrites, so an options
        // key with either of those names replaces the value set above.
        params.putAll(filterNullValue(options.toMap()))
        // Routed as a user-attribute call because require_data is present.
        return apiGet("/api/v1/callKeywordSearch", params)
    }

    /**
     * タレント検索画面/VOD検索画面で必要なデータを取得する時に使
     * GET /api/v2/callKeywordSearch
     * @param keyword 検索キーワード
     * @param options 検索オプション
     */
    fun callKeywordSearchV2(
        keyword: String,
        options: TVerAppSearchOptions,
    ): TVerAppWebAPIResponse {
        val params: MutableMap<String, Any?> = mutableMapOf(
            "keyword" to keyword,
            "require_data" to "later",
        )
        params.putAll(filterNullValue(options.toMap()))
        // Built exactly like callKeywordSearch, including the override order of options over
        // keyword and require_data; only the v2 path differs.
        return apiGet("/api/v2/callKeywordSearch", params)
    }

    /**
     * キーワード詳細画面で必要なデータを取得する時に使
     * GET /api/v1/callTagSearch/{tagID}
     * @param tagID タグID
     * @param options 検索オプション
     */
    fun callTagSearch(tagID: String, options: TVerAppSearchOptions): TVerAppWebAPIResponse {
        val params: MutableMap<String, Any?> = mutableMapOf(
            "require_data" to "later",
        )
        // There is no keyword here. The options map, after filterNullValue, is merged over
        // require_data in the same way as in the keyword searches.
        params.putAll(filterNullValue(options.toMap()))
        return apiGet(
            "/api/v1/callTagSearch/${tagID}", params
        )
    }

    /**
     * シリーズ検索画面で必要なデータを取得する時に使
     * GET /api/v1/callTagSearchBySeries/{tagID}
     * @param tagID タグID
     * @param options 検索オプション
     */
    fun callTagSearchBySeries(tagID: String, options: TVerAppSearchOptions): TVerAppWebAPIResponse {
        val params: MutableMap<String, Any?> = mutableMapOf(
            "require_data" to "later",
        )
        params.putAll(filterNullValue(options.toMap()))
        // Same parameter building as callTagSearch; only the path differs.
        return apiGet("/api/v1/callTagSearchBySeries/${tagID}", params)
    }

    /**
     * フォロー中シリーズ画面で必要なデータを取得する時に使
     * GET /api/v1/callFavoriteSeries
     */
    fun callFavoriteSeries(): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callFavoriteSeries", mapOf(
                "require_data" to "mylist",
            )
        )
    }

    /**
     * フォロー中タレント画面で必要なデータを取得する時に使
     * GET /api/v1/callFavoriteTalent
     */
    fun callFavoriteTalent(): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callFavoriteTalent", mapOf(
                "require_data" to "mylist",
            )
        )
    }

    /**
     * ブロック中のマイリスト特集一覧を取得する時に使用
     * GET /api/v1/callFavoriteSpecial
     */
    fun callFavoriteSpecial(): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callFavoriteSpecial", mapOf(
                "require_data" to "mylist",
            )
        )
    }

    /**
     * シリーズのお気に入り登録で必要なデータを取得する時に使
     * POST /api/v1/callFavoriteSeriesRegister
     */
    fun callFavoriteSeriesRegister(seriesID: String): TVerAppWebAPIResponse {
        // Every POST counts as a user-attribute call, so this goes to the member or platform
        // endpoint under /service. The parameters and credentials travel in the form body, not the
        // URL.
        return apiPost(
            "/api/v1/callFavoriteSeriesRegister", mapOf(
                "content_id" to seriesID,
                "require_data" to "mylist[series]",
            )
        )
    }

    /**
     * シリーズのお気に入り解除で必要なデータを取得する時に使
     * POST /api/v1/callFavoriteSeriesUnregister
     */
    fun callFavoriteSeriesUnregister(seriesID: String): TVerAppWebAPIResponse {
        // Unregister names the specific series in require_data, while register asks for the whole
        // mylist[series] group.
        return apiPost(
            "/api/v1/callFavoriteSeriesUnregister", mapOf(
                "content_id" to seriesID,
                "require_data" to "mylist[series][${seriesID}]",
            )
        )
    }

    /**
     * タレントのお気に入り登録で必要なデータを取得する時に使
     * POST /api/v1/callFavoriteTalentRegister
     */
    fun callFavoriteTalentRegister(talentID: String): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callFavoriteTalentRegister", mapOf(
                "content_id" to talentID,
                "require_data" to "mylist[talent]",
            )
        )
    }

    /**
     *  タレントのお気に入り解除で必要なデータを取得する時に使
     * POST /api/v1/callFavoriteTalentUnregister
     */
    fun callFavoriteTalentUnregister(talentID: String): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callFavoriteTalentUnregister", mapOf(
                "content_id" to talentID,
                "require_data" to "mylist[talent][${talentID}]",
            )
        )
    }

    /**
     * マイリスト特集のお気に入り(ブロック)登録で必要なデータを取得する時に使用
     * POST /api/v1/callFavoriteSpecialRegister
     */
    fun callFavoriteSpecialRegister(specialMainID: String): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callFavoriteSpecialRegister", mapOf(
                "content_id" to specialMainID,
                "require_data" to "mylist[special]",
            )
        )
    }

    /**
     * マイリスト特集のお気に入り(ブロック)解除で必要なデータを取得する時に使用
     * POST /api/v1/callFavoriteSpecialUnregister
     */
    fun callFavoriteSpecialUnregister(specialMainID: String): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callFavoriteSpecialUnregister", mapOf(
                "content_id" to specialMainID,
                "require_data" to "mylist[special][${specialMainID}]",
            )
        )
    }

    /**
     * 再生途中登録で必要なデータを取得する時に使
     * POST /api/v1/callResumeRegister
     */
    fun callResumeRegister(episodeID: String, position: Int): TVerAppWebAPIResponse {
        // position is an Int and is serialised with the other fields by QS.stringify into the form
        // body.
        return apiPost(
            "/api/v1/callResumeRegister", mapOf(
                "episode_id" to episodeID,
                "position" to position,
                "require_data" to "resume[$episodeID]",
            )
        )
    }

    /**
     * 再生途中解除で必要なデータを取得する時に使
     * POST /api/v1/callResumeUnregister
     */
    fun callResumeUnregister(episodeID: String): TVerAppWebAPIResponse {
        // Unlike register, no position is sent. require_data still names the episode.
        return apiPost(
            "/api/v1/callResumeUnregister", mapOf(
                "episode_id" to episodeID,
                "require_data" to "resume[$episodeID]",
            )
        )
    }

    /**
     * あとで見る登録で必要なデータを取得する時に使
     * POST /api/v1/callLaterRegister
     */
    fun callLaterRegister(episodeID: String): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callLaterRegister", mapOf(
                "episode_id" to episodeID,
                "require_data" to "later[$episodeID]",
            )
        )
    }

    /**
     * あとで見る解除で必要なデータを取得する時に使
     * POST /api/v1/callLaterUnregister
     */
    fun callLaterUnregister(episodeID: String): TVerAppWebAPIResponse {
        // Mirrors callLaterRegister with the same body keys; only the path differs.
        return apiPost(
            "/api/v1/callLaterUnregister", mapOf(
                "episode_id" to episodeID,
                "require_data" to "later[$episodeID]",
            )
        )
    }

    /**
     * 高評価登録で必要なデータを取得する時に使
     * POST /api/v1/callGoodRegister
     */
    fun callGoodRegister(episodeID: String): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callGoodRegister", mapOf(
                "episode_id" to episodeID,
                "require_data" to "good[$episodeID]",
            )
        )
    }

    /**
     * 高評価解除で必要なデータを取得する時に使
     * POST /api/v1/callGoodUnregister
     */
    fun callGoodUnregister(episodeID: String): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callGoodUnregister", mapOf(
                "episode_id" to episodeID,
                "require_data" to "good[$episodeID]",
            )
        )
    }

    /**
     * EPG情報を取得する時に使
     * GET /api/v1/callEPGv2
     */
    fun callEPG(date: String, area: String, type: String): TVerAppWebAPIResponse {
        // None of these keys is require_data, so this GET goes to serviceAPIEndpoint.
        return apiGet(
            "/api/v1/callEPGv2", mapOf(
                "date" to date,
                "area" to area,
                "type" to type
            )
        )
    }

    /**
     * タレント詳細画面で必要なデータを取得する時に使
     * GET /api/v1/callTalent/{talentID}
     */
    fun callTalent(talentID: String): TVerAppWebAPIResponse {
        // The talent ID appears in require_data, which also makes this a user-attribute call.
        return apiGet(
            "/api/v1/callTalent/${talentID}", mapOf(
                "require_data" to "mylist[talent][${talentID}]",
            )
        )
    }

    /**
     * タレント詳細画面(＋次へタブ)で必要なデータを取得する時に使
     * GET /api/v1/callTalentEpisode/{talentID}
     */
    fun callTalentEpisode(talentID: String): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callTalentEpisode/${talentID}", mapOf(
                "require_data" to "later",
            )
        )
    }

    /**
     * タレント詳細画面(＋LIVEタブ)で必要なデータを取得する時に使
     * GET /api/v1/callTalentLive/{talentID}
     */
    fun callTalentLive(talentID: String): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callTalentLive/${talentID}")
    }

    /**
     * タレント詳細画面(＋LIVEタブ)--テストドライブ向け
     * GET /api/v1/callTalentLive/{talentID}
     */
    fun callTalentLiveProxy(talentID: String): TVerAppWebAPIResponse {
        // Proxy form of callTalentLive. It sends no parameters and is decoded by parse because
        // is2_9 is true.
        return apiGetGen3("${PREFIX_PROXY}/api/v1/callTalentLive/${talentID}", null, false, is2_9 = true)
    }

    /**
     * お知らせ画面で必要なデータを取得する時に使
     * GET /api/v1/callNews
     */
    fun callNews(): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callNews")
    }

    /**
     * 新着お知らせ取得で必要なデータを取得する時に使
     * GET /api/v1/callNewsLatest
     */
    fun callNewsLatest(): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callNewsLatest")
    }

    /**
     * お知らせ詳細画面で必要なデータを取得する時に使
     * GET /api/v1/callNewsDetail/{newsID}
     */
    fun callNewsDetail(newsID: Int): TVerAppWebAPIResponse {
        // newsID is an Int and is interpolated into the path as decimal text.
        return apiGet("/api/v1/callNewsDetail/${newsID}")
    }

    /**
     * 特集一覧画面で必要なデータを取得する時に使用
     * GET /api/v1/callSpecial
     */
    fun callSpecial(): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callSpecial")
    }

    /**
     * 特集コンテンツ画面で必要なデータを取得する時に使用
     * GET /api/v1/callSpecialContents/{specialMainID}
     */
    fun callSpecialContents(specialMainID: String): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callSpecialContents/${specialMainID}", mapOf(
            "require_data" to "mylist[special][${specialMainID}]"
        ))
    }

    /**
     * 特集コンテンツ詳細画面で必要なデータを取得する時に使用
     * GET /api/v1/callSpecialContentsDetail/{specialID}
     * @param sortKey text 並び順
     */
    fun callSpecialContentsDetail(specialID: String, sortKey: String?): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callSpecialContentsDetail/${specialID}",
            filterNullValue(
                mapOf(
                    "sort_key" to sortKey,
                    "require_data" to "mylist,later"
                )
            )
        )
    }

    /**
     * ランキング特集一覧画面で必要なデータを取得する時に使用
     * GET /api/v1/callRanking
     */
    fun callRanking(): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callRanking")
    }

    /**
     * ランキング詳細画面で必要なデータを取得する時に使用
     * GET /api/v1/callRankingDetail/{rankingID}
     */
    fun callRankingDetail(rankingID: String): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callRankingDetail/${rankingID}")
    }

    /**
     * ユーザ移行で必要なデータを取得する時に使
     * POST /api/v1/callMigration
     */
    fun callMigration(oldUUID: String, oldTVerToken: String): TVerAppWebAPIResponse {
        // There is no require_data, but because the request is a POST it is still routed as a
        // user-attribute call. The old identifiers go in the form body next to the current
        // platform or member credentials.
        return apiPost(
            "/api/v1/callMigration", mapOf(
                "old_uuid" to oldUUID,
                "old_tver_token" to oldTVerToken,
            )
        )
    }

    /**
     * マイメニュー画面に必要な データを取得する時に使います
     * GET /api/v1/callLiveChannel
     */
    fun callLiveChannel(): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callLiveChannel")
    }

    /**
     * タイムライン画面で番組表を取得する時に使うAPIです
     * GET /api/v1/callLiveTimeline/{channelID}
     */
    fun callLiveTimeline(channelID: String): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callLiveTimeline/${channelID}")
    }

    /**
     * トピック取得APIトピックを取得します
     * GET /api/v1/callTopicsLiveEpisode/{liveEpisodeID}
     */
    fun callTopicsLiveEpisode(liveEpisodeID: String): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callTopicsLiveEpisode/${liveEpisodeID}")
    }

    /**
     * 関連生放送一覧取得 api 関連生放送一覧を取得します
     * GET /api/v1/callRecommendLiveEpisode/{liveEpisodeID}
     */
    fun callRecommendLiveEpisode(liveEpisodeID: String): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callRecommendLiveEpisode/${liveEpisodeID}", mapOf(
                "require_data" to "mylist,later",
            )
        )
    }

    /**
     * シリーズのお気に入り一括登録で必要なデータを取得する時に使
     * POST /api/v1/callFavoriteSeriesBulkRegister
     */
    fun callFavoriteSeriesBulkRegister(seriesIDs: Array<String>): TVerAppWebAPIResponse {
        // The IDs are joined with commas, so ["a","b"] becomes content_ids=a,b. An empty array
        // sends an empty content_ids value.
        return apiPost(
            "/api/v1/callFavoriteSeriesBulkRegister", mapOf(
                "content_ids" to seriesIDs.joinToString(","),
                "require_data" to "mylist[series]",
            )
        )
    }

    /**
     * タレントのお気に入り一括登録(ログイン時)で必要なデータを取得する時に使
     * POST /api/v1/callFavoriteTalentBulkRegister
     */
    fun callFavoriteTalentBulkRegister(talentIDs: Array<String>): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callFavoriteTalentBulkRegister", mapOf(
                "content_ids" to talentIDs.joinToString(","),
                "require_data" to "mylist[talent]",
            )
        )
    }

    /**
     * 視聴可否判定状態取得 api 判定に必要な状態を取得します
     * GET /api/v1/callEpisodeStatusCheck
     */
    fun callEpisodeStatusCheck(episodeID: String, type: String): TVerAppWebAPIResponse {
        // Without require_data, this GET goes to serviceAPIEndpoint with episode_id and type as
        // query parameters.
        return apiGet(
            "/api/v1/callEpisodeStatusCheck", mapOf(
                "episode_id" to episodeID,
                "type" to type,
            )
        )
    }

    /**
     * マイメニューで必要なデータを取得する時に使
     * GET /api/v1/callRecommendMyPage
     */
    fun callRecommendMyPage(): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callRecommendMyPage", mapOf(
                "require_data" to "mylist,later",
            )
        )
    }

    fun callRecommendSearch(): TVerAppWebAPIResponse {
        // Same require_data and routing as callRecommendMyPage; only the path differs.
        return apiGet(
            "/api/v1/callRecommendSearch", mapOf(
                "require_data" to "mylist,later",
            )
        )
    }

    /**
     * マイメニューで必要なデータを取得する時に使
     * GET /api/v2/callMyBadge/{lastViewedTime}
     * @param lastViewedTime 最終表示日時
     */
    fun callMyBadge(lastViewedTime: Int): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v2/callMyBadge/$lastViewedTime",
            mapOf(
                "require_data" to "mylist"
            )
        )
    }

    /**
     * マイメニュー画面で表示する、新着バッジの個数を取得するAPI
     * GET /api/v1/callMyBadgeCount/{lastViewedTime}
     * @param lastViewedTime 最終表示日時
     */
    fun callMyBadgeCount(lastViewedTime: Int): TVerAppWebAPIResponse {
        // lastViewedTime is the only input and sits in the path. With no require_data, the request
        // goes to serviceAPIEndpoint.
        return apiGet(
            "/api/v1/callMyBadgeCount/$lastViewedTime"
        )
    }

    /**
     * シリーズのお知らせ登録で必要なデータを取得する時に使
     * POST /api/v1/callFavoriteSeriesNotifyRegister
     */
    fun callFavoriteSeriesNotifyRegister(seriesID: String): TVerAppWebAPIResponse {
        // The register and unregister notify calls send identical bodies; only the path tells them
        // apart.
        return apiPost(
            "/api/v1/callFavoriteSeriesNotifyRegister",
            mapOf(
                "content_id" to seriesID,
                "require_data" to "mylist[series][${seriesID}]",
            )
        )
    }

    /**
     * シリーズのお知らせ解除で必要なデータを取得する時に使
     * POST /api/v1/callFavoriteSeriesNotifyUnregister
     */
    fun callFavoriteSeriesNotifyUnregister(seriesID: String): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callFavoriteSeriesNotifyUnregister",
            mapOf(
                "content_id" to seriesID,
                "require_data" to "mylist[series][${seriesID}]",
            )
        )
    }

    /**
     * マイリスト特集のお知らせ登録で必要なデータを取得する時に使用
     * POST /api/v1/callFavoriteSpecialNotifyRegister
     */
    fun callFavoriteSpecialNotifyRegister(specialMainID: String): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callFavoriteSpecialNotifyRegister",
            mapOf(
                "content_id" to specialMainID,
                "require_data" to "mylist[special][${specialMainID}]",
            )
        )
    }

    /**
     * マイリスト特集のお知らせ解除で必要なデータを取得する時に使用
     * POST /api/v1/callFavoriteSpecialNotifyUnregister
     */
    fun callFavoriteSpecialNotifyUnregister(specialMainID: String): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callFavoriteSpecialNotifyUnregister",
            mapOf(
                "content_id" to specialMainID,
                "require_data" to "mylist[special][${specialMainID}]",
            )
        )
    }

    /**
     * タレントのお知らせ登録で必要なデータを取得する時に使
     * POST /api/v1/callFavoriteTalentNotifyRegister
     */
    fun callFavoriteTalentNotifyRegister(talentID: String): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callFavoriteTalentNotifyRegister",
            mapOf(
                "content_id" to talentID,
                "require_data" to "mylist[talent][${talentID}]",
            )
        )
    }

    /**
     * タレントのお知らせ解除で必要なデータを取得する時に使
     * POST /api/v1/callFavoriteTalentNotifyUnregister
     */
    fun callFavoriteTalentNotifyUnregister(talentID: String): TVerAppWebAPIResponse {
        return apiPost(
            "/api/v1/callFavoriteTalentNotifyUnregister",
            mapOf(
                "content_id" to talentID,
                "require_data" to "mylist[talent][${talentID}]",
            )
        )
    }

    /**
     * あとでみるおすすめ画面で必要なデータを取得する時に使
     * GET /api/v1/callRecommendLater
     */
    fun callRecommendLater(): TVerAppWebAPIResponse {
        // require_data asks for both mylist and later, making this a user-attribute call.
        return apiGet(
            "/api/v1/callRecommendLater", mapOf(
                "require_data" to "mylist,later",
            )
        )
    }

    /**
     * 検索コード画面でデータを取得する時に使
     * GET /api/v1/callSearchFilter
     */
    fun callSearchFilter(): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callSearchFilter")
    }

    /**
     * 再生後広告画像取得API 再生後広告画像を取得します
     * GET /api/v1/callCompanionAdDefaultImage
     */
    fun callCompanionAdDefaultImage(): TVerAppWebAPIResponse {
        return apiGet("/api/v1/callCompanionAdDefaultImage")
    }

    fun callTEAD(): TVerAppWebAPIResponse {
        // No parameters apart from app_ver, so this is a plain service-endpoint request.
        return apiGet("/api/v1/callTEAD")
    }

    /**
     * 生放送詳細画面で必要なデータを取得する時に使うAPI
     * GET /api/v1/callLiveEpisode/{liveEpisodeID}
     */
    fun callLiveEpisode(liveEpisodeID: String): TVerAppWebAPIResponse {
        // require_data routes this through /service on the member or platform endpoint.
        return apiGet(
            "/api/v1/callLiveEpisode/${liveEpisodeID}", mapOf(
                "require_data" to "mylist",
            )
        )
    }

    /**
     * 生放送タレント画面で必要なデータを取得する時に使うAPI
     * GET /api/v1/callLiveEpisodeTalent/{liveEpisodeID}
     */
    fun callLiveEpisodeTalent(liveEpisodeID: String): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callLiveEpisodeTalent/${liveEpisodeID}", mapOf(
                "require_data" to "mylist",
            )
        )
    }

    /**
     * 生放送タレント画面で必要なデータを取得する時に使うAPITest Driveのエンドポイント(Proxyを使用)
     * GET /api/v1/callLiveEpisodeTalent/{liveEpisodeID}
     * @param liveEpisodeID 生放送ID
     */
    fun callLiveEpisodeTalentProxy(liveEpisodeID: String): TVerAppWebAPIResponse {
        // Like the other proxy calls, is2_9 is set here, so the response goes through the legacy
        // parse.
        return apiGetGen3(
            "${PREFIX_PROXY}/api/v1/callLiveEpisodeTalent/${liveEpisodeID}",
            mapOf(
                "require_data" to "mylist",
            ),
            false,
            is2_9 = true
        )
    }

    /**
     * TV画面 ヘッダータブ データ取得
     * GET /api/v1/callTVMenuTab
     */
    fun callTVMenuTab(): TVerAppWebAPIResponse {
        // No parameters, so this uses serviceAPIEndpoint directly.
        return apiGet("/api/v1/callTVMenuTab")
    }

    /**
     * TV画面のタブおよびタブのカテゴリーを取得するAPIー
     * GET /api/v2/callTVMenuTab
     */
    fun callTVMenuTabV2(): TVerAppWebAPIResponse {
        return apiGet("/api/v2/callTVMenuTab")
    }

    /**
     * TV局データ取得
     * GET /api/v1/public/callTags/tvnetwork
     */
    fun callTagsBroadcaster(): TVerAppWebAPIResponse {
        // The public paths still go through createHttpRequest, and without require_data they use
        // serviceAPIEndpoint.
        return apiGet("/api/v1/public/callTags/tvnetwork")
    }

    /**
     * TV局ごと 特集一覧
     * GET /api/v1/public/callTagEpisode/{tvnetwork_id}
     */
    fun callTagEpisode(tagID: String): TVerAppWebAPIResponse {
        return apiGet("/api/v1/public/callTagEpisode/${tagID}")
    }

    /**
     * 新着番組テレビ画面 番組取得
     * GET /api/v1/public/callNewerEpisode
     */
    fun callNewerEpisode(): TVerAppWebAPIResponse {
        return apiGet("/api/v1/public/callNewerEpisode")
    }

    /**
     * 新着番組テレビ画面 番組取得
     * GET /api/v1/public/callNewerEpisode/{seriesID}
     */
    fun callNewerEpisode(seriesID: String): TVerAppWebAPIResponse {
        // Overload of callNewerEpisode told apart by the seriesID argument, which becomes an extra
        // path segment.
        return apiGet("/api/v1/public/callNewerEpisode/${seriesID}")
    }

    /**
     * 最終回テレビ画面 番組取得
     * GET /api/v1/public/callEnderEpisode
     */
    fun callEnderEpisode(): TVerAppWebAPIResponse {
        return apiGet("/api/v1/public/callEnderEpisode")
    }

    /**
     * ユーザーの状態を取得し、紐づくシリーズをレスポンスします。
     * - ログイン済みユーザーの場合：
     * 	 1. 必要に応じてお気に入り/後で見るシリーズを自動追加
     * 	 2. 2つのシリーズリストをマージしてレスポンス
     * - 未ログインユーザーの場合：
     * 	 おすすめシリーズをレスポンス
     * @param lastViewedTime マイリスト表示日時
     */
    // api/v1/callMyListFavoriteDetail
    fun callMyListFavoriteDetail(lastViewedTime: Int): TVerAppWebAPIResponse {
        // Named arguments pick apiGet's pathname and params. usePlatform keeps its default of
        // false.
        return apiGet(
            pathname = "/api/v1/callMyListFavoriteDetail/${lastViewedTime}",
            params = mapOf("require_data" to "mylist")
        )
    }

    /**
     * 特番生配信チャンネル (番組表) の取得と番組の詳細情報を取得します
     */
    // api/v1/callSpecialLiveTimeline
    fun callSpecialLiveTimeline(): TVerAppWebAPIResponse {
        return apiGet(pathname = "/api/v1/callSpecialLiveTimeline")
    }

    /**
     * 特番生配信チャンネル (番組表) の取得と番組の詳細情報を取得します（テストドライブ用）
     */
    // api/v1/callSpecialLiveTimeline
    fun callSpecialLiveTimelineProxy(): TVerAppWebAPIResponse {
        // Same routing as the other proxy calls: contentsAPIEndpoint + /proxy + path, with no
        // credentials and decoding by parse.
        return apiGetGen3(
            pathname = "${PREFIX_PROXY}/api/v1/callSpecialLiveTimeline",
            params = null,
            isUserApi = false,
            is2_9 = true
        )
    }

    /**
     * 新着タグを取得するAPI
     */
    // api/v1/callNewer
    fun callNewer(): TVerAppWebAPIResponse {
        return apiGet(pathname = "/api/v1/callNewer")
    }

    /**
     * 新着タグの詳細画面取得API
     */
    // api/v1/callNewerDetail/{tagID}
    fun callNewerDetail(tagID: String): TVerAppWebAPIResponse {
        return apiGet(pathname = "/api/v1/callNewerDetail/${tagID}")
    }

    /**
     * 最終回タグを取得するAPI
     */
    // api/v1/callEnder
    fun callEnder(): TVerAppWebAPIResponse {
        return apiGet(pathname = "/api/v1/callEnder")
    }

    /**
     * 最終回タグの詳細画面取得API
     */
    // api/v1/callEnderDetail/{tagID}
    fun callEnderDetail(tagID: String): TVerAppWebAPIResponse {
        return apiGet(pathname = "/api/v1/callEnderDetail/${tagID}")
    }

    /**
     * エピソード詳細ランキング画面用ランキング取得
     */
    // api/v1/callEpisodeRanking
    fun callEpisodeRanking(): TVerAppWebAPIResponse {
        return apiGet(pathname = "/api/v1/callEpisodeRanking")
    }

    fun callEpisodeRankingProxy(): TVerAppWebAPIResponse {
        // Proxy form of callEpisodeRanking, sent to contentsAPIEndpoint and decoded by parse
        // because is2_9 is true.
        return apiGetGen3(
            pathname = "${PREFIX_PROXY}/api/v1/callEpisodeRanking",
            params = null,
            isUserApi = false,
            is2_9 = true
        )
    }

    /**
     * エピソード詳細ランキング画面用ランキング取得
     */
    // api/v1/callEpisodeRankingDetail/{rankingID}
    fun callEpisodeRankingDetail(rankingID: String): TVerAppWebAPIResponse {
        return apiGet(pathname = "/api/v1/callEpisodeRankingDetail/${rankingID}")
    }

    /**
     * シリーズとグルーピングされたVODデータを取得するAPI
     */
    fun callEpisodeByTagGroupBySeries(
        tagID: String,
        sortKey: String? = null
    ): TVerAppWebAPIResponse {
        // sortKey is optional, and with no require_data the request stays on serviceAPIEndpoint.
        return apiGet(
            pathname = "/api/v1/callEpisodeByTagGroupBySeries/${tagID}",
            params = filterNullValue(
                mapOf("sortKey" to sortKey)
            )
        )
    }

    /**
     * ホームスクリーンチャンネルを取得するAPI
     */
    fun callHomeScreenChannel(): TVerAppWebAPIResponse {
        // No parameters, so this is a plain service-endpoint request.
        return apiGet(pathname = "/api/v1/public/callHomeScreenChannel")
    }

    /**
     * ホームスクリーンチャンネルを取得するAPI
     */
    fun callHomeScreenChannelProxy(): TVerAppWebAPIResponse {
        return apiGetGen3(
            pathname = "${PREFIX_PROXY}/api/v1/public/callHomeScreenChannel",
            params = null,
            isUserApi = false,
            is2_9 = true
        )
    }

    /**
     * 外部サービスと連携するためのユーザーユニークID を返すAPI
     */
    fun callAffinity(): TVerAppWebAPIResponse {
        // usePlatform = true makes createHttpRequest treat this GET as a user-attribute call even
        // though it sends no require_data. It therefore goes to the member or platform endpoint
        // under /service, with credentials.
        return apiGet(pathname = "/api/v1/callAffinity", usePlatform = true)
    }

    /**
     * 次コンテンツ情報取得API
     * /api/v1/callEpisodeNextContent/{episodeID}
     */
    fun callEpisodeNextContent(episodeID: String): TVerAppWebAPIResponse {
        // The map holds only a fixed value, so filterNullValue leaves nothing optional to drop.
        return apiGet(
            "/api/v1/callEpisodeNextContent/${episodeID}",
            filterNullValue(
                mapOf(
                    "require_data" to "resume",
                )
            )
        )
    }

    /**
     * Watch Next に表示する情報を取得するAPI
     * /api/v1/callWatchNext
     */
    fun callWatchNext(): TVerAppWebAPIResponse {
        return apiGet(
            "/api/v1/callWatchNext",
            filterNullValue(
                mapOf(
                    "require_data" to "resume",
                )
            )
        )
    }

    /**
     * 1件のタレントを取得する
     * GET /contents/api/v1/talents/{talent_id}
     */
    fun getTalent(talentId: String): TVerAppWebAPIResponse {
        // isUserApi = false sends this to contentsAPIEndpoint with only the default headers,
        // decoded by parseGen3.
        return apiGetGen3("/contents/api/v1/talents/${talentId}", isUserApi = false)
    }

    /**
     * マイお気に入り画面で必要なデータを取得する時に使
     * GET /api/v1/callMyListFavoriteEpisode
     * @param lastViewedTime マイリスト表示日時
     * @param sortKey text 並び順:expired_asc:有効期限が近い順 expired_desc:有効期限が遠い順 series:タイトル順
     * @param isStandard フラグ true:制限なし false:7件
     * @return {Object} レスポンス [TVerAppWebAPIResponse]
     */
    private fun callMyListFavoriteEpisode(
        path: String,
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean?
    ): TVerAppWebAPIResponse {
        // path is appended directly to the base, so /series gives
        // /api/v1/callMyListFavoriteEpisode/series. last_viewed_time is sent as a query parameter,
        // and is_standard appears only when it is non-null.
        return apiGet(
            "/api/v1/callMyListFavoriteEpisode${path}",
            filterNullValue(
                mapOf(
                    "last_viewed_time" to lastViewedTime,
                    "sort_key" to sortKey,
                    "require_data" to "mylist,resume",
                    "is_standard" to isStandard,
                )
            )
        )
    }

    /**
     * The private overload takes an extra leading path argument, so Kotlin tells the two apart by
     * parameter list. This one passes an empty suffix and so hits the base path.
     */
    fun callMyListFavoriteEpisode(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean?
    ): TVerAppWebAPIResponse {
        return callMyListFavoriteEpisode("", lastViewedTime, sortKey, isStandard)
    }

    /**
     * Selects the /series variant of the shared builder.
     */
    fun callMyListFavoriteEpisodeForSeries(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean?
    ): TVerAppWebAPIResponse {
        return callMyListFavoriteEpisode("/series", lastViewedTime, sortKey, isStandard)
    }

    /**
     * Selects the /special variant of the shared builder.
     */
    fun callMyListFavoriteEpisodeForSpecial(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean?
    ): TVerAppWebAPIResponse {
        return callMyListFavoriteEpisode("/special", lastViewedTime, sortKey, isStandard)
    }

    /**
     * Selects the /talent variant of the shared builder.
     */
    fun callMyListFavoriteEpisodeForTalent(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean?
    ): TVerAppWebAPIResponse {
        return callMyListFavoriteEpisode("/talent", lastViewedTime, sortKey, isStandard)
    }

    /**
     * 視聴履歴を作成する
     * POST /user/api/v3/watched_episodes/{episodeID}
     */
    fun userCreateEpisodeHistory(
        context: Context?,
        episodeID: String, duration: Int,
        isActivePlayback: Boolean
    ): TVerAppWebAPIResponse {
        // context is passed on so createHttpRequestGen3 can read credentials from Preferences when
        // the fields are null. The two values are put into a JSON body through JsonUtil rather
        // than into the URL.
        return apiPostGen3(
            "${USER_API_PROXY}/api/v3/watched_episodes/${episodeID}",
            mapOf(
                "duration" to duration,
                "is_active_playback" to isActivePlayback
            ),
            isUserApi = true,
            context = context,
        )
    }

    /**
     * True only when the memberSid field is non-null and non-empty. A member SID held only in
     * Preferences does not count.
     */
    private val loggedIn: Boolean
        get() = memberSid?.isNotEmpty() == true

    /**
     * Both request builders start their header map from this map.
     */
    private fun getDefaultHeaders(): Map<String, String> {
        return mapOf("x-tver-platform-type" to platformType.toString())
    }

    private fun apiReq(
        method: String,
        pathname: String,
        params: Map<String, Any?>?,
        usePlatform: Boolean,
    ): TVerAppWebAPIResponse {
        // Runs before the request is built, so endpoint fields set during the wait are used. If
        // the wait ends without them, the request is still attempted.
        waitForInitialized()
        // Endpoints, credentials and flags are read here on each call, so later field changes
        // affect later requests.
        val httpRequest: Request = createHttpRequest(method, pathname, params, usePlatform)
        val client = defaultHttpClient()
        // execute() blocks the calling thread until the response arrives and throws IOException on
        // network failure. Nothing here catches it, so the caller receives the exception.
        val httpResponse: Response = OkHttp3Instrumentation.newCall(client, httpRequest).execute()
        // Logs the status, method, URL, headers and original params only when debug is set. The
        // URL of a GET includes the credential query parameters.
        debugLog(
            "[${httpResponse.code}] ${httpRequest.method} ${httpRequest.url} ${httpRequest.headers} ${
                params ?: ""
            }"
        )

        // Form-style requests are always decoded with parse. The is2_9 choice exists only on the
        // JSON-style path.
        val tverResponse = TVerAppWebAPIResponse.parse(httpRequest, httpResponse)

        TVerAppSDKLogger.d("response=$tverResponse")
        return tverResponse
    }

    private fun isInitialized(): Boolean {
        // Checks only the in-memory fields: Preferences values, memberSid, platformType and
        // appVersion play no part. An empty string counts as set.
        return platformUid != null &&
                platformToken != null &&
                platformAPIEndpoint != null &&
                memberAPIEndpoint != null &&
                serviceAPIEndpoint != null &&
                contentsAPIEndpoint != null &&
                userAPIEndpoint != null
    }

    private fun waitForInitialized() {
        // 10 × 1000 / 200 gives 50 checks, about 200 ms apart, so the wait lasts up to roughly ten
        // seconds. When all checks fail, it returns silently instead of throwing.
        val timeoutMillis = 1000 * 10
        val retryMillis = 200L
        for (i in 1..(timeoutMillis / retryMillis)) {
            if (isInitialized()) {
                break
            }
            Thread.sleep(retryMillis)
        }
    }

    private fun createHttpRequest(
        method: String,
        pathname: String,
        params: Map<String, Any?>?,
        usePlatform: Boolean,
    ): Request {
        // The POST body built by QS.stringify is sent with this form media type. GET requests
        // carry no body.
        val contentType = "application/x-www-form-urlencoded; charset=utf-8".toMediaType()
        // Fields take precedence over Preferences for the platform UID and, on the next line, for
        // the platform token. A null in both becomes an empty parameter value further down.
        val platformUid = platformUid ?: preferences?.platformUid
        val platformToken = platformToken ?: preferences?.platformToken
        // Null endpoints become empty strings, so the equality checks below still work. If the
        // chosen endpoint is empty, though, toHttpUrl later receives just the path and throws
        // IllegalArgumentException.
        var platformApiEndpoint = platformAPIEndpoint ?: ""
        var memberApiEndpoint = memberAPIEndpoint ?: ""
        var serviceApiEndpoint = serviceAPIEndpoint ?: ""

        // params を変化させるので immutable を避ける
        val finalParams = mutableMapOf<String, Any?>()
        // The caller's map is copied into a mutable map, so adding app_ver and credentials never
        // changes it.
        if (params != null) {
            finalParams.putAll(params)
        }
        // Set after the caller's entries, so this replaces any app_ver the caller supplied.
        // Because it is added before the require_data check, it does not affect routing.
        if (appVersion != null) {
            finalParams["app_ver"] = appVersion
        }

        // A request counts as user-attribute when it is a POST, when usePlatform is set or when
        // the caller sent require_data. For example, callNews (a GET with none of these) stays on
        // serviceAPIEndpoint, while callSearch switches endpoints.
        val withUserAttribute =
            method == "POST" || usePlatform || finalParams.containsKey("require_data")
        if (withUserAttribute) {
            // ユーザー属性あり
            serviceApiEndpoint = if (loggedIn) {
                // loggedIn reads only the memberSid field, so a member SID stored only in
                // Preferences still leads to the platform endpoint here.
                memberApiEndpoint
            } else {
                platformApiEndpoint
            }
        }

        // 会員SIDをパラメータに追加
        val memberSid = memberSid ?: preferences?.memberSid
        // The branches are checked by string equality, and the member branch comes first. If the
        // member and platform endpoints are the same string and a member SID is known, only
        // member_sid is added. With no SID, the platform branch adds platform_uid and
        // platform_token.
        if (memberApiEndpoint == serviceApiEndpoint && !memberSid.isNullOrEmpty()) {
            finalParams["member_sid"] = memberSid
        } else if (platformApiEndpoint == serviceApiEndpoint) {
            // プラットフォームIDをパラメータに追加
            finalParams["platform_uid"] = platformUid ?: ""
            // A null token is sent as an empty value rather than being left out.
            finalParams["platform_token"] = platformToken ?: ""
        }

        // リクエストヘッダを設定
        val httpHeaders = mutableMapOf<String, String>().also {
            // The default platform-type header always comes first. The suspicion header is added
            // after it when suspicionUser is set.
            it.putAll(getDefaultHeaders())
            if (suspicionUser) {
                it["x-tver-platform-category"] = "0x0001"
            }
        }

        // User-attribute requests get the /service segment between the endpoint and the path. All
        // other requests use the endpoint + path directly.
        val url =
            when (withUserAttribute) {
                true -> {
                    "$serviceApiEndpoint$PROXY_PREFIX$pathname".toHttpUrl()
                }

                false -> {
                    "$serviceApiEndpoint$pathname".toHttpUrl()
                }
            }
        val httpUrl = url.newBuilder()
        val httpRequest = Request.Builder()
            .apply {
                httpHeaders.forEach { (key, value) ->
                    addHeader(key, value)
                }
            }
        // Every value goes through toString(), so Booleans become true or false, numbers become
        // decimal text and a null becomes the text null. Credentials for a GET therefore end up in
        // the query string.
        if (method == "GET") {
            // GET パラメータを追加
            for ((key, value) in finalParams) {
                httpUrl.addQueryParameter(key, value.toString())
            }
        }

        // POST メソッドの場合は HTTP リクエストボディに追加
        if (method == "POST") {
            // For POST, all parameters, including credentials and app_ver, go only into the form
            // body, and the URL keeps no query string.
            httpRequest.post(QS.stringify(finalParams).toRequestBody(contentType))
        }
        // The URL is set after the method and body have been chosen. Calling build() without it
        // would fail, so this step cannot be skipped.
        httpRequest.url(httpUrl.build())
        return httpRequest.build()
    }

    private fun apiReqGen3(
        method: String, pathname: String,
        params: Map<String, Any?>?, isUserApi: Boolean,
        context: Context?,
        is2_9: Boolean = false,
    ): TVerAppWebAPIResponse {
        // This is the same bounded wait as the form path. Because isInitialized also checks the
        // member and platform fields, contents-only calls wait for them too.
        waitForInitialized()

        val httpRequest = createHttpRequestGen3(
            method = method, pathname = pathname, params = params,
            isUserApi = isUserApi, context = context
        )
        // JSON-style requests use gen3ApiHttpClient rather than defaultHttpClient, so settings on
        // one client do not apply to the other.
        val client = gen3ApiHttpClient()
        val httpResponse = OkHttp3Instrumentation.newCall(client, httpRequest).execute()
        debugLog(
            message = "[${httpResponse.code}] ${httpRequest.method} ${httpRequest.url}" +
                    " ${httpRequest.headers} ${params ?: ""}"
        )
        // Only GET calls can set is2_9, through apiGetGen3. POST and PUT are always decoded with
        // parseGen3.
        val tverResponse = if (is2_9) {
            // is2_9 の場合は従来形式のレスポンスとしてパースする
            TVerAppWebAPIResponse.parse(request = httpRequest, response = httpResponse)
        } else {
            TVerAppWebAPIResponse.parseGen3(request = httpRequest, response = httpResponse)
        }
        TVerAppSDKLogger.d("response=$tverResponse")
        return tverResponse
    }

    private fun createHttpRequestGen3(
        method: String,
        pathname: String,
        params: Map<String, Any?>?,
        isUserApi: Boolean,
        context: Context?,
    ): Request {
        // The JSON media type is used for POST and PUT bodies only.
        val contentType = "application/json; charset=utf-8".toMediaType()
        val userApiEndpoint = userAPIEndpoint ?: ""
        val contentsApiEndpoint = contentsAPIEndpoint ?: ""

        // The caller's map is copied, so nothing below changes it. Unlike the form path, no
        // app_ver entry is added here, because the version travels in a header.
        val finalParams = mutableMapOf<String, Any?>().also {
            if (params != null) {
                it.putAll(params)
            }
        }

        // Only isUserApi picks the base URL. There is no loggedIn-based switching and no /service
        // segment on this path.
        val endpoint = if (isUserApi) {
            userApiEndpoint
        } else {
            contentsApiEndpoint
        }

        val httpHeaders = mutableMapOf<String, String>().also {
            // The default headers and the suspicion header match the form path. The version is
            // added as a header instead of a parameter.
            it.putAll(getDefaultHeaders())
            if (suspicionUser) {
                it["x-tver-platform-category"] = "0x0001"
            }
            appVersion?.also { version ->
                it["x-tver-app-version"] = version
            }
            // Only user-API requests carry credentials. Requests to the contents endpoint get
            // none, even when a member SID is known.
            if (isUserApi) {
                // ユーザーauthenticationでMember SID と Platform者分の認証情報を付与
                val preferences = context?.run { Preferences(this) }
                // Credentials are taken from the fields first and then from a Preferences built
                // from the context argument, not from the object's preferences field. With a null
                // context, only the fields count.
                val platformUid =
                    platformUid ?: preferences?.platformUid
                val platformToken =
                    platformToken ?: preferences?.platformToken
                val memberSidHeader =
                    memberSid ?: preferences?.memberSid
                // The member SID and the platform credentials are mutually exclusive. A non-empty
                // SID sends only x-member-sid, and otherwise both platform headers are sent, empty
                // if unknown.
                if (memberSidHeader?.isNotEmpty() == true) {
                    it["x-member-sid"] = memberSidHeader.toString()
                } else {
                    it["x-platform-uid"] = platformUid ?: ""
                    it["x-platform-token"] = platformToken ?: ""
                }
            }
        }

        // Unlike createHttpRequest, the path is appended directly to the endpoint. The proxy and
        // user prefixes come from the callers' paths.
        val httpUrl = "$endpoint$pathname".toHttpUrl().newBuilder()
        val httpRequest = Request.Builder()
            .apply {
                httpHeaders.forEach { (key, value) -> addHeader(key, value) }
            }
        // Only GET adds a query string and only POST and PUT add a body. Any other method string
        // leaves the request without either, and OkHttp then sends it as a GET.
        when (method) {
            "GET" -> {
                for ((key, v) in finalParams) {
                    // List values are handled separately, so that a list is never sent as its
                    // toString() form.
                    if (v is List<*>) {
                        // 文字列を含むリストは要素ごとにクエリパラメータとして追加する
                        val list = v as? List<*>
                        // A list is expanded only if at least one element is a String. Then every
                        // element, including non-strings, becomes its own repeated parameter. A
                        // list with no strings, or an empty list, sends nothing for that key.
                        if (list != null && list.any { it is String }) {
                            for (item in list) {
                                httpUrl.addQueryParameter(key, item.toString())
                            }
                        }
                        continue
                    }
                    // Non-list values, including null, are sent as their toString() text.
                    httpUrl.addQueryParameter(key, v.toString())
                }
            }

            "POST" -> {
                // For POST and PUT the parameters go only into the JSON body, and the URL is left
                // without a query string.
                httpRequest.post(
                    JsonUtil.parseJsonObject(finalParams).toString().toRequestBody(contentType)
                )
            }

            "PUT" -> {
                httpRequest.put(
                    JsonUtil.parseJsonObject(finalParams).toString().toRequestBody(contentType)
                )
            }
        }
        httpRequest.url(httpUrl.build())
        return httpRequest.build()
    }

    /**
     * Form-style POST with usePlatform fixed at false. The POST method alone already makes the
     * request a user-attribute call.
     */
    internal fun apiPost(pathname: String, params: Map<String, Any?>): TVerAppWebAPIResponse {
        return this.apiReq("POST", pathname, params, false)
    }

    /**
     * usePlatform defaults to false. Only callAffinity sets it to force user-attribute routing for
     * a GET.
     */
    internal fun apiGet(
        pathname: String,
        params: Map<String, Any?>? = null,
        usePlatform: Boolean = false,
    ): TVerAppWebAPIResponse {
        return this.apiReq("GET", pathname, params, usePlatform)
    }

    /**
     * is2_9 is exposed only here, so a JSON-style GET is the only request that can be decoded with
     * parse instead of parseGen3.
     */
    internal fun apiGetGen3(
        pathname: String,
        params: Map<String, Any?>? = null,
        isUserApi: Boolean,
        context: Context? = null,
        is2_9: Boolean = false,
    ): TVerAppWebAPIResponse {
        return this.apiReqGen3("GET", pathname, params, isUserApi, context, is2_9)
    }

    /**
     * The context is optional. Without it, user-API credentials come only from the fields.
     */
    internal fun apiPostGen3(
        pathname: String,
        params: Map<String, Any?>? = null,
        isUserApi: Boolean,
        context: Context? = null,
    ): TVerAppWebAPIResponse {
        return this.apiReqGen3("POST", pathname, params, isUserApi, context)
    }

    /**
     * Builds a JSON body in the same way as apiPostGen3 and decodes the reply with parseGen3.
     */
    internal fun apiPutGen3(
        pathname: String,
        params: Map<String, Any?>? = null,
        isUserApi: Boolean,
        context: Context? = null,
    ): TVerAppWebAPIResponse {
        return this.apiReqGen3("PUT", pathname, params, isUserApi, context)
    }

    private fun debugLog(message: String) {
        // Writes to Android Log only when debug is true. Otherwise the message string is still
        // built by the caller but is discarded.
        if (this.debug) {
            Log.d(TAG, message)
        }
    }
}
