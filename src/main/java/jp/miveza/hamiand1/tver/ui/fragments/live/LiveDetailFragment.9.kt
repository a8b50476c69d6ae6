/*
 * Shows the detail screen for one live episode and decides what the player area does. It compares
 * the current time with the broadcast end and the DVR window to choose between playing, a login
 * prompt, an ended message or a dialog that sends the user home. Tapped content opens the matching
 * live, episode, series or special screen, and a season tab selection keeps the tab strip and the
 * main list filter in step. The methods share the view binding, the view model and the companion
 * ad slot map, and the binding must be assigned before any of them run.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentLiveDetailBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal.Companion.requireEpisodeIDArgument
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal.Companion.requireLiveIDArgument
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.util.IntentResolver
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import timber.log.Timber

/**
 * Implements many listener interfaces so it can be passed as the callback for the player
 * controller, adapters, modals and dialogs it hosts.
 */
@AndroidEntryPoint
class LiveDetailFragment :
    Hilt_LiveDetailFragment(),
    LivePlaybackControllerView.PlaybackControllerListener,
    INeedBackKeyView,
    LiveDetailMainRecyclerAdapter.OnClickItemListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener,
    BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener,
    LiveInformationModal.OnClickItemListener,
    LiveLoginGuideDialog.DialogListener,
    AlarmPermissionDeniedListener,
    PlayerSpeedSettingFragment.Callback {
        companion object {
            /**
             * Create new instance from a Live ID
             */
            fun createInstance(liveEpisodeId: String, version: Int): LiveDetailFragment {
                val fragment = LiveDetailFragment()
                // The argument keys are string literals, so any code that reads these arguments
                // must use exactly the same spelling.
                val bundle = bundleOf(
                    "LIVE_EPISODE_ID" to liveEpisodeId,
                    "LIVE_EPISODE_VERSION" to version
                )
                fragment.arguments = bundle
                return fragment
            }
        }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentLiveDetailBinding
    /**
     * Holds the companion ad containers keyed by size name; each createCompanionAdSlots call puts
     * new views under the same two keys, replacing the earlier ones.
     */
    private val companionAdSlotMap: MutableMap<String, ViewGroup> = mutableMapOf()

    private fun initSdkAfterProcess() {
        // The thumbnail is fetched on every call, but init is requested only while no init
        // response exists, so a repeated call does not request it twice.
        fetchThumbnail()
        if (viewModel.initResponse.value == null) {
            // The auto-play flag is set before the request so it is already in place when the init
            // result arrives.
            viewModel.initializeAutoPlayFlag(settingLocalStorageManager.isAutoPlay())
            viewModel.requestInit()
        }
    }

    private fun checkLiveStatus(
        cdnData: CdnLiveEpisodeContentDataEntity,
        liveEpisodeData: ApiLiveEpisodeResponseEntity
    ) {
        // Example: with endAt 1000 and a current time of 900, playback starts. At 1500, with DVR
        // allowed and a window of 1000 to 2000, the DVR branch runs. At 2500 the ended message is
        // shown.
        val currentUnixTime = TVer.getCurrentTime()
        // During the live broadcast, play directly
        if (currentUnixTime < cdnData.viewStatus.endAt) {
            startPlaying()
        } else {
            // After the broadcast, DVR playback is possible only while the DVR window is open
            if (cdnData.dvr.allow == true &&
                (cdnData.dvr.startAt ?: 0L) < currentUnixTime &&
                currentUnixTime < (cdnData.dvr.endAt ?: 0L)
            ) {
                // When this platform check returns true, the redirect dialog is shown instead of
                // any playback or login prompt.
                if (viewModel.checkDVRAllowPlatformSPLive(liveEpisodeData, currentUnixTime)) {
                    showToRedirectHomeDialog()
                } else {
                    // Check user's login state
                    val loggedIn = TVer.isLoggedIn()
                    if (loggedIn) {
                        startPlaying()
                        mBinding.beforePlayLayout.root.visibility = View.VISIBLE
                        mBinding.videoScheduledLayout.visibility = View.GONE
                    } else {
                        mBinding.videoScheduledLayout.visibility = View.VISIBLE
                        mBinding.message14dp.setText(R.string.live_dvr_need_login)
                        mBinding.message14dp.setMargins(
                            bottom = requireContext().resources.getDimensionPixelSize(R.dimen.spacing_44)
                        )
                    }
                    // The login button appears only when the user is not logged in.
                    mBinding.loginBtn.visibility = if (loggedIn) View.GONE else View.VISIBLE
                }
            } else {
                // The DVR window is closed or DVR is not allowed, so only the ended message is
                // shown and login is not offered.
                mBinding.videoScheduledLayout.visibility = View.VISIBLE
                mBinding.message14dp.setText(R.string.live_dvr_ended_need_login)
                mBinding.loginBtn.visibility = View.GONE
            }
            // This runs for every after-broadcast outcome, including the redirect dialog case. It
            // hides the schedule time and shows the message line.
            mBinding.videoScheduledTime.visibility = View.GONE
            mBinding.message14dp.visibility = View.VISIBLE
        }
    }

    override fun onAlarmPermissionDenied() {
        TVerLog.sendTVerTagEvent(screenName, "log", "info", message = "{\"message\": \"onAlarmPermissionDenied)\"}")

        // The dialog can be cancelled. Only the positive button acts, opening the app's settings
        // page so the user can grant the permission.
        CommonDialog()
            .title(getString(R.string.alarm_permission_denied_dialog_title))
            .message(getString(R.string.alarm_permission_denied_dialog_message))
            .isCancelable(true)
            .negativeTitle(getString(R.string.alarm_permission_denied_dialog_cancel))
            .positiveTitle(getString(R.string.alarm_permission_denied_dialog_settings))
            .onPositiveListener { _, _ ->
                startActivity(IntentResolver.createApplicationSettingsPageIntent(requireContext()))
            }
            .showDialog(childFragmentManager)
    }

    private fun goToContentScreen(content: ApiContentAndTypeEntity) {
        when (content.type_2) {
            ApiContentEntity.Type.LIVE -> {
                // Tapping the live that is already shown does nothing.
                if (content.content.id != viewModel.liveID) {
                    startActivity(
                        VideoActivity.createLiveDetailIntent(requireContext(), content.content.id, content.content.version)
                    )
                    activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
                }
            }
            ApiContentEntity.Type.SERIES -> {
                goToSeriesFragment(content.content.id, content.content.version)
            }
            ApiContentEntity.Type.EPISODE -> {
                startActivity(
                    VideoActivity.createEpisodeIntent(requireContext(), content.content.id, content.content.version)
                )
                activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            }
            ApiContentEntity.Type.SPECIAL -> {
                // A special item with no specialMainID is ignored without any message.
                val mainId = content.content.specialMainID ?: return
                goToSpecialDetailFragment(mainId, content.content.id)
            }
            else -> {
                // Any other type is only logged, and no navigation happens.
                Timber.w("Unexpected content type: ${content.type}")
            }
        }
    }

    private fun notifySeasonSelected(position: Int, season: SeasonEpisodes?) {
        mBinding.seasonTabsRecycler.let { recycler ->
            val holder = recycler.findViewHolderForAdapterPosition(position)
            // The tab is centred only when its view holder is laid out. Example: a recycler 1080
            // wide with a 200-wide tab gives an offset of 440. Otherwise the offset is 0 and the
            // tab aligns to the start.
            val offset = if (holder == null) 0 else (recycler.width - holder.itemView.width) / 2
            (recycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
            // This is posted so the scroll checks run after the scroll has been laid out. Each
            // edge shade shows only when more tabs lie in that direction.
            recycler.post {
                mBinding.shadeLeft.isVisible = recycler.canScrollHorizontally(-1)
                mBinding.shadeRight.isVisible = recycler.canScrollHorizontally(1)
            }
        }

        (mBinding.liveDetailRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)

        (mBinding.liveDetailRecycler.adapter as? LiveDetailMainRecyclerAdapter)?.let { adapter ->
            val seasonId = season?.seasonID
            // A null season, or one with no ID, clears the filter so all items show.
            if (seasonId != null) adapter.filter(seasonId) else adapter.clearFilter()
        }
    }

    private fun sendModalCloseEvent(modal: BaseInformationModal, mode: String) {
        // Nothing is logged when the season tabs have no adapter.
        val adapter = (mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?) ?: return
        // When no season is selected, "all" is used in the event path.
        val seasonId = adapter.selectedSeason?.seasonID ?: "all"
        val episodeId: String
        val index: Int
        when (modal) {
            is EpisodeInformationModal -> {
                episodeId = modal.requireEpisodeIDArgument()
                // The index falls back to 0 when the modal has no arguments or no "episode_index".
                index = modal.arguments?.getInt("episode_index", 0) ?: 0
            }

            is LiveInformationModal -> {
                episodeId = modal.requireLiveIDArgument()
                index = modal.arguments?.getInt("episode_index", 0) ?: 0
            }

            else -> {
                // Any other modal type is logged at debug level and produces no event.
                Timber.d("Unsupported modal: ${modal.javaClass.name}")
                return
            }
        }
        // Example: season "all", index 2, episode ID "e1" and mode m give
        // "/1/seasons/all/2/episode/e1/m".
        TVerLog.sendTVerTagEvent(
            screenNameForEvent,
            "app",
            "description/close",
            "/1/seasons/${seasonId}/${index}/episode/${episodeId}/${mode}"
        )
    }

    private fun showToRedirectHomeDialog() {
        // The dialog cannot be cancelled, so the user must press OK.
        CommonDialog()
            .message(getString(R.string.err_navigate_home2))
            .isCancelable(false)
            .positiveTitle(getString(R.string.ok))
            .onPositiveListener { _, _ ->
                Timber.d("toHome")
                // Open modals are closed first, and then the home tab is selected.
                EventBus.publish(CloseAllModalEvent())
                EventBus.publish(ChangeTabEvent(ChangeTabEvent.Tab.HOME))
            }
            .showDialog(childFragmentManager)
    }

    /**
     * Returns the 300x250 slot followed by the 300x60 slot. Each slot is a new wrap-content
     * FrameLayout, and the same view is also stored in companionAdSlotMap so it can be found later
     * by size name.
     */
    private fun createCompanionAdSlots(): List<CompanionAdSlotParams> {
        val companionAdSlots = mutableListOf<CompanionAdSlotParams>()
        val companionAdView300x250 = FrameLayout(requireActivity())
        companionAdView300x250.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        companionAdSlots.add(CompanionAdSlotParams(companionAdView300x250, 300, 250))
        companionAdSlotMap["companionAdViewSize300x250"] = companionAdView300x250

        val companionAdView300x60 = FrameLayout(requireActivity())
        companionAdView300x60.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // For this slot the map entry is written before the list entry. The result is the same as
        // for the first slot.
        companionAdSlotMap["companionAdViewSize300x60"] = companionAdView300x60
        companionAdSlots.add(CompanionAdSlotParams(companionAdView300x60, 300, 60))
        return companionAdSlots
    }
}
