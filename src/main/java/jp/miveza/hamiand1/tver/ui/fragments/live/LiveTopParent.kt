/*
 * Callbacks a LiveChannelFragment uses to reach its host. Through them it reports timeline
 * changes, scrolls and resizes, and asks the host to show or hide an update message or scroll a
 * timeline. The two properties expose the host's full-screen and share-transition state.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.view.View
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity

interface LiveTopParent {
    val isFullScreen: Boolean

    val isTransitioningToShare: Boolean

    fun notifyTimelineItemChange(content: ApiLiveTimelineResponseEntity.LiveEpisodeContent)

    fun notifyResize()

    fun notifyToggleZappingMode()

    fun notifyTimelineScrolled(fragment: LiveChannelFragment, firstPosition: Int, firstView: View?)

    fun notifyUpdateTimeline(fragment: LiveChannelFragment, timeline: List<ApiLiveTimelineResponseEntity.LiveEpisodeContent>?)

    fun showUpdateLayout(fragment: LiveChannelFragment, messageRes: Int)

    fun hideUpdateLayout(fragment: LiveChannelFragment)

    fun scrollTimelineToPosition(fragment: LiveChannelFragment, position: Int, allowOverlappingLabel: Boolean = false)
}
