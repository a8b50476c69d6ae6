/*
 * Suspending call that accepts a ReworkFilterType and returns nothing.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFilterType

interface SaveFavoriteFilterTypeUseCase {
    suspend operator fun invoke(type: ReworkFilterType)
}
