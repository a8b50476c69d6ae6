/*
 * Filters a special-live response in place, removing each content that
 * checkNotAllowPlatformsSPLive flags at the given time, and returns the same object.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.ViewModel
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialLiveTimelineResponseEntity
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

class SpecialLiveViewModel : ViewModel() {
    fun dropTimeLineNotAllowPlatforms(
        response: ApiSpecialLiveTimelineResponseEntity,
        currentTime: Long
    ): ApiSpecialLiveTimelineResponseEntity {
        (response.contents as MutableList).removeAll {
            it.content.checkNotAllowPlatformsSPLive(currentTime)
        }
        return response
    }
}
