package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

/**
 * Public entry point for the web API calls. Each call is queued on executor_ and returns at once,
 * so results only ever arrive through the callback, after the caller has moved on. Arguments are
 * passed through unchecked, so empty IDs reach the client as they are.
 */
object TVerApp {
    /**
     * Lets Java call TVerApp.callRankingDetail(...) directly instead of through TVerApp.INSTANCE.
     * Every public method here keeps this annotation for the same reason.
     */
    @JvmStatic
    fun callRankingDetail(rankingID: String, callback: (TVerAppResponse) -> Unit) {
        // The request runs inside the executor task, not on the calling thread, so calling from a
        // UI thread does not wait on the network. Any thread rules for the callback depend on
        // where handleAPIResponse and handleError invoke it.
        executor_.execute {
            // Both the client call and handleAPIResponse are inside the try. An exception from
            // either goes to handleError instead of escaping on the executor thread. Only
            // Exception is caught, so an Error such as OutOfMemoryError still propagates out of
            // the task.
            try {
                val response = TVerAppWebAPIClient.callRankingDetail(rankingID)
                // The label must match the public method name. When copying a block for a new
                // endpoint, update it along with the client call, or responses are reported under
                // the wrong name.
                handleAPIResponse("callRankingDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Overload for callers that implement TVerAppCallback, which is typed with TVerAppError for
     * the failure side. The body mirrors the lambda form above; a change to one must be made to
     * the other.
     */
    @JvmStatic
    fun callRankingDetail(rankingID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callRankingDetail(rankingID)
                handleAPIResponse("callRankingDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * date, area and type go to the client in this order with no parsing here. Their formats are
     * whatever TVerAppWebAPIClient.callEPG accepts.
     */
    @JvmStatic
    fun callEPG(date: String, area: String, type: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEPG(date, area, type)
                handleAPIResponse("callEPG", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * TVerAppCallback form of callEPG. Keep the argument order identical to the lambda overload.
     */
    @JvmStatic
    fun callEPG(
        date: String, area: String, type: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEPG(date, area, type)
                handleAPIResponse("callEPG", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callLiveEpisode(liveEpisodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveEpisode(liveEpisodeID)
                handleAPIResponse("callLiveEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callLiveEpisode(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveEpisode(liveEpisodeID)
                handleAPIResponse("callLiveEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTalent(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalent(talentID)
                handleAPIResponse("callTalent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTalent(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalent(talentID)
                handleAPIResponse("callTalent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTalentEpisode(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentEpisode(talentID)
                handleAPIResponse("callTalentEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTalentEpisode(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentEpisode(talentID)
                handleAPIResponse("callTalentEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTalentLive(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentLive(talentID)
                handleAPIResponse("callTalentLive", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTalentLive(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentLive(talentID)
                handleAPIResponse("callTalentLive", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTalentLiveProxy(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentLiveProxy(talentID)
                handleAPIResponse("callTalentLiveProxy", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTalentLiveProxy(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentLiveProxy(talentID)
                handleAPIResponse("callTalentLiveProxy", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Takes no arguments. Each call still queues its own request, so repeated calls each produce a
     * separate response.
     */
    @JvmStatic
    fun callLiveChannel(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveChannel()
                handleAPIResponse("callLiveChannel", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callLiveChannel(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveChannel()
                handleAPIResponse("callLiveChannel", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callLiveTimeline(channelID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveTimeline(channelID)
                handleAPIResponse("callLiveTimeline", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callLiveTimeline(
        channelID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveTimeline(channelID)
                handleAPIResponse("callLiveTimeline", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTopicsLiveEpisode(liveEpisodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTopicsLiveEpisode(liveEpisodeID)
                handleAPIResponse("callTopicsLiveEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTopicsLiveEpisode(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTopicsLiveEpisode(liveEpisodeID)
                handleAPIResponse("callTopicsLiveEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendLiveEpisode(liveEpisodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callRecommendLiveEpisode(liveEpisodeID)
                handleAPIResponse("callRecommendLiveEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendLiveEpisode(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callRecommendLiveEpisode(liveEpisodeID)
                handleAPIResponse("callRecommendLiveEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTopics(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTopics()
                handleAPIResponse("callTopics", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTopics(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callTopics()
                handleAPIResponse("callTopics", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * The array is passed along without a copy here. If the caller changes its elements before the
     * executor task runs, those changes can end up in the request. An empty array is passed
     * through, not rejected.
     */
    @JvmStatic
    fun callFavoriteSeriesBulkRegister(
        seriesIDs: Array<String>,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Because the bulk request can be large and the task runs later, callers should treat
        // seriesIDs as handed over once this method is called.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteSeriesBulkRegister(seriesIDs)
                handleAPIResponse("callFavoriteSeriesBulkRegister", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeriesBulkRegister(
        seriesIDs: Array<String>,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteSeriesBulkRegister(seriesIDs)
                handleAPIResponse("callFavoriteSeriesBulkRegister", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same handover rule as the series bulk call applies to talentIDs.
     */
    @JvmStatic
    fun callFavoriteTalentBulkRegister(
        talentIDs: Array<String>,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteTalentBulkRegister(talentIDs)
                handleAPIResponse("callFavoriteTalentBulkRegister", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalentBulkRegister(
        talentIDs: Array<String>,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteTalentBulkRegister(talentIDs)
                handleAPIResponse("callFavoriteTalentBulkRegister", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * type is forwarded unchanged with episodeID. No value is checked at this level.
     */
    @JvmStatic
    fun callEpisodeStatusCheck(episodeID: String, type: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeStatusCheck(episodeID, type)
                handleAPIResponse("callEpisodeStatusCheck", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }
}
