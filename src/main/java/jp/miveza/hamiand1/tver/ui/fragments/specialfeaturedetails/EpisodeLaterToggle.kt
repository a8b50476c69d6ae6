/*
 * Flips an episode's later registration through the view holder. If the response matches the
 * episode, it stores the result on the list item, then refreshes the icon and clears the
 * registering flag on the main thread, and then publishes a change event.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EpisodeLaterToggle(
    private val holder: SpecialFeatureDetailFragment.Adapter.EpisodeViewHolder,
    private val content: ApiContentEntity,
    private val isLater: Boolean,
    private val item: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Requests the opposite of the current state, and the response carries the state actually
        // stored.
        val response = holder.setLater(content.id, !isLater)
        // Ignore responses that belong to a different episode
        if (response.episodeID != content.id) {
            return
        }
        item.later = response.isLater
        // The holder's view changes are switched onto the main dispatcher.
        withContext(Dispatchers.Main) {
            holder.updateLaterIcon(response.isLater)
            holder.laterRegistering = false
        }
        EventBus.publish(LaterRegistrationChangedEvent(content.id, response.isLater))
    }
}
