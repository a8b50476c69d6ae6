/*
 * Turns TVerApp's callback-based ranking requests into suspend functions that return a Response
 * holding either the decoded entity or a TVerAppError. Each method suspends the caller with
 * suspendCoroutine and hands TVerApp an anonymous TVerApi subclass built with the shared
 * CommonSettingLocalStorageManager. That subclass decodes the raw JSON string through the
 * inherited parser, then resumes the caller from whichever result callback TVerApp invokes. The
 * methods without an id return the ranking list as RankingResponse; the ones taking an id return
 * one ranking as RankingDetailResponse.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents.impl

import javax.inject.Inject
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.api.TVerApi
import jp.miveza.hamiand1.tver.core.network.api.contents.RankingContentsApi
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking.RankingDetailResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking.RankingResponse
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.decodeFromString

/**
 * Holds nothing but the injected settings manager, and each call builds its own callback object,
 * so requests share no per-call state.
 */
internal class RankingContentsApiImpl @Inject constructor(
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager,
) : RankingContentsApi {
    override suspend fun getRanking(): Response<RankingResponse, TVerAppError> {
        // suspendCoroutine is not cancellable: if the calling coroutine is cancelled, this call
        // keeps waiting until TVerApp reports back.
        return suspendCoroutine { continuation ->
            TVerApp.callRanking(object : TVerApi<RankingResponse>(commonSettingLocalStorageManager) {
                override fun parseResponse(response: String): RankingResponse? {
                    // Decoding as a nullable type lets a JSON literal null yield null instead of
                    // throwing, while malformed JSON still makes decodeFromString throw.
                    return parser.decodeFromString<RankingResponse?>(response)
                }

                // error is itself nullable, so a callback without an error object yields a
                // Response whose entity and error are both null; callers cannot assume error is
                // set whenever entity is missing.
                override fun onErrorResponse(error: TVerAppError?) {
                    continuation.resume(
                        Response(
                            entity = null,
                            error = error
                        )
                    )
                }

                // Resuming a suspendCoroutine continuation a second time throws
                // IllegalStateException, so TVerApp must invoke only one of these two handlers,
                // once, per request.
                override fun onSuccessResponse(response: RankingResponse) {
                    continuation.resume(
                        Response(
                            entity = response,
                            error = null
                        )
                    )
                }
            })
        }
    }

    /**
     * Same bridge as getRanking(), but forwards id to callRankingDetail and decodes the detail
     * payload for a single ranking.
     */
    override suspend fun getRanking(id: String): Response<RankingDetailResponse, TVerAppError> {
        return suspendCoroutine { continuation ->
            TVerApp.callRankingDetail(
                id,
                object : TVerApi<RankingDetailResponse>(commonSettingLocalStorageManager) {
                    override fun parseResponse(response: String): RankingDetailResponse? {
                        return parser.decodeFromString<RankingDetailResponse?>(response)
                    }

                    override fun onErrorResponse(error: TVerAppError?) {
                        continuation.resume(
                            Response(
                                entity = null,
                                error = error
                            )
                        )
                    }

                    override fun onSuccessResponse(response: RankingDetailResponse) {
                        continuation.resume(
                            Response(
                                entity = response,
                                error = null
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Episode variant of getRanking(): identical wrapping, only the TVerApp entry point differs,
     * and the result decodes into the same RankingResponse type.
     */
    override suspend fun getEpisodeRanking(): Response<RankingResponse, TVerAppError> {
        return suspendCoroutine { continuation ->
            TVerApp.callEpisodeRanking(object : TVerApi<RankingResponse>(commonSettingLocalStorageManager) {
                override fun parseResponse(response: String): RankingResponse? {
                    return parser.decodeFromString<RankingResponse?>(response)
                }

                override fun onErrorResponse(error: TVerAppError?) {
                    continuation.resume(
                        Response(
                            entity = null,
                            error = error
                        )
                    )
                }

                override fun onSuccessResponse(response: RankingResponse) {
                    continuation.resume(
                        Response(
                            entity = response,
                            error = null
                        )
                    )
                }
            })
        }
    }

    /**
     * Episode counterpart of getRanking(id); id is passed to callEpisodeRankingDetail unchanged,
     * with no checks here.
     */
    override suspend fun getEpisodeRanking(id: String): Response<RankingDetailResponse, TVerAppError> {
        return suspendCoroutine { continuation ->
            TVerApp.callEpisodeRankingDetail(
                id,
                object : TVerApi<RankingDetailResponse>(commonSettingLocalStorageManager) {
                    override fun parseResponse(response: String): RankingDetailResponse? {
                        return parser.decodeFromString<RankingDetailResponse?>(response)
                    }

                    override fun onErrorResponse(error: TVerAppError?) {
                        continuation.resume(
                            Response(
                                entity = null,
                                error = error
                            )
                        )
                    }

                    override fun onSuccessResponse(response: RankingDetailResponse) {
                        continuation.resume(
                            Response(
                                entity = response,
                                error = null
                            )
                        )
                    }
                }
            )
        }
    }
}
