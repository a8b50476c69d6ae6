/*
 * Pairs an optional entity with an optional error. The factories fill only one side, but the
 * constructor allows both or neither, so hasEntity and hasError are checked separately.
 */
package jp.miveza.hamiand1.tver.presenters.api

import kotlin.ReplaceWith

@Deprecated(
    "同じものが定義されているのでこちらを削除します。",
    ReplaceWith("jp.miveza.hamiand1.tver.core.network.data.Response")
)
class Response<T, out Error>(
    val entity: T?,
    val error: Error?
) {
    val hasEntity: Boolean
        get() = entity != null
    val hasError: Boolean
        get() = error != null

    companion object {
        fun <T, Error> success(entity: T?): Response<T, Error> {
            return Response(entity = entity, error = null)
        }

        fun <T, Error> failure(error: Error?): Response<T, Error> {
            return Response(entity = null, error = error)
        }
    }
}
