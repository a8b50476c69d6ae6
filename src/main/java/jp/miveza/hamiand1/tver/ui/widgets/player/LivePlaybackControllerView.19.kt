/*
 * A FrameLayout that also observes a lifecycle, declaring the contracts a host implements for this
 * live playback controller. It keeps a back-to-live visibility condition that is rebuilt from EPG
 * data, and it runs background work as one IO coroutine at a time, cancelling the previous one on
 * each launch.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.util.BeaconConfigHelper
import jp.melrovio.streaksplayer.model.STREPG
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.player.STRAdDisplayContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class LivePlaybackControllerView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context), DefaultLifecycleObserver {
    companion object {}

    /**
     * Tells the view which screen context hosts it; the host reports it through
     * PlaybackControllerListener.viewType.
     */
    enum class ViewType {
        DETAIL, DETAIL_FROM_SPECIAL_LIVE, TIME_LINE
    }

    interface PlaybackControllerConfigListener {
        suspend fun onConfigureChange(category: BeaconConfigHelper.ConfigCategory)
    }

    /**
     * Host callbacks. Members with empty default bodies are optional to override, and
     * getCurrentLiveEpisode returns null unless the host overrides it.
     */
    interface PlaybackControllerListener : IHasScreenName {
        val screenNameForEvent: String

        val viewType: ViewType

        fun onClickToBeginningNotLoggedIn(tagCategory: String, tagLabel: String)

        fun getCdnLiveEpisode(): CdnLiveEpisodeContentDataEntity

        fun getCurrentLiveEpisode(): ApiLiveTimelineResponseEntity.LiveEpisodeContent? = null

        fun onResetCompanionSlotMap() {

        }

        fun onResetCompanionAd(adDisplayContainer: STRAdDisplayContainer) {

        }

        fun onNotifyCompanionAd(adDisplayContainer: STRAdDisplayContainer) {

        }

        fun onClickZappingButton() {

        }

        fun changeCurrentLiveIfNeeded(event: STREPGEvent) {}

        fun onVideoTypeChanged(isDvr: Boolean)

        fun showErrorForPlaybackController(apiServiceError: ApiServiceError? = null)

        fun onClickResize()

        fun isTransitioningToShare(): Boolean

        fun showShareChooserSheet()

        fun showVideoQualitySelection(currentQuality: String)

        fun showVideoSpeedModal(speedRate: Float)

        fun transToLiveDetail() {}

        fun onProgramUpdate() {}

        fun onClickTimelineUpdate() {}

        fun close() {

        }

        fun getRootLifecycle(): Lifecycle
    }

    private enum class State {
        IDLE, LOADING, READY
    }

    /**
     * Pairs CDN episode content data with its EpisodeCcType so both travel as one value.
     */
    data class CdnLiveEpisode(
        val contentData: CdnLiveEpisodeContentDataEntity,
        val episodeCcType: ApiContentEntity.EpisodeCcType
    )

    /**
     * lateinit, so any updateBackToVisibilityCondition overload throws
     * UninitializedPropertyAccessException if this is read before it is assigned.
     */
    private lateinit var backToLiveVisibilityCondition: BackToLiveVisibilityCondition
    /**
     * Holds the Job of the latest launch so the next launch can cancel it.
     */
    private var ioCoroutineJob: Job? = null

    protected lateinit var mTag: String

    // Cancels the previous IO job and runs the callback on the IO dispatcher in the view's lifecycle scope.
    private fun launchIoCoroutine(
        callback: suspend () -> Unit
    ) {
        Timber.d("$mTag launchIoCoroutine")
        ioCoroutineJob?.cancel()
        // Passing this Job in the launch context makes it the coroutine's parent, so cancelling
        // ioCoroutineJob cancels that coroutine.
        val job = Job().also { ioCoroutineJob=it }
        // If the view tree has no lifecycle owner, the callback never runs, although the new Job
        // is still stored.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO + job) {
            callback()
        }
    }

    /**
     * update returns a condition that is assigned back here rather than being changed in place.
     */
    private fun replaceBackToVisibilityCondition(updated: BackToLiveVisibilityCondition) {
        backToLiveVisibilityCondition = updated
    }

    private fun updateBackToVisibilityCondition(epg: STREPG?) {
        // A null EPG or null items gives an empty list, and events without a uniqueProgramId are
        // dropped; for example, three items with one null id yield two ids.
        val programIds = epg?.items?.mapNotNull { it.uniqueProgramId }.orEmpty()
        replaceBackToVisibilityCondition(backToLiveVisibilityCondition.update(programIds))
    }

    private fun updateBackToVisibilityCondition(program: STREPGEvent?) {
        // A null program passes a null id through to update.
        replaceBackToVisibilityCondition(backToLiveVisibilityCondition.update(program?.uniqueProgramId))
    }

    private fun updateBackToVisibilityCondition(endAt: Long) {
        replaceBackToVisibilityCondition(backToLiveVisibilityCondition.update(endAt))
    }
}
