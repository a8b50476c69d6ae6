package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

/**
 * TVerAppSDKのメインクラス
 */
object TVerApp {

    /////////////////////////////////////////////////////////////////////////////
    // Callback対応メソッド
    /////////////////////////////////////////////////////////////////////////////

    /**
     * お気に入りシリーズ登録。
     * @param seriesID シリーズID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSeriesRegister(
        seriesID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // The request is built inside the task, so nothing is sent until executor_ runs it. This
        // method returns without waiting for a result, and callers learn the outcome only through
        // callback.
        executor_.execute {
            try {
                // TVerAppWebAPIClient.callFavoriteSeriesRegister is evaluated as an argument
                // before handleAPIResponse is entered, so a failure in the request itself is
                // thrown inside this try and reaches the catch below. The first argument is this
                // method's name written out by hand, and renaming the method does not update it.
                handleAPIResponse(
                    "callFavoriteSeriesRegister",
                    TVerAppWebAPIClient.callFavoriteSeriesRegister(seriesID),
                    callback
                )
            } catch (e: Exception) {
                // Any Exception from handleAPIResponse lands here, not only one from the request.
                // Only Exception subclasses are caught, so an Error thrown in the task bypasses
                // handleError and propagates out of the task to whatever runs it for executor_.
                e.handleError(callback)
            }
        }
    }

    /**
     * お気に入りシリーズ登録解除。
     * @param seriesID シリーズID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSeriesUnregister(
        seriesID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // This overload takes a plain function whose only parameter is TVerAppResponse, so its
        // signature has no separate error type as the TVerAppCallback form does. Both forms still
        // go through the same handleAPIResponse and handleError names.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSeriesUnregister",
                    TVerAppWebAPIClient.callFavoriteSeriesUnregister(seriesID),
                    callback
                )
            } catch (e: Exception) {
                // A failure here reaches the same handleError name as in the TVerAppCallback form.
                // The function has no error parameter, so anything it receives on failure must
                // come as a TVerAppResponse.
                e.handleError(callback)
            }
        }
    }

    /**
     * お気に入りシリーズ登録解除。
     * @param seriesID シリーズID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSeriesUnregister(
        seriesID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Both callFavoriteSeriesUnregister overloads send the same request with the same name
        // string and differ only in callback type. A change to one usually belongs in the other as
        // well, and the same pairing holds for every name below.
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSeriesUnregister",
                    TVerAppWebAPIClient.callFavoriteSeriesUnregister(seriesID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * お気に入りタレント登録。
     * @param talentID タレントID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteTalentRegister(
        talentID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteTalentRegister",
                    TVerAppWebAPIClient.callFavoriteTalentRegister(talentID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * お気に入りタレント登録。
     * @param talentID タレントID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteTalentRegister(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteTalentRegister",
                    TVerAppWebAPIClient.callFavoriteTalentRegister(talentID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * お気に入りタレント登録解除。
     * @param talentID タレントID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteTalentUnregister(
        talentID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteTalentUnregister",
                    TVerAppWebAPIClient.callFavoriteTalentUnregister(talentID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * お気に入りタレント登録解除。
     * @param talentID タレントID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteTalentUnregister(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteTalentUnregister",
                    TVerAppWebAPIClient.callFavoriteTalentUnregister(talentID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * 特集お気に入り登録。
     * @param specialID 特集ID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSpecialRegister(
        specialID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSpecialRegister",
                    TVerAppWebAPIClient.callFavoriteSpecialRegister(specialID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * 特集お気に入り登録。
     * @param specialID 特集ID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSpecialRegister(
        specialID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSpecialRegister",
                    TVerAppWebAPIClient.callFavoriteSpecialRegister(specialID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * 特集お気に入り登録解除。
     * @param specialID 特集ID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSpecialUnregister(
        specialID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSpecialUnregister",
                    TVerAppWebAPIClient.callFavoriteSpecialUnregister(specialID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * 特集お気に入り登録解除。
     * @param specialID 特集ID
     * @param callback コールバック
     */
    @JvmStatic
    fun callFavoriteSpecialUnregister(
        specialID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callFavoriteSpecialUnregister",
                    TVerAppWebAPIClient.callFavoriteSpecialUnregister(specialID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * レジューム登録。
     * @param episodeID エピソードID
     * @param position 再生位置
     * @param callback コールバック
     */
    @JvmStatic
    fun callResumeRegister(
        episodeID: String,
        position: Int,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                // position is an Int forwarded unchanged with episodeID. This method checks
                // neither value, so zero or negative positions reach the client exactly as given.
                handleAPIResponse(
                    "callResumeRegister",
                    TVerAppWebAPIClient.callResumeRegister(episodeID, position),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * レジューム登録。
     * @param episodeID エピソードID
     * @param position 再生位置
     * @param callback コールバック
     */
    @JvmStatic
    fun callResumeRegister(
        episodeID: String,
        position: Int,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                // As in the plain-function form, episodeID and position are passed through with no
                // check in this method.
                handleAPIResponse(
                    "callResumeRegister",
                    TVerAppWebAPIClient.callResumeRegister(episodeID, position),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * レジューム登録解除。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callResumeUnregister(
        episodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callResumeUnregister",
                    TVerAppWebAPIClient.callResumeUnregister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * レジューム登録解除。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callResumeUnregister(
        episodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callResumeUnregister",
                    TVerAppWebAPIClient.callResumeUnregister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * あとで見る登録。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callLaterRegister(
        episodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callLaterRegister",
                    TVerAppWebAPIClient.callLaterRegister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * あとで見る登録。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callLaterRegister(
        episodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callLaterRegister",
                    TVerAppWebAPIClient.callLaterRegister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * あとで見る登録解除。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callLaterUnregister(
        episodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callLaterUnregister",
                    TVerAppWebAPIClient.callLaterUnregister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * あとで見る登録解除。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callLaterUnregister(
        episodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callLaterUnregister",
                    TVerAppWebAPIClient.callLaterUnregister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * Good登録。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callGoodRegister(
        episodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callGoodRegister",
                    TVerAppWebAPIClient.callGoodRegister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * Good登録。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callGoodRegister(
        episodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callGoodRegister",
                    TVerAppWebAPIClient.callGoodRegister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * Good登録解除。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callGoodUnregister(
        episodeID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callGoodUnregister",
                    TVerAppWebAPIClient.callGoodUnregister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * Good登録解除。
     * @param episodeID エピソードID
     * @param callback コールバック
     */
    @JvmStatic
    fun callGoodUnregister(
        episodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callGoodUnregister",
                    TVerAppWebAPIClient.callGoodUnregister(episodeID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * お知らせ一覧取得。
     * @param callback コールバック
     */
    @JvmStatic
    fun callNews(
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                // callNews takes no arguments, so the task captures only callback and the request
                // carries nothing from the caller.
                handleAPIResponse(
                    "callNews",
                    TVerAppWebAPIClient.callNews(),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * お知らせ一覧取得。
     * @param callback コールバック
     */
    @JvmStatic
    fun callNews(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callNews",
                    TVerAppWebAPIClient.callNews(),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * お知らせ詳細取得。
     * @param newsID お知らせID
     * @param callback コールバック
     */
    @JvmStatic
    fun callNewsDetail(
        newsID: Int,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                // newsID is an Int, while the other ids in this object are Strings. It is
                // forwarded unchanged, so zero or negative values are not filtered here.
                handleAPIResponse(
                    "callNewsDetail",
                    TVerAppWebAPIClient.callNewsDetail(newsID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * お知らせ詳細取得。
     * @param newsID お知らせID
     * @param callback コールバック
     */
    @JvmStatic
    fun callNewsDetail(
        newsID: Int,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callNewsDetail",
                    TVerAppWebAPIClient.callNewsDetail(newsID),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * 特集一覧を取得。
     * @param callback コールバック
     */
    @JvmStatic
    fun callSpecial(
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callSpecial",
                    TVerAppWebAPIClient.callSpecial(),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * 特集一覧を取得。
     * @param callback コールバック
     */
    @JvmStatic
    fun callSpecial(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                // callSpecial fetches the list and takes no id, unlike callFavoriteSpecialRegister
                // and callFavoriteSpecialUnregister, which need a specialID.
                handleAPIResponse(
                    "callSpecial",
                    TVerAppWebAPIClient.callSpecial(),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * ランキング取得。
     * @param callback コールバック
     */
    @JvmStatic
    fun callRanking(
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                handleAPIResponse(
                    "callRanking",
                    TVerAppWebAPIClient.callRanking(),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

    /**
     * ランキング取得。
     * @param callback コールバック
     */
    @JvmStatic
    fun callRanking(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                // callRanking takes no arguments, so the request carries nothing from the caller
                // beyond the choice of callback form.
                handleAPIResponse(
                    "callRanking",
                    TVerAppWebAPIClient.callRanking(),
                    callback
                )
            } catch (e: Exception) {
                e.handleError(callback)
            }
        }
    }

}
