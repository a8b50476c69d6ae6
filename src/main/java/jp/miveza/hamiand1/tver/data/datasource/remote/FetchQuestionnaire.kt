/*
 * Suspends until the SDK's questionnaire request reports back through QuestionnaireResultCallback,
 * then emits that single Response to the collecting flow. Cancellation only triggers a debug log.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKQuestionnaire
import jp.miveza.hamiand1.tver.presenters.api.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * SDKからアンケートを取得し、結果をFlowへ流す
 */
internal suspend fun FlowCollector<Response<TVerSDKQuestionnaire?, TVerSDKError>>.fetchQuestionnaire() {
    val result = suspendCancellableCoroutine<Response<TVerSDKQuestionnaire?, TVerSDKError>> {
        TVer.getQuestionnaire(QuestionnaireResultCallback(it))
        it.invokeOnCancellation(FetchQuestionnaireCancelHandler)
    }
    emit(result)
}
