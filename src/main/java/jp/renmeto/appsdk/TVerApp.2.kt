package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

/**
 * Every entry point here keeps no state between calls, so calls may overlap. Nothing in this
 * object orders their callbacks; any ordering comes from the executor.
 */
object TVerApp {

    // Each API call runs on the SDK executor and hands the response or error to the callback.
    @JvmStatic
    fun callHomeComponent(pageNum: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // getExecutor_() and execute run on the caller's thread before the try is entered, so
        // anything they throw reaches the caller and never the callback.
        getExecutor_().execute {
            // The try covers both the client request and handleAPIResponse. An Exception that
            // escapes handleAPIResponse after the response has arrived is therefore routed to
            // handleError as well.
            try {
                // pageNum is forwarded as is, with no range check here, so zero or negative values
                // reach the client unchanged. Each call passes its own method name as the label,
                // and both overloads of a call pass the same label.
                handleAPIResponse("callHomeComponent", TVerAppWebAPIClient.callHomeComponent(pageNum), callback)
            } catch (e: Exception) {
                // Only Exception is caught. Errors thrown inside the task, such as
                // OutOfMemoryError, escape it and handleError is not called for them.
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeries(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeries", TVerAppWebAPIClient.callSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeries(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeries", TVerAppWebAPIClient.callSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesTalent(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeriesTalent", TVerAppWebAPIClient.callSeriesTalent(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesTalent(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeriesTalent", TVerAppWebAPIClient.callSeriesTalent(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesSeasons(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeriesSeasons", TVerAppWebAPIClient.callSeriesSeasons(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesSeasons(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeriesSeasons", TVerAppWebAPIClient.callSeriesSeasons(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeasonEpisodes(seasonID: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeasonEpisodes", TVerAppWebAPIClient.callSeasonEpisodes(seasonID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeasonEpisodes(seasonID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeasonEpisodes", TVerAppWebAPIClient.callSeasonEpisodes(seasonID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callEpisode", TVerAppWebAPIClient.callEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callEpisode", TVerAppWebAPIClient.callEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEpisodeTalent(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callEpisodeTalent", TVerAppWebAPIClient.callEpisodeTalent(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEpisodeTalent(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callEpisodeTalent", TVerAppWebAPIClient.callEpisodeTalent(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEpisodeGenres(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callEpisodeGenres", TVerAppWebAPIClient.callEpisodeGenres(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEpisodeGenres(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callEpisodeGenres", TVerAppWebAPIClient.callEpisodeGenres(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun getEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("getEpisode", TVerAppWebAPIClient.getEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun getEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("getEpisode", TVerAppWebAPIClient.getEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun getShortEpisode(shortEpisodeId: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("getShortEpisode", TVerAppWebAPIClient.getShortEpisode(shortEpisodeId), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun getShortEpisode(shortEpisodeId: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("getShortEpisode", TVerAppWebAPIClient.getShortEpisode(shortEpisodeId), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun getShortEpisodeV2(shortEpisodeId: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("getShortEpisodeV2", TVerAppWebAPIClient.getShortEpisodeV2(shortEpisodeId), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun getShortEpisodeV2(shortEpisodeId: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("getShortEpisodeV2", TVerAppWebAPIClient.getShortEpisodeV2(shortEpisodeId), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * firstShortEpisodeId may be null and is forwarded unchanged. How null is handled is decided
     * by TVerAppWebAPIClient.listShortEpisode, not here.
     */
    @JvmStatic
    fun listShortEpisode(firstShortEpisodeId: String?, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("listShortEpisode", TVerAppWebAPIClient.listShortEpisode(firstShortEpisodeId), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun listShortEpisode(firstShortEpisodeId: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("listShortEpisode", TVerAppWebAPIClient.listShortEpisode(firstShortEpisodeId), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * This call takes no request parameters, so the same request is made on every call.
     */
    @JvmStatic
    fun listShortEpisodeV2(callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("listShortEpisodeV2", TVerAppWebAPIClient.listShortEpisodeV2(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun listShortEpisodeV2(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("listShortEpisodeV2", TVerAppWebAPIClient.listShortEpisodeV2(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun getEpisodeV4(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("getEpisodeV4", TVerAppWebAPIClient.getEpisodeV4(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun getEpisodeV4(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("getEpisodeV4", TVerAppWebAPIClient.getEpisodeV4(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * seasonID may be null and is passed through unchanged alongside seriesID. Any meaning of a
     * null season is decided by TVerAppWebAPIClient.getSeries.
     */
    @JvmStatic
    fun getSeries(seriesID: String, seasonID: String?, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("getSeries", TVerAppWebAPIClient.getSeries(seriesID, seasonID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun getSeries(seriesID: String, seasonID: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("getSeries", TVerAppWebAPIClient.getSeries(seriesID, seasonID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun getSeason(seasonID: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("getSeason", TVerAppWebAPIClient.getSeason(seasonID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }


}
