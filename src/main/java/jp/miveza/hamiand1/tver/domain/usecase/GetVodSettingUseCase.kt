/*
 * Non-suspending call with no arguments returning a Flow of VodSetting.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domain.model.VodSetting
import kotlinx.coroutines.flow.Flow

interface GetVodSettingUseCase {
    operator fun invoke(): Flow<VodSetting>
}
