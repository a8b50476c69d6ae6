/*
 * Cancellation handler for the questionnaire fetch that only writes a debug log line and ignores
 * the cause.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import kotlinx.coroutines.CompletionHandler
import timber.log.Timber

internal object FetchQuestionnaireCancelHandler : CompletionHandler {
    override fun invoke(cause: Throwable?) {
        Timber.d("canceled fetchPlatformUserQuestionnaire")
    }
}
