/*
 * Removes, in place, each live content entry for which checkNotAllowPlatformsSPLive returns true
 * at the given time, then hands back that same list.
 */
package jp.miveza.hamiand1.tver.ui.fragments.talent

import androidx.lifecycle.ViewModel
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentLiveResponseEntity
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

class TalentLiveViewModel : ViewModel() {
    fun dropTalentLiveAllowPlatforms(
        list: MutableList<ApiTalentLiveResponseEntity.ContentsEntity>,
        currentTime: Long
    ): List<ApiTalentLiveResponseEntity.ContentsEntity> {
        //許可プラットフォーム外のコンテンツを除外
        list.removeAll {
            it.content.checkNotAllowPlatformsSPLive(currentTime)
        }
        // The caller's list object is returned, so the caller's original list has also lost those
        // entries.
        return list
    }
}
