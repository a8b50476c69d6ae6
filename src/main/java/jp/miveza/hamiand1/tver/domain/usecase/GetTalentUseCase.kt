/*
 * Suspending call returning a TalentModel directly for a talent ID.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.core.domain.model.TalentModel

interface GetTalentUseCase {
    suspend operator fun invoke(talentId: String): TalentModel
}
