package jp.miveza.hamiand1.tver.core.common.extension

import java.util.concurrent.CancellationException

/**
 * Calls the specified function [block] and returns its encapsulated result if invocation was successful,
 * catching and encapsulating any thrown exception as a failure.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <R> resultOf(block: () -> R): Result<R> {
  return try {
    Result.success(block())
  } catch (c: CancellationException) {
    throw c
  } catch (e: Exception) {
    Result.failure(e)
  }
}

/**
 * Calls the specified function [block] with `this` value as its receiver and returns its encapsulated result if invocation was successful,
 * catching and encapsulating any thrown exception as a failure.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <T, R> T.resultOf(block: T.() -> R): Result<R> {
  return try {
    Result.success(block())
  } catch (c: CancellationException) {
    throw c
  } catch (e: Exception) {
    Result.failure(e)
  }
}

/**
 * Transforms encapsulated value if this instance represents [success][Result.isSuccess] or the
 * original encapsulated [Throwable] exception if it is [failure][Result.isFailure].
 *
 * This function catches any Exception thrown by [transform] function and encapsulates it as a failure.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <R, T> Result<T>.mapResult(transform: (value: T) -> R): Result<R> {
  // On failure, transform is skipped and the original exception is kept.
  return if (isSuccess) {
    try {
      Result.success(transform(getOrThrow()))
    } catch (c: CancellationException) {
      throw c
    } catch (e: Exception) {
      Result.failure(e)
    }
  } else Result.failure(exceptionOrNull() ?: error("Unreachable state"))
}
