/*
 * Completion handler that writes a fixed debug log line when invoked, ignoring the cause.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import kotlinx.coroutines.CompletionHandler
import timber.log.Timber

internal object GetEpisodeCancelHandler : CompletionHandler {
    override fun invoke(cause: Throwable?) {
        Timber.d("canceled callEpisode")
    }
}
