package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlin.jvm.JvmStatic

/**
 * Holds the static entry points that run individual TVer web API calls on the executor and
 * pass each response or error to a callback.
 */
object TVerApp {


    @JvmStatic
    fun callEpisodeStatusCheck(
        episodeID: String,
        type: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // The client call runs inside the queued task, so the web request never runs on the
        // caller's thread. episodeID and type are captured here and passed on unchanged, with no
        // check for empty strings.
        executor_.execute {
            try {
                // The label matches the public method name. When adding an endpoint, pass its own
                // name here rather than a copied one.
                handleAPIResponse(
                    "callEpisodeStatusCheck",
                    TVerAppWebAPIClient.callEpisodeStatusCheck(episodeID, type),
                    callback
                )
            } catch (e: Exception) {
                // Only Exception is caught. A thrown Error such as OutOfMemoryError escapes the
                // task and never reaches the callback.
                handleError(
                    e,
                    callback
                )
            }
        }
    }

    /**
     * Each endpoint comes in two overloads, one taking a Kotlin function and one taking a
     * TVerAppCallback. Both send the same request and both route failures through handleError. A
     * change to one should be mirrored in the other.
     */
    @JvmStatic
    fun callCompanionAdDefaultImage(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                // The try covers the whole handleAPIResponse call. An exception thrown by the
                // client call or from inside handleAPIResponse therefore lands in handleError.
                handleAPIResponse("callCompanionAdDefaultImage", TVerAppWebAPIClient.callCompanionAdDefaultImage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * This is the TVerAppCallback form of the endpoint above. It differs only in the callback type
     * handed to handleAPIResponse and handleError.
     */
    @JvmStatic
    fun callCompanionAdDefaultImage(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callCompanionAdDefaultImage", TVerAppWebAPIClient.callCompanionAdDefaultImage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTEAD(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callTEAD", TVerAppWebAPIClient.callTEAD(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTEAD(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callTEAD", TVerAppWebAPIClient.callTEAD(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendMyPage(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendMyPage", TVerAppWebAPIClient.callRecommendMyPage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendMyPage(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendMyPage", TVerAppWebAPIClient.callRecommendMyPage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendSearch(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendSearch", TVerAppWebAPIClient.callRecommendSearch(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendSearch(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendSearch", TVerAppWebAPIClient.callRecommendSearch(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callNewsLatest(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callNewsLatest", TVerAppWebAPIClient.callNewsLatest(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callNewsLatest(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callNewsLatest", TVerAppWebAPIClient.callNewsLatest(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * lastViewedTime is an Int passed to the client as given. No range check is made here, so zero
     * or negative values reach the request unchanged.
     */
    @JvmStatic
    fun callMyBadge(lastViewedTime: Int, callback: ((TVerAppResponse) -> Unit)) {
        executor_.execute {
            try {
                handleAPIResponse("callMyBadge", TVerAppWebAPIClient.callMyBadge(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMyBadge(lastViewedTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callMyBadge", TVerAppWebAPIClient.callMyBadge(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * This takes the same lastViewedTime argument as callMyBadge and hands it to a separate client
     * method, callMyBadgeCount.
     */
    @JvmStatic
    fun callMyBadgeCount(lastViewedTime: Int, callback: ((TVerAppResponse) -> Unit)) {
        executor_.execute {
            try {
                handleAPIResponse("callMyBadgeCount", TVerAppWebAPIClient.callMyBadgeCount(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMyBadgeCount(lastViewedTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callMyBadgeCount", TVerAppWebAPIClient.callMyBadgeCount(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Register and unregister are separate requests. Each call is queued on its own, and nothing
     * here orders a register against a later unregister for the same ID.
     */
    @JvmStatic
    fun callFavoriteSeriesNotifyRegister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyRegister", TVerAppWebAPIClient.callFavoriteSeriesNotifyRegister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeriesNotifyRegister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyRegister", TVerAppWebAPIClient.callFavoriteSeriesNotifyRegister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSpecialNotifyRegister(specialMainID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyRegister", TVerAppWebAPIClient.callFavoriteSpecialNotifyRegister(specialMainID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSpecialNotifyRegister(specialMainID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyRegister", TVerAppWebAPIClient.callFavoriteSpecialNotifyRegister(specialMainID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeriesNotifyUnregister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyUnregister", TVerAppWebAPIClient.callFavoriteSeriesNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeriesNotifyUnregister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyUnregister", TVerAppWebAPIClient.callFavoriteSeriesNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * The parameter is named seriesID but is passed to the special-notify unregister client
     * method, the counterpart of callFavoriteSpecialNotifyRegister.
     */
    @JvmStatic
    fun callFavoriteSpecialNotifyUnregister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyUnregister", TVerAppWebAPIClient.callFavoriteSpecialNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSpecialNotifyUnregister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyUnregister", TVerAppWebAPIClient.callFavoriteSpecialNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalentNotifyRegister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentNotifyRegister", TVerAppWebAPIClient.callFavoriteTalentNotifyRegister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalentNotifyRegister(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentNotifyRegister", TVerAppWebAPIClient.callFavoriteTalentNotifyRegister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalentNotifyUnregister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentNotifyUnregister", TVerAppWebAPIClient.callFavoriteTalentNotifyUnregister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalentNotifyUnregister(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentNotifyUnregister", TVerAppWebAPIClient.callFavoriteTalentNotifyUnregister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendLater(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendLater", TVerAppWebAPIClient.callRecommendLater(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendLater(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendLater", TVerAppWebAPIClient.callRecommendLater(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSearchFilter(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callSearchFilter", TVerAppWebAPIClient.callSearchFilter(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSearchFilter(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callSearchFilter", TVerAppWebAPIClient.callSearchFilter(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * callMigration has only the function-callback overload, and callEpisodeStatusCheck only the
     * TVerAppCallback one. Callers needing the other form cannot get it from this object. oldUUID
     * and oldTVerToken are forwarded to the client as given.
     */
    @JvmStatic
    fun callMigration(oldUUID: String, oldTVerToken: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callMigration", TVerAppWebAPIClient.callMigration(oldUUID, oldTVerToken), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }
}
