package jp.miveza.hamiand1.tver.domain.repository

import jp.miveza.hamiand1.tver.core.domain.model.TalentModel

/**
 * TVerAppApi Talent 系のRepository
 */
interface TalentRepository {

    /**
     * talentIdによる取得
     * @param talentId talentId
     * @return talentModel
     */
    suspend fun getTalent(talentId: String): TalentModel
}
