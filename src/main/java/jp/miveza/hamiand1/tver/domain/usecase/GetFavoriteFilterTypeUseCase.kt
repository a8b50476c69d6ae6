/*
 * Non-suspending call returning a Flow of nullable ReworkFilterType values, the type
 * SaveFavoriteFilterTypeUseCase accepts.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFilterType
import kotlinx.coroutines.flow.Flow

interface GetFavoriteFilterTypeUseCase {
    operator fun invoke(): Flow<ReworkFilterType?>
}
