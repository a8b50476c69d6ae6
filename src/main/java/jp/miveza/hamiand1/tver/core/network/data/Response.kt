/*
 * Generic result holder with a nullable entity and a nullable error; success and failure each fill
 * one side, but the constructor accepts both or neither.
 */
package jp.miveza.hamiand1.tver.core.network.data

class Response<out T, out Error>(
    val entity: T?,
    val error: Error?
) {
    val hasEntity
        get() = entity != null
    val hasError
        get() = error != null

    companion object {
        fun <T, Error> success(entity: T) =
            Response<T, Error>(entity, null)

        fun <T, Error> failure(error: Error) =
            Response<T, Error>(null, error)
    }
}
