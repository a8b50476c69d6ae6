/*
 * Clears the saved questionnaire answers through the encrypted local storage manager when invoked,
 * returning nothing and handling no errors itself.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.domain.usecase.ClearQuestionnaireUseCase

class ClearQuestionnaireUseCaseImpl(
    private val storage: CommonEncryptedLocalStorageManager,
) : ClearQuestionnaireUseCase {
    override suspend fun invoke() {
        storage.clearQuestionnaire()
    }
}
