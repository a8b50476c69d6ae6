/*
 * Wraps blocks in Result, catching ordinary exceptions but rethrowing CancellationException so
 * that cancellation still propagates. mapResult runs its transform on a success and passes an
 * existing failure through unchanged.
 */
package jp.miveza.hamiand1.tver.util.extensions

import java.util.concurrent.CancellationException

fun <R> resultOf(block: () -> R): Result<R> = try {
    Result.success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

fun <T, R> T.resultOf(block: (T) -> R): Result<R> = try {
    Result.success(block(this))
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

fun <R, T> Result<T>.mapResult(transform: (T) -> R): Result<R> = getOrNull()?.let { value ->
    run {
        resultOf {
            transform(value)
        }
    }
} ?: exceptionOrNull()?.let { Result.failure(it) } ?: throw IllegalStateException("Unreachable state")
