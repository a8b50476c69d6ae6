package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

/**
 * Entry point for the SDK's web API calls. Every method hands its request to the executor from
 * getExecutor_() and returns at once, so the caller never gets a result from the return value.
 * Success or failure arrives only through the callback.
 */
object TVerApp {

    @JvmStatic
    fun getSeason(seasonID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // The executor is looked up on every call rather than kept in a field, so each request
        // uses whatever getExecutor_() returns when it is submitted.
        val executor = getExecutor_()
        executor.execute {
            // The blocking client call and the response handling both sit inside the try, so an
            // Exception thrown by either one goes to handleError instead of escaping into the
            // executor thread.
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.getSeason(seasonID)
                // The first argument is the operation label. It equals the method name, so both
                // overloads of a call report under the same label.
                handleAPIResponse("getSeason", response, callback)
            } catch (e: Exception) {
                // Only Exception is caught. An Error such as OutOfMemoryError thrown while the
                // request runs still propagates to the executor, and no callback is reached
                // through this path.
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form. subKind, nextCursor and limit may each be null, and they are passed to the
     * client exactly as given.
     */
    @JvmStatic
    fun contentsListEpisodeByGroup(
        seriesID: String,
        seasonID: String,
        groupId: String,
        subKind: String?,
        nextCursor: String?,
        limit: Int?,
        callback: (TVerAppResponse) -> Unit
    ) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.contentsListEpisodeByGroup(
                    seriesID, seasonID, groupId, subKind, nextCursor, limit
                )
                // Same label as the TVerAppCallback overload below, so both forms of this call
                // report under one name.
                handleAPIResponse("contentsListEpisodeByGroup", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * TVerAppCallback form. Its body matches the lambda overload above, so a change to the request
     * or its arguments has to be made in both.
     */
    @JvmStatic
    fun contentsListEpisodeByGroup(
        seriesID: String,
        seasonID: String,
        groupId: String,
        subKind: String?,
        nextCursor: String?,
        limit: Int?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.contentsListEpisodeByGroup(
                    seriesID, seasonID, groupId, subKind, nextCursor, limit
                )
                handleAPIResponse("contentsListEpisodeByGroup", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ids is passed through as given. An empty list or a list with duplicates is not filtered or
     * rejected here.
     */
    @JvmStatic
    fun userGetEpisodes(ids: List<String>, callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.userGetEpisodes(ids)
                handleAPIResponse("userGetEpisodes", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun userGetEpisodes(ids: List<String>, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.userGetEpisodes(ids)
                handleAPIResponse("userGetEpisodes", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same contract as userGetEpisodes: ids go to the client untouched, with no check for empty or
     * repeated entries.
     */
    @JvmStatic
    fun userGetSeries(ids: List<String>, callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.userGetSeries(ids)
                handleAPIResponse("userGetSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun userGetSeries(ids: List<String>, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.userGetSeries(ids)
                handleAPIResponse("userGetSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Neither contentID nor contentType is checked here. Any Exception the client throws for an
     * unexpected value reaches handleError.
     */
    @JvmStatic
    fun callPreviewEpisode(contentID: String, contentType: String, callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callPreviewEpisode(contentID, contentType)
                handleAPIResponse("callPreviewEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callPreviewEpisode(contentID: String, contentType: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callPreviewEpisode(contentID, contentType)
                handleAPIResponse("callPreviewEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTopicsSeries(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callTopicsSeries(seriesID)
                handleAPIResponse("callTopicsSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTopicsSeries(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callTopicsSeries(seriesID)
                handleAPIResponse("callTopicsSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTopicsEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callTopicsEpisode(episodeID)
                handleAPIResponse("callTopicsEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTopicsEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callTopicsEpisode(episodeID)
                handleAPIResponse("callTopicsEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendSeries(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callRecommendSeries(seriesID)
                handleAPIResponse("callRecommendSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendSeries(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callRecommendSeries(seriesID)
                handleAPIResponse("callRecommendSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callRecommendEpisode(episodeID)
                handleAPIResponse("callRecommendEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callRecommendEpisode(episodeID)
                handleAPIResponse("callRecommendEpisode", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * lastViewTime is an Int passed unchanged. No range, sign or zero check happens before the
     * request.
     */
    @JvmStatic
    fun callMyListFavorite(lastViewTime: Int, callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callMyListFavorite(lastViewTime)
                handleAPIResponse("callMyListFavorite", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMyListFavorite(lastViewTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callMyListFavorite(lastViewTime)
                handleAPIResponse("callMyListFavorite", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Takes no arguments, so every call issues the same request. Repeated calls each queue a
     * separate task on the executor, and their callbacks are not merged.
     */
    @JvmStatic
    fun callMyListLater(callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callMyListLater()
                handleAPIResponse("callMyListLater", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMyListLater(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callMyListLater()
                handleAPIResponse("callMyListLater", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * keyword is passed unchanged. An empty or blank string is not rejected here.
     */
    @JvmStatic
    fun callSearch(keyword: String, callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callSearch(keyword)
                handleAPIResponse("callSearch", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSearch(keyword: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callSearch(keyword)
                handleAPIResponse("callSearch", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeries(callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteSeries()
                handleAPIResponse("callFavoriteSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeries(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteSeries()
                handleAPIResponse("callFavoriteSeries", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalent(callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteTalent()
                handleAPIResponse("callFavoriteTalent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalent(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteTalent()
                handleAPIResponse("callFavoriteTalent", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSpecial(callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteSpecial()
                handleAPIResponse("callFavoriteSpecial", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSpecial(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteSpecial()
                handleAPIResponse("callFavoriteSpecial", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * This registration call has only the lambda form. Its result comes back through the same
     * handleAPIResponse and handleError path as the read calls.
     */
    @JvmStatic
    fun callFavoriteSeriesRegister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        val executor = getExecutor_()
        executor.execute {
            try {
                val response = jp.renmeto.appsdk.core.TVerAppWebAPIClient.callFavoriteSeriesRegister(seriesID)
                handleAPIResponse("callFavoriteSeriesRegister", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

}
