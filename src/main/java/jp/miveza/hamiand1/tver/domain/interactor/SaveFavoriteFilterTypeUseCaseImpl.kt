/*
 * Persists the chosen favorites filter by handing the repository the type's logLabel string rather
 * than the enum value.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository
import jp.miveza.hamiand1.tver.domain.usecase.SaveFavoriteFilterTypeUseCase
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFilterType

class SaveFavoriteFilterTypeUseCaseImpl @Inject constructor(
    private val favoriteRepository: FavoriteRepository
) : SaveFavoriteFilterTypeUseCase {
    override suspend fun invoke(type: ReworkFilterType) {
        // Suspends until the save returns; nothing is returned or checked here.
        favoriteRepository.saveFavoriteFilterType(type.logLabel)
    }
}
