/*
 * Suspending call returning a Flow of the core.network Response typed with a nullable
 * Questionnaire and TVerSDKError, the same type SetQuestionnaireUseCase emits.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.domain.model.Questionnaire
import kotlinx.coroutines.flow.Flow

interface GetQuestionnaireUseCase {
    suspend operator fun invoke(): Flow<Response<Questionnaire?, TVerSDKError>>
}
