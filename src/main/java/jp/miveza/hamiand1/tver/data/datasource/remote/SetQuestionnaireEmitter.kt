/*
 * Turns the TVer SDK's callback-based questionnaire call into a flow emission. The extension
 * suspends on a cancellable continuation, passes the four inputs to TVer.setQuestionnaire, and
 * emits one Response built from whichever callback answers first.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.QuestionnaireCallback
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKQuestionnaire
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.presenters.api.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until TVer SDK responds to the questionnaire request, then emits
 * the result.
 */
internal suspend fun FlowCollector<Response<TVerSDKQuestionnaire?, TVerSDKError>>.emitQuestionnaire(
    birthYearMonth: BirthYearMonth,
    postCode: String,
    gender: Gender,
    grossAudience: GrossAudience,
) {
    // The SDK callbacks resume this continuation, so emit runs only after the SDK answers. If the
    // collector is cancelled first, the coroutine ends with cancellation and nothing is emitted.
    val response = suspendCancellableCoroutine<Response<TVerSDKQuestionnaire?, TVerSDKError>> { continuation ->
        TVer.setQuestionnaire(
            gender = gender.value,
            birthYearMonth = birthYearMonth.value,
            postCode = postCode,
            grossAudience = grossAudience.value,
            callback = object : QuestionnaireCallback {
                override fun onSuccess(questionnaire: TVerSDKQuestionnaire) {
                    // Resuming a continuation twice throws, and a cancelled one ignores resumes;
                    // the isActive check covers both cases.
                    if (continuation.isActive) {
                        continuation.resume(Response.success(questionnaire))
                    }
                }

                override fun onError(error: TVerSDKError) {
                    if (continuation.isActive) {
                        continuation.resume(Response.failure(error))
                    }
                }
            },
        )
        // The cancellation handler is empty, so the SDK request is not withdrawn. A late callback
        // is stopped by the isActive check.
        continuation.invokeOnCancellation { }
    }
    // The emit call sits outside the suspending block because it is a suspend call and cannot run
    // inside the SDK callback.
    emit(response)
}
