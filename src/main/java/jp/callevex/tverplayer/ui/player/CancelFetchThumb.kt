/*
 * Cancels the given job and waits for it to finish, but only while the calling scope is active.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.cancelFetchThumb(job: Job) {
    if (isActive) {
        job.cancelAndJoin()
    }
}
