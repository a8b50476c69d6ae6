/*
 * Flips an episode's watch-later state through the view holder, then acts only if the holder still
 * shows that episode: it stores the returned state on the feature item, updates the holder's icon
 * and clears its registering flag on the main thread, and finally broadcasts the change on the
 * event bus.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EpisodeLaterToggle(
    private val holder: SpecialMainFragment.SpecialMainHorizontalItemAdapter.EpisodeViewHolder,
    private val content: ApiContentEntity,
    private val isLater: Boolean,
    private val item: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity
) {
    suspend fun toggle() {
        // Asks for the opposite of isLater; the result carries both the episode ID it applies to
        // and the state actually stored.
        val later = holder.setLater(content.id, !isLater)
        // The holder may have been rebound to another episode meanwhile
        if (later.episodeID != content.id) return
        item.setLater(later.isLater)
        // The icon and flag are view state, so they are changed on the main thread whatever
        // dispatcher toggle runs on.
        withContext(Dispatchers.Main) {
            holder.updateLaterIcon(later.isLater)
            holder.laterRegistering = false
        }

        EventBus.publish(LaterRegistrationChangedEvent(content.id, later.isLater))
    }
}
