package jp.renmeto.appsdk

import android.content.Context
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlin.jvm.JvmStatic

// API call wrappers that run a request on the executor and pass the result to a callback,
// for episodes, series, seasons, watch-next, affinity and the user's My List and episode history.
object TVerApp {

    // Episode

    @JvmStatic
    fun callEpisodeByTagGroupBySeries(
        tagID: String,
        sortKey: String? = null,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        // The request runs as an executor task, so this method does not wait for it and results
        // reach the caller only through the callback. sortKey defaults to null, so a Kotlin caller
        // who omits it must pass callback by name or as a trailing lambda.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeByTagGroupBySeries(
                    tagID,
                    sortKey
                )
                // The label string matches the method name; every wrapper keeps that pairing, so
                // copy it along with the client call when adding one.
                handleAPIResponse("callEpisodeByTagGroupBySeries", response, callback)
            } catch (e: Exception) {
                // The try covers both the request and handleAPIResponse, so an Exception from
                // either goes to handleError with the same callback. A Throwable that is not an
                // Exception is not caught here and propagates out of the executor task.
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEpisodeByTagGroupBySeries(
        tagID: String,
        sortKey: String? = null,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeByTagGroupBySeries(
                    tagID,
                    sortKey
                )
                handleAPIResponse("callEpisodeByTagGroupBySeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * No arguments are sent; the request is built entirely inside the client.
     */
    @JvmStatic
    fun callAffinity(callback: ((TVerAppResponse) -> Unit)) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callAffinity()
                handleAPIResponse("callAffinity", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callAffinity(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callAffinity()
                handleAPIResponse("callAffinity", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * episodeID is forwarded unchanged, with no check for empty input at this layer.
     */
    @JvmStatic
    fun callEpisodeNextContent(
        episodeID: String,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeNextContent(episodeID)
                handleAPIResponse("callEpisodeNextContent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEpisodeNextContent(
        episodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeNextContent(episodeID)
                handleAPIResponse("callEpisodeNextContent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callWatchNext(
        callback: ((TVerAppResponse) -> Unit)
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callWatchNext()
                handleAPIResponse("callWatchNext", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callWatchNext(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callWatchNext()
                handleAPIResponse("callWatchNext", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    // myList
    @JvmStatic
    fun callMyListFavoriteEpisode(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        // lastViewedTime, sortKey and isStandard are forwarded unchanged. A null isStandard stays
        // null and is not turned into false here. sortKey is nullable but has no default, so it
        // must always be given.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisode(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMyListFavoriteEpisode(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisode(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same parameters and flow as callMyListFavoriteEpisode; only the client method and the label
     * differ.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForSeries(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisodeForSeries(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisodeForSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMyListFavoriteEpisodeForSeries(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisodeForSeries(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisodeForSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same parameters and flow as callMyListFavoriteEpisode; only the client method and the label
     * differ.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForSpecial(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisodeForSpecial(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisodeForSpecial", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMyListFavoriteEpisodeForSpecial(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisodeForSpecial(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisodeForSpecial", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same parameters and flow as callMyListFavoriteEpisode; only the client method and the label
     * differ.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForTalent(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisodeForTalent(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisodeForTalent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMyListFavoriteEpisodeForTalent(
        lastViewedTime: Long,
        sortKey: String?,
        isStandard: Boolean? = null,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteEpisodeForTalent(
                    lastViewedTime,
                    sortKey,
                    isStandard
                )
                handleAPIResponse("callMyListFavoriteEpisodeForTalent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    // Series
    @JvmStatic
    fun callSeriesV2(seriesID: String, callback: ((TVerAppResponse) -> Unit)) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callSeriesV2(seriesID)
                handleAPIResponse("callSeriesV2", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesV2(
        seriesID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callSeriesV2(seriesID)
                handleAPIResponse("callSeriesV2", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same flow as callSeriesV2 with a different client method, so both need the same seriesID.
     */
    @JvmStatic
    fun callSeriesEpisodes(seriesID: String, callback: ((TVerAppResponse) -> Unit)) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callSeriesEpisodes(seriesID)
                handleAPIResponse("callSeriesEpisodes", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesEpisodes(
        seriesID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callSeriesEpisodes(seriesID)
                handleAPIResponse("callSeriesEpisodes", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    // Season

    @JvmStatic
    fun callSeasonEpisodesV2(
        seasonID: String,
        lastEpisodeID: String?,
        callback: ((TVerAppResponse) -> Unit)
    ) {
        // lastEpisodeID may be null and is handed to the client as is, but it has no default, so
        // callers must pass it, even if only as null.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callSeasonEpisodesV2(
                    seasonID,
                    lastEpisodeID
                )
                handleAPIResponse("callSeasonEpisodesV2", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeasonEpisodesV2(
        seasonID: String,
        lastEpisodeID: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callSeasonEpisodesV2(
                    seasonID,
                    lastEpisodeID
                )
                handleAPIResponse("callSeasonEpisodesV2", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    // UserHistory
    /**
     * User history
     * @param episodeID is episode ID
     * @param isActivePlayback is player active state
     * @param context is Android context (nullable)
     */
    @JvmStatic
    fun callUserCreateEpisodeHistory(
        episodeID: String,
        duration: Int,
        isActivePlayback: Boolean,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>,
        context: Context? = null,
    ) {
        // Only the TVerAppCallback form exists for this call; there is no lambda overload. context
        // is the last parameter and defaults to null, so callers that have no Context can omit it.
        executor_.execute {
            try {
                // The client takes context first, ahead of episodeID, unlike the order of this
                // method's own parameters. duration and isActivePlayback pass through unchanged,
                // so keep the two lists in step when either signature changes.
                val response = TVerAppWebAPIClient.userCreateEpisodeHistory(
                    context,
                    episodeID,
                    duration,
                    isActivePlayback
                )
                handleAPIResponse("callUserCreateEpisodeHistory", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

}
