/*
 * Fetches a talent from the contents API and converts the response entity into a domain
 * TalentModel, copying its fields and mapping the nested major works and SNS share data into their
 * model types. When the response carries no entity, its error is thrown wrapped in
 * TVerAppErrorException, so callers get either a model or an exception.
 */
package jp.miveza.hamiand1.tver.data.repository

import javax.inject.Inject

import jp.miveza.hamiand1.tver.core.domain.model.TalentModel
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.api.contents.TalentContentsApi
import jp.miveza.hamiand1.tver.domain.repository.TalentRepository

/**
 * [TalentRepository]の実装
 */
class TalentRepositoryImpl @Inject constructor(
    private val api: TalentContentsApi
) : TalentRepository {
    override suspend fun getTalent(talentId: String): TalentModel {
        // Exceptions from the API call itself propagate unchanged.
        val response = api.getTalent(talentId)
        // With a null entity, the error must be non-null; a response with neither ends in a
        // NullPointerException from !! instead.
        return response.entity?.let {
            // majorWorks is mapped element by element in the same order, so an empty list stays
            // empty.
            TalentModel(
                id = it.id,
                version = it.version,
                name = it.name,
                nameKana = it.nameKana,
                gender = it.gender,
                birthDay = it.birthDay,
                bloodType = it.bloodType,
                constellation = it.constellation,
                genres = it.genres,
                bornPlace = it.bornPlace,
                specialSkill = it.specialSkill,
                debutMotive = it.debutMotive,
                debutWork = it.debutWork,
                majorWorks = it.majorWorks.map { work ->
                    TalentModel.MajorWorkModel(
                        title = work.title,
                        year = work.year,
                    )
                },
                debutYear = it.debutYear,
                members = it.members,
                color = it.color,
                snsShareBody = TalentModel.SnsShareBodyModel(
                    body = it.snsShareBody.body,
                    url = it.snsShareBody.url,
                    hashtags = it.snsShareBody.hashtags
                ),
                thumbnailPath = it.thumbnailPath,
            )
        } ?: throw TVerAppErrorException(response.error!!)
    }
}
