/*
 * Fetches a talent by id from the talent repository. The call runs on the IO dispatcher, so the
 * caller's dispatcher is not blocked while it waits.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject
import jp.miveza.hamiand1.tver.core.domain.model.TalentModel
import jp.miveza.hamiand1.tver.domain.repository.TalentRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetTalentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTalentUseCaseImpl @Inject constructor(
    private val talentRepository: TalentRepository
) : GetTalentUseCase {
    override suspend operator fun invoke(talentId: String): TalentModel =
        withContext(Dispatchers.IO) {
            talentRepository.getTalent(talentId)
        }
}
