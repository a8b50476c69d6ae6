/*
 * Reports a questionnaire fetch: success with answered state and nullable dto, or a nullable
 * failure code.
 */
package jp.miveza.hamiand1.tver.domainModel

import jp.co.renrevia.integralcore.dtos.QuestionnaireDto

interface IntegralcoreListener {
    fun onSuccessFetchingDto(isAnswered: Boolean, dto: QuestionnaireDto?)

    fun onFailedFetchingDto(code: Int?)
}
