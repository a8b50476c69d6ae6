/*
 * Turns the tutorial recommendation's interests into category groups. Recommended entities are
 * matched against the known interest IDs, and each kept entity is paired with its category. The
 * pairs are then grouped by category and ordered by the category's enum position.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.model.interest.Interest
import jp.miveza.hamiand1.tver.domain.model.interest.InterestGroup
import jp.miveza.hamiand1.tver.domain.model.interest.Interests
import jp.miveza.hamiand1.tver.domain.usecase.GetRecommendInterestUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetTutorialRecommendUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetRecommendInterestUseCaseImpl @Inject constructor(
    private val useCase: GetTutorialRecommendUseCase
) : GetRecommendInterestUseCase {

    override suspend fun invoke(): Flow<List<InterestGroup>> = flow {
        // Only the first emission of the tutorial use case is read.
        val entities = useCase().first().interests

        // Known interest IDs in declaration order, matched to the recommended entities
        val pair = Interest.ID.entries.asSequence().mapNotNull { e ->
            entities.firstOrNull { it.id == e.id }
        }.mapNotNull {
            // An ID or category that cannot be resolved drops the entry rather than failing.
            // Because each known ID takes only its first matching entity, duplicate IDs collapse
            // to one.
            val id = Interest.ID.find(it.id) ?: return@mapNotNull null
            val interest = Interest(id, it.name)
            val category = Interest.Category.find(id) ?: return@mapNotNull null
            category to interest
        }

        // groupBy keeps the encounter order inside each group. For example, A and C in category X
        // and B in Y give X:[A, C] and Y:[B] before the sort.
        val ret = pair.groupBy(keySelector = { it.first }, valueTransform = { it.second }).map {
            InterestGroup(
                category = it.key,
                interests = Interests(interests = it.value)
            )
        }.sortedBy { it.category.ordinal }

        emit(ret)
    }
}
