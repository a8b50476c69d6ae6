/*
 * Turns the stored favorite filter label flow into ReworkFilterType values by matching against
 * each entry's logLabel.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetFavoriteFilterTypeUseCase
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFilterType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFavoriteFilterTypeUseCaseImpl @Inject constructor(
    private val favoriteRepository: FavoriteRepository
) : GetFavoriteFilterTypeUseCase {
    override operator fun invoke(): Flow<ReworkFilterType?> = favoriteRepository
        .getFavoriteFilterType()
        .map {
            // Takes the first entry, in declaration order, whose logLabel equals the emitted
            // value; a value matching no entry maps to null.
            ReworkFilterType.entries.firstOrNull { type -> type.logLabel == it }
        }
}
