/*
 * Passes the SDK's questionnaire result to a suspended caller as a Response, with success carrying
 * the questionnaire and failure carrying the SDK error unchanged.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.co.renmeto.sdk.callback.QuestionnaireCallback
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKQuestionnaire
import jp.miveza.hamiand1.tver.presenters.api.Response
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class QuestionnaireResultCallback(
    private val continuation: CancellableContinuation<Response<TVerSDKQuestionnaire?, TVerSDKError>>,
) : QuestionnaireCallback {
    override fun onSuccess(questionnaire: TVerSDKQuestionnaire) {
        // The isActive check skips resuming once the continuation is no longer active, for example
        // after it was already resumed, where a second resume would throw IllegalStateException.
        if (continuation.isActive) {
            continuation.resume(Response.success(questionnaire))
        }
    }

    override fun onError(error: TVerSDKError) {
        if (continuation.isActive) {
            continuation.resume(Response.failure(error))
        }
    }
}
