/*
 * Backs the live detail screen: it switches the live player between embedded and full-screen
 * layouts, reacts to player callbacks (stop, errors, DVR switch, quality, speed and share), and
 * pauses playback to show a login guide to signed-out users. Clicks on series, episodes,
 * subscription links, recommendations and talents each send an analytics tag, then navigate or
 * open a modal. The mIsFullScreen setter is the one place that rearranges the layout for full
 * screen, and both the resize button and the view state rely on it. The login guide unregisters
 * the player from the view lifecycle, and onDismissLoginGuide registers it again, so the two calls
 * must stay paired.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.databinding.FragmentLiveDetailBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToTalentEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.SeasonEpisodesEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import jp.miveza.hamiand1.tver.ui.fragments.BaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.util.extensions.hasModalDialogFragment

/**
 * Implements many listener interfaces, so the player, list adapters, modals and login dialog all
 * call back into this one fragment.
 */
@AndroidEntryPoint
class LiveDetailFragment : TVerBaseFragment(),
    LivePlaybackControllerView.PlaybackControllerListener, INeedBackKeyView,
    LiveDetailMainRecyclerAdapter.OnClickItemListener, SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener, BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener, LiveInformationModal.OnClickItemListener,
    LiveLoginGuideDialog.DialogListener, AlarmPermissionDeniedListener, PlayerSpeedSettingFragment.Callback {
    companion object {
        /**
         * Passed to sendNRErrorAnalysis so player errors are reported under this class's name.
         */
        private val TAG = LiveDetailFragment::class.java.simpleName
    }

    //<editor-fold desc="Variables">
    /**
     * binding object
     */
    private lateinit var mBinding: FragmentLiveDetailBinding

    /**
     * is the playback dvr
     */
    private var mIsDvr = false

    /**
     * is this transitioning to share
     */
    private var mIsTransitioningToShare = false

    /**
     * is full screen or not
     */
    private var mIsFullScreen = false
        set(value) {
            // The player view is also what gets raised in z-order at the end of the setter.
            val player = mBinding.playbackController
            // On tablets, while the player mask is showing, the assignment is dropped entirely:
            // the field keeps its old value and no view changes, so a later read still reports the
            // previous mode.
            if (isTablet() && player.isMaskVisible) return
            // The field is stored before the views change, so code reading mIsFullScreen during
            // the layout pass already sees the new mode.
            field = value
            mBinding.toolbarLayout.visibility = if (value) View.GONE else View.VISIBLE
            mBinding.detailMainRecycler.visibility = if (value) View.GONE else View.VISIBLE
            // The footer follows the toolbar and list: hidden in full screen, shown again on leaving it.
            mBinding.footerView.visibility = if (value) View.GONE else View.VISIBLE
            // The controller is told separately because it lays out its own controls for each
            // mode.
            mBinding.playbackController.setIsFullScreen(value)
            // z-index: fix to Touch
            player.parent.bringChildToFront(player)
            (player.parent as View).requestLayout()
            // Only phones switch the activity's window mode; tablets keep the window as it is and
            // only hide the surrounding views.
            if (!isTablet()) {
                (activity as BaseActivity).fullScreen(
                    if (value) BaseFragment.FullScreenMode.FULL else BaseFragment.FullScreenMode.EMBED
                )
            }
        }


    //</editor-fold>

    //<editor-fold desc="Override of PlaybackControllerListener">
    fun currentLiveStopAction() {
        // Shows the pre-play overlay, then either re-requests the whole screen's data for a
        // special live, or resets to the ready-to-play state.
        mBinding.beforePlayParent.visibility = View.VISIBLE
        if (viewModel.isSpecialLive) {
            viewModel.requestInit()
        } else {
            setupReadyToPlay()
        }
    }

    fun currentDvrStopAction() {
        // Same steps as the live stop action, run when DVR playback stops.
        mBinding.beforePlayParent.visibility = View.VISIBLE
        if (viewModel.isSpecialLive) {
            viewModel.requestInit()
        } else {
            setupReadyToPlay()
        }
    }

    /**
     * A null error still shows the generic error with an empty callback; a non-null one is first
     * reported to error analysis under TAG.
     */
    override fun showErrorForPlaybackController(apiServiceError: ApiServiceError?) {
        if (apiServiceError == null) {
            showCommonError {}
        } else {
            apiServiceError.sendNRErrorAnalysis(context, TAG)
            showCommonError(apiServiceError)
        }
    }

    override fun onVideoTypeChanged(isDvr: Boolean) {
        // The flag is stored before the controller refreshes its screen name, so the refresh can
        // take the new video type into account.
        mIsDvr = isDvr
        mBinding.playbackController.onChangeScreenName()
    }

    override fun getCurrentLiveEpisode(): ApiLiveTimelineResponseEntity.LiveEpisodeContent? {
        // Every query starts playback as a side effect before returning the superclass's episode.
        startPlaying()
        return super.getCurrentLiveEpisode()
    }

    override fun onClickResize() {
        val activity = activity
        // Nothing happens unless the host is a BaseActivity.
        if (activity is BaseActivity) {
            // On tablets, leaving full screen depends on orientation: landscape uses
            // embedScreenOnLandscapeTablet and portrait uses embedScreen; entering full screen is
            // the same for both.
            if (isTablet()) { // tablet
                val orientation = resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (mIsFullScreen) {
                        embedScreenOnLandscapeTablet()
                    } else {
                        fullScreen()
                    }
                } else {
                    if (mIsFullScreen) {
                        embedScreen()
                    } else {
                        fullScreen()
                    }
                }
            } else {
                // phone
                mIsFullScreen = !mIsFullScreen
                // Phones flip the flag through the setter first, so the layout is already
                // rearranged before the orientation turns.
                activity.toggleOrientation()
            }
        }
    }

    override fun showVideoQualitySelection(currentQuality: String) {
        // Shown in the child fragment manager with no tag, so the dialog is tied to this
        // fragment's lifecycle.
        PlayerQualitySettingFragment.createInstance(currentQuality)
            .apply {
                show(childFragmentManager, null)
            }
    }

    override fun showVideoSpeedModal(speedRate: Float) {
        // The chosen speed returns through PlayerSpeedSettingFragment.Callback, which this
        // fragment implements.
        PlayerSpeedSettingFragment.createInstance(speedRate)
            .apply {
                show(childFragmentManager, null)
            }
    }

    override fun showShareChooserSheet() {
        // The label carries the live ID, for example "/0/live/abc" for liveID "abc".
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "player",
            "share",
            "/0/live/${viewModel.liveID}"
        )
        showShareSheet()
    }

    override fun isTransitioningToShare(): Boolean {
        // Lets the controller ask whether leaving the page is for sharing.
        return mIsTransitioningToShare
    }

    override fun onClickToBeginningNotLoggedIn(tagCategory: String, tagLabel: String?) {
        // Order matters: the controller is hidden and detached from lifecycle events first, so the
        // pause and resume around the dialog cannot restart playback; it is then sent to
        // background and told not to play on the next resume.
        mBinding.playbackController.setInvisibleWhenChangePage(true)
        // pause event
        mBinding.playbackController.unregisterLifecycle(viewLifecycleOwner)
        mBinding.playbackController.toBackground()
        mBinding.playbackController.setShouldPlayAtNextResume(false)
        // stop
        mBinding.beforePlayParent.visibility = View.VISIBLE
        // With the player stopped, the screen goes back to its pre-play state behind the login
        // guide.
        setupReadyToPlay()

        // The view tag is sent only when the caller supplies a label.
        if (tagLabel != null) {
            TVerLog.sendTVerTagEvent(screenNameForEvent, tagCategory, "view", tagLabel)
        }
        // loginGuide
        LiveLoginGuideDialog.createLiveDetailInstance(viewModel.liveID)
            .apply {
                // System bars stay hidden while in full screen, and are shown otherwise.
                setSystemUiVisible(!mIsFullScreen)
                show(childFragmentManager, null)
            }
    }

    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        // The SDK error is wrapped so it reaches the same error analysis as login service errors,
        // then shown to the user.
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        showCommonError(tverSDKError)
    }
    //</editor-fold>

    override fun onDismissLoginGuide() {
        // Pairs with the unregister done before showing the login guide, so the player reacts to
        // lifecycle events again.
        mBinding.playbackController.registerLifecycle(viewLifecycleOwner)
    }

    //<editor-fold desc="Override of LiveLoginGuideDialog.DialogListener">
    override fun onClickSignup() {
        // The three login guide buttons log labels indexed 0 (signup), 1 (login) and 2 (close).
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/0/message/appeal_account/0/button/signup"
        )
    }

    override fun onClickLogin() {
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/0/message/appeal_account/1/button/login"
        )
    }

    override fun onClickClose() {
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/0/message/appeal_account/2/button/close"
        )
    }
    //</editor-fold>

    //<editor-fold desc="Override of LiveDetailMainRecyclerAdapter.OnClickItemListener">
    override fun onClickSeriesTop(
        position: Int,
        seriesID: String,
        version: Int,
    ) {
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/2/series/${seriesID}"
        )
        // The version is forwarded with the series ID, so navigation can tell which version of the
        // series to open.
        goToSeriesFragment(seriesID, version)
    }

    override fun onClickEpisodeInformation(
        position: Int,
        seasonIndex: Int,
        episodeIndex: Int,
        season: ApiContentEntity,
        episode: SeasonEpisodesEntity.Episode,
    ) {
        // Opens nothing if a modal dialog is already showing, so taps cannot stack information
        // modals.
        if (hasModalDialogFragment.not()) {
            val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
            if (adapter != null) {
                // With no season selected the label uses "all", so episode index 3 gives
                // "/1/seasons/all/3/episode/<id>".
                val seasonId = adapter.selectedSeason?.seasonID ?: "all"
                TVerLog.sendTVerTagEvent(
                    screenNameForEvent,
                    "app",
                    "description/open",
                    "/1/seasons/${seasonId}/${episodeIndex}/episode/${episode.content.id}"
                )
            }
            // LIVE episodes get the live modal; every other type gets the episode modal, with null
            // flags read as false and a missing good count as 0.
            val modal = when (episode.type) {
                ApiContentEntity.Type.LIVE -> LiveInformationModal.createInstance(
                    screenName = screenName,
                    liveID = episode.content.id,
                    broadcastDate = episode.content.version,
                    isSpecialLive = episode.content.isSpecialLive,
                    title = episode.content.seriesTitle,
                    startTime = episode.content.onairStartAt,
                    endTime = episode.content.onairEndAt,
                )
                else -> EpisodeInformationModal.createInstance(
                    episodeID = episode.content.id,
                    broadcastDate = episode.content.version,
                    isGood = episode.isGood == true,
                    isLater = episode.isLater == true,
                    goodCount = episode.goodCount ?: 0,
                    resumeDuration = episode.resume?.contentDuration,
                    isNHKContent = episode.content.isNHKContent == true,
                )
            }

            (modal as Fragment).arguments = ((modal as Fragment).arguments
                ?: Bundle())
                    .apply {
                        // The index is added to the factory's arguments when they exist, or to a
                        // new Bundle, so the factory's own arguments are kept.
                        putInt("episode_index", episodeIndex)
                    }

            // The modal's class name is used as the fragment tag.
            modal.show(childFragmentManager, (modal as? Any)?.javaClass?.name)
        }
    }

    override fun onClickSeeMore(
        position: Int,
        seasonIndex: Int,
        episodesCount: Int,
        season: ApiContentEntity,
        episodes: List<SeasonEpisodesEntity.Episode>,
    ) {
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            // The count in the label is the number of episodes shown so far.
            val seasonId = adapter.selectedSeason?.seasonID ?: "all"
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                "click",
                "/1/seasons/${seasonId}/${episodesCount}/episode/more"
            )
        }
        // Loads the next page for the season after the last shown episode; episodes must be
        // non-empty, because last() throws on an empty list.
        viewModel.requestSeasonEpisodes(season.id, episodes.last().content.id)
    }

    override fun onSeasonEpisodeSelected(
        position: Int,
        seasonIndex: Int,
        episodeIndex: Int,
        season: ApiContentEntity,
        episode: SeasonEpisodesEntity.Episode,
    ) {
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val seasonId = adapter.selectedSeason?.seasonID ?: "all"
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                "click",
                "/1/seasons/${seasonId}/${episodeIndex}/episode/${episode.content.id}"
            )
        }
        // Navigates whether or not the tag was sent, which happens only when the tab adapter is
        // set.
        goToContentScreen(episode)
    }

    override fun onSVODSelected(
        position: Int,
        index: Int,
        svod: SVodData,
    ) {
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/3/svod/${index}/url/${svod.url}"
        )
        // The URL is opened by whichever app handles ACTION_VIEW for it, outside this app.
        val uri = Uri.parse(svod.url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        ContextCompat.startActivity(requireContext(), intent, null)
    }

    override fun onClickRecommend(
        position: Int,
        index: Int,
        content: ApiContentAndTypeEntity,
    ) {
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/4/recommends/$index/${content.type}/${content.content.id}"
        )
        // The tag records the content type and ID, and the same entity picks the destination
        // screen.
        goToContentScreen(content)
    }

    override fun onTalentSelected(
        position: Int,
        talent: BaseTalentEntity,
    ) {
        // The same label is sent twice: once as a forced event with a GA event type, and once as a
        // tag event.
        TVerLog.sendEvent(
            isForcibly = true,
            screenName = screenNameForEvent,
            type = TVerLog.GAType.EVENT,
            category = "app",
            action = "click",
            label = "/0/live/${viewModel.liveID}/${position}/talent/${talent.content.id}"
        )
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "click",
            "/0/live/${viewModel.liveID}/${position}/talent/${talent.content.id}"
        )
        // All open modals are closed before the talent transition is published, so the new screen
        // is not covered by a leftover modal.
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToTalentEvent(talent.content.id))
    }
    //</editor-fold>

    //<editor-fold desc="Override of BaseInformationModal.ModalEventListener">
    override fun onSheetHidden(modal: BaseModalDialogFragment) {
        // The superclass handles the hide first; a close is logged as "swipe" only for information
        // modals.
        super.onSheetHidden(modal)
        if (modal is BaseInformationModal) sendModalCloseEvent(modal, "swipe")
    }

    override fun onClickOutsideModal(modal: BaseModalDialogFragment) {
        // Taps outside an information modal are logged as closing it with the reason "outside".
        if (modal is BaseInformationModal) sendModalCloseEvent(modal, "outside")
    }

    override fun onClickCloseInformationModal(modal: BaseInformationModal) {
        // The explicit close button is logged with the reason "close", the third close reason
        // beside "swipe" and "outside".
        sendModalCloseEvent(modal, "close")
    }
    //</editor-fold>

}
