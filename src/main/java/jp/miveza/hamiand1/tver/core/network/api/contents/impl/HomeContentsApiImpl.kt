/*
 * Turns four callback-based home and category-home calls of the TVerApp SDK into suspend functions
 * that return a Response holding either the decoded entity or the SDK error. Each method suspends
 * inside suspendCancellableCoroutine and hands the SDK an anonymous TVerApi subclass built with
 * the injected CommonSettingLocalStorageManager. It then resumes the coroutine from whichever
 * callback fires. The subclass supplies parseResponse, which decodes the raw body with the
 * inherited parser, and maps the success and error callbacks onto Response. The class keeps no
 * state of its own beyond the storage manager, so no call order is required.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents.impl

import javax.inject.Inject

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.api.TVerApi
import jp.miveza.hamiand1.tver.core.network.api.contents.HomeContentsApi
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.CategoryHomeResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeResponse
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppError

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.builtins.nullable

import timber.log.Timber

/**
 * The storage manager is passed into every TVerApi instance created here rather than used directly
 * by this class.
 */
class HomeContentsApiImpl @Inject constructor(
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager,
) : HomeContentsApi {
    /**
     * The coroutine resumes only from one of the two callbacks below. If the caller is cancelled
     * first, the coroutine ends with a CancellationException, and a later resume from a callback
     * is ignored by CancellableContinuation.
     */
    override suspend fun callHomeV2Proxy(): Response<HomeResponse, TVerAppError> = suspendCancellableCoroutine { continuation ->
        TVerApp.callHomeV2Proxy(
            object : TVerApi<HomeResponse>(commonSettingLocalStorageManager) {
                // A success yields entity set and error null, so callers can branch on which field
                // is present.
                override fun onSuccessResponse(response: HomeResponse) {
                    Timber.d("parseResponse $response")
                    continuation.resume(
                        Response(
                            entity = response,
                            error = null,
                        )
                    )
                }

                // The error parameter is nullable, so this path can produce a Response where both
                // entity and error are null. Callers must not treat a null error alone as success.
                override fun onErrorResponse(error: TVerAppError?) {
                    Timber.d("onErrorResponse $error")
                    continuation.resume(
                        Response(
                            entity = null,
                            error = error,
                        )
                    )
                }

                // The nullable serializer lets a literal JSON null body decode to null instead of
                // throwing. Any other shape that does not match HomeResponse still makes
                // decodeFromString throw.
                override fun parseResponse(response: String) =
                    parser.decodeFromString(HomeResponse.serializer().nullable, response)
            }
        )
    }

    /**
     * Same callback-to-coroutine bridge as callHomeV2Proxy, with the same Response mapping and
     * HomeResponse decoding. Only the SDK entry point differs: callHomeWithUserV2.
     */
    override suspend fun callHomeWithUser(): Response<HomeResponse, TVerAppError> = suspendCancellableCoroutine { continuation ->
        TVerApp.callHomeWithUserV2(
            object : TVerApi<HomeResponse>(commonSettingLocalStorageManager) {
                override fun onSuccessResponse(response: HomeResponse) {
                    Timber.d("parseResponse $response")
                    continuation.resume(
                        Response(
                            entity = response,
                            error = null,
                        )
                    )
                }

                override fun onErrorResponse(error: TVerAppError?) {
                    Timber.d("onErrorResponse $error")
                    continuation.resume(
                        Response(
                            entity = null,
                            error = error,
                        )
                    )
                }

                override fun parseResponse(response: String) =
                    parser.decodeFromString(HomeResponse.serializer().nullable, response)
            }
        )
    }

    /**
     * tabId is forwarded unchanged as the first argument to the SDK call. The result is decoded as
     * CategoryHomeResponse rather than HomeResponse.
     */
    override suspend fun callCategoryHomeProxy(tabId: String): Response<CategoryHomeResponse, TVerAppError> =
        suspendCancellableCoroutine { continuation ->
            TVerApp.callCategoryHomeProxy(
                tabId,
                object : TVerApi<CategoryHomeResponse>(commonSettingLocalStorageManager) {
                    override fun onSuccessResponse(response: CategoryHomeResponse) {
                        Timber.d("parseResponse $response")
                        continuation.resume(
                            Response(
                                entity = response,
                                error = null,
                            )
                        )
                    }

                    override fun onErrorResponse(error: TVerAppError?) {
                        Timber.d("onErrorResponse $error")
                        continuation.resume(
                            Response(
                                entity = null,
                                error = error,
                            )
                        )
                    }

                    // Decodes with CategoryHomeResponse's nullable serializer, so a JSON null body
                    // becomes null here as well.
                    override fun parseResponse(response: String) =
                        parser.decodeFromString(CategoryHomeResponse.serializer().nullable, response)
                }
            )
        }

    /**
     * Mirrors callCategoryHomeProxy, with the same tabId pass-through and CategoryHomeResponse
     * decoding. Only the SDK entry point differs: callCategoryHomeWithUser.
     */
    override suspend fun callCategoryHomeWithUser(tabId: String): Response<CategoryHomeResponse, TVerAppError> =
        suspendCancellableCoroutine { continuation ->
            TVerApp.callCategoryHomeWithUser(
                tabId,
                object : TVerApi<CategoryHomeResponse>(commonSettingLocalStorageManager) {
                    override fun onSuccessResponse(response: CategoryHomeResponse) {
                        Timber.d("parseResponse $response")
                        continuation.resume(
                            Response(
                                entity = response,
                                error = null,
                            )
                        )
                    }

                    // As in the other methods, a null error resumes with a Response whose entity
                    // and error are both null.
                    override fun onErrorResponse(error: TVerAppError?) {
                        Timber.d("onErrorResponse $error")
                        continuation.resume(
                            Response(
                                entity = null,
                                error = error,
                            )
                        )
                    }

                    override fun parseResponse(response: String) =
                        parser.decodeFromString(CategoryHomeResponse.serializer().nullable, response)
                }
            )
        }
}
