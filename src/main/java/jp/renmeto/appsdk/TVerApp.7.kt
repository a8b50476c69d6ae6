package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

/**
 * Every call has two overloads, one taking a Kotlin function and one taking TVerAppCallback, with
 * bodies that differ only in callback type. Keep both in step when adding or changing a call, and
 * keep the label string equal to the method name.
 */
object TVerApp {

    @JvmStatic
    fun callMigration(
        oldUUID: String,
        oldTVerToken: String,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // The client request and the callback delivery both run inside the block handed to
        // executor_, so the caller gets no response back directly and must wait for the callback.
        try {
            // oldUUID and oldTVerToken are captured by the block and passed on unchanged; nothing
            // here checks them for empty strings.
            handleAPIResponse("callMigration", TVerAppWebAPIClient.callMigration(oldUUID, oldTVerToken), callback)
        } catch (e: Exception) {
            // Only Exception is caught, so a Throwable that is not an Exception leaves the block
            // without reaching the callback. An Exception thrown inside handleAPIResponse, not
            // just one from the client call, also lands here.
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callMigration(
        oldUUID: String,
        oldTVerToken: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            // Same flow as the function-typed overload. Here handleAPIResponse and handleError
            // receive a TVerAppCallback, so both need an overload for that type.
            handleAPIResponse("callMigration", TVerAppWebAPIClient.callMigration(oldUUID, oldTVerToken), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }
    // Special Contents

    @JvmStatic
    fun callSpecialContents(
        specialMainID: String,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            handleAPIResponse("callSpecialContents", TVerAppWebAPIClient.callSpecialContents(specialMainID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callSpecialContents(
        specialMainID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callSpecialContents", TVerAppWebAPIClient.callSpecialContents(specialMainID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * sortKey may be null and is forwarded unchanged to the client.
     */
    @JvmStatic
    fun callSpecialContentsDetail(
        specialID: String,
        sortKey: String?,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            handleAPIResponse("callSpecialContentsDetail", TVerAppWebAPIClient.callSpecialContentsDetail(specialID, sortKey), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callSpecialContentsDetail(
        specialID: String,
        sortKey: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callSpecialContentsDetail", TVerAppWebAPIClient.callSpecialContentsDetail(specialID, sortKey), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // TV Contents

    @JvmStatic
    fun callTVMenuTab(
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            handleAPIResponse("callTVMenuTab", TVerAppWebAPIClient.callTVMenuTab(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callTVMenuTab(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callTVMenuTab", TVerAppWebAPIClient.callTVMenuTab(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callTVMenuTabV2(
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            handleAPIResponse("callTVMenuTabV2", TVerAppWebAPIClient.callTVMenuTabV2(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callTVMenuTabV2(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callTVMenuTabV2", TVerAppWebAPIClient.callTVMenuTabV2(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }
    // Live Contents

    @JvmStatic
    fun callLiveEpisodeTalent(
        liveEpisodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            handleAPIResponse("callLiveEpisodeTalent", TVerAppWebAPIClient.callLiveEpisodeTalent(liveEpisodeID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callLiveEpisodeTalent(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callLiveEpisodeTalent", TVerAppWebAPIClient.callLiveEpisodeTalent(liveEpisodeID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callLiveEpisodeTalentProxy(
        liveEpisodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            handleAPIResponse("callLiveEpisodeTalentProxy", TVerAppWebAPIClient.callLiveEpisodeTalentProxy(liveEpisodeID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callLiveEpisodeTalentProxy(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callLiveEpisodeTalentProxy", TVerAppWebAPIClient.callLiveEpisodeTalentProxy(liveEpisodeID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // Station List

    @JvmStatic
    fun callTagsBroadcaster(
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            handleAPIResponse("callTagsBroadcaster", TVerAppWebAPIClient.callTagsBroadcaster(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callTagsBroadcaster(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callTagsBroadcaster", TVerAppWebAPIClient.callTagsBroadcaster(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // Episode - Related

    @JvmStatic
    fun callNewerEpisode(
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callNewerEpisode(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * This overload adds seriesID but reports under the same "callNewerEpisode" label as the
     * overload without arguments, so the label alone does not tell the two requests apart.
     */
    @JvmStatic
    fun callNewerEpisode(
        seriesID: String,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(seriesID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callNewerEpisode(
        seriesID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(seriesID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callEnderEpisode(
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            handleAPIResponse("callEnderEpisode", TVerAppWebAPIClient.callEnderEpisode(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callEnderEpisode(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callEnderEpisode", TVerAppWebAPIClient.callEnderEpisode(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // Episode id of the Tag - Related

    @JvmStatic
    fun callTagEpisode(
        tagID: String,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        try {
            handleAPIResponse("callTagEpisode", TVerAppWebAPIClient.callTagEpisode(tagID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callTagEpisode(
        tagID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callTagEpisode", TVerAppWebAPIClient.callTagEpisode(tagID), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     TVerAppWebAPIClient#callMylistDetailV2です。

     @param callback このコールバック内でレスポンスを受けとります。
     */
    @JvmStatic
    fun callMylistDetailV2(
        lastViewedTime: Int,
        isStandard: Boolean,
        sortKey: String,
        filter: String?,
        callback: (TVerAppResponse) -> Unit
    ) = executor_.execute {
        // lastViewedTime is an Int and sortKey must not be null, while filter may be null. All
        // four values go to the client unchanged.
        try {
            handleAPIResponse("callMylistDetailV2", TVerAppWebAPIClient.callMylistDetailV2(lastViewedTime, isStandard, sortKey, filter), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callMylistDetailV2(
        lastViewedTime: Int,
        isStandard: Boolean,
        sortKey: String,
        filter: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) = executor_.execute {
        try {
            handleAPIResponse("callMylistDetailV2", TVerAppWebAPIClient.callMylistDetailV2(lastViewedTime, isStandard, sortKey, filter), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * filter may be null and is passed through without a default being filled in here.
     */
    @JvmStatic
    fun callMyFavorite(filter: String?,
                       callback: (TVerAppResponse) -> Unit) = executor_.execute {
        try {
            handleAPIResponse("callMyFavorite", TVerAppWebAPIClient.callMyFavorite(filter), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callMyFavorite(filter: String?,
                       callback: TVerAppCallback<TVerAppResponse, TVerAppError>) = executor_.execute {
        try {
            handleAPIResponse("callMyFavorite", TVerAppWebAPIClient.callMyFavorite(filter), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // MyList - Watch Later - Get
    @JvmStatic
    fun callMyLater(sortKey: String?,
                    callback: (TVerAppResponse) -> Unit) = executor_.execute {
        // The two callMyLater overloads differ only in callback type; sortKey may be null in both.
        try {
            handleAPIResponse("callMyLater", TVerAppWebAPIClient.callMyLater(sortKey), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // MyList - Watch Later - Get
    @JvmStatic
    fun callMyLater(sortKey: String?,
                    callback: TVerAppCallback<TVerAppResponse, TVerAppError>) = executor_.execute {
        try {
            handleAPIResponse("callMyLater", TVerAppWebAPIClient.callMyLater(sortKey), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // MyList - Resume Watching - Get
    @JvmStatic
    fun callMyResume(callback: (TVerAppResponse) -> Unit) = executor_.execute {
        // This call takes no arguments, and its result arrives only through the callback.
        try {
            handleAPIResponse("callMyResume", TVerAppWebAPIClient.callMyResume(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    // MyList - Resume Watching - Get
    @JvmStatic
    fun callMyResume(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) = executor_.execute {
        try {
            handleAPIResponse("callMyResume", TVerAppWebAPIClient.callMyResume(), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }


}
