/*
 * Receives the result of a questionnaire request: onSuccess gets the questionnaire, and onError
 * gets a TVerSDKError.
 */
package jp.co.renmeto.sdk.callback

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKQuestionnaire

interface QuestionnaireCallback {
    fun onSuccess(questionnaire: TVerSDKQuestionnaire)
    fun onError(error: TVerSDKError)
}
