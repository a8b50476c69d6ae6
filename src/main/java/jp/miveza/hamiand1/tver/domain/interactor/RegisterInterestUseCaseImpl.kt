/*
 * Saves the chosen interests to encrypted local storage as one comma-separated string, then emits
 * the stored list once when the flow is collected.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.domain.model.interest.Interest
import jp.miveza.hamiand1.tver.domain.usecase.RegisterInterestUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterInterestUseCaseImpl @Inject constructor(
    private val localStorageManager: CommonEncryptedLocalStorageManager
) : RegisterInterestUseCase {
    override suspend operator fun invoke(
        interestIDs: List<Interest.ID>
    ): Flow<List<Int>> = flow {
        // Sorting happens after toInt, so it is numeric: IDs 12, 3, 7 become [3, 7, 12] and are
        // stored as "3,7,12"; duplicates are kept.
        val list = interestIDs
            .map { it.id.toInt() }
            .sortedBy { it }
        localStorageManager.putQuestionAnswerInterest(list.joinToString(separator = ","))
        emit(list)
    }
}
