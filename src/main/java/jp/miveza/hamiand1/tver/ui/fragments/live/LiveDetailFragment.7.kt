/*
 * Handles user actions on a live-program detail screen: taps inside episode and live information
 * modals, season tab changes, talent picks, sharing and playback speed. Most handlers first read
 * the selected season from the season tab adapter and the modal's "episode_index" argument. They
 * use these to send a tag event with a path like /1/seasons/{season}/{index}/episode/{id}, and
 * then carry out the action. Navigation goes through startActivity with a VideoActivity intent, or
 * through EventBus, where CloseAllModalEvent is published before the transition event. Sharing
 * launches a plain-text chooser through a result launcher that is registered when the fragment is
 * constructed.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentLiveDetailBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSeriesEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSpecialDetailEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToTalentEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal.Companion.requireEpisodeIDArgument
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal.Companion.requireLiveIDArgument
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoSpeedRate
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * Implements many listener interfaces, so adapters, modals, dialogs and the playback controller
 * can hand their callbacks straight to this fragment.
 */
@AndroidEntryPoint
class LiveDetailFragment : BaseDetailFragment(),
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


    // ===========================================================================================
    // Fields
    // ===========================================================================================

    private lateinit var mBinding: FragmentLiveDetailBinding
    /**
     * Set to true by both share paths just before the chooser is launched.
     */
    private var mIsTransitioningToShare = false
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. The callback is empty, so the chooser's result is
     * ignored.
     */
    private val activityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    // ===========================================================================================
    // CompanionObject
    // ===========================================================================================

    companion object {
        /**
         * Example: createInstance("abc", 3) yields a fragment whose arguments hold LIVE_EPISODE_ID
         * = "abc" and LIVE_EPISODE_VERSION = 3.
         */
        fun createInstance(liveEpisodeId: String, version: Int) = LiveDetailFragment().apply {
            arguments = Bundle().apply {
                putString("LIVE_EPISODE_ID", liveEpisodeId)
                putInt("LIVE_EPISODE_VERSION", version)
            }
        }
    }


    // ===========================================================================================
    // OnClickItemListener (EpisodeInformationModal)
    // ===========================================================================================

    override fun onClickEpisode(episodeID: String, version: Int, modal: EpisodeInformationModal) {
        // The nullable cast skips logging when there is no adapter yet, but a non-null adapter of
        // another type would throw ClassCastException.
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            // With no selected season the path segment is "all". Season "s1", index 2 and episode
            // "ep9" give "/1/seasons/s1/2/episode/ep9/episode_thumbnail".
            val position = adapter.getSelectedSeason()?.getSeasonID() ?: "all"
            // Missing modal arguments or a missing key both fall back to index 0.
            val index = modal.arguments?.getInt("episode_index", 0) ?: 0
            TVerLog.sendTVerTagEvent(
                getScreenNameForEvent(),
                "app",
                "click",
                "/1/seasons/${position}/${index}/episode/${episodeID}/episode_thumbnail"
            )
        }
        // Runs whether or not the event was logged.
        startActivity(VideoActivity.createEpisodeIntent(requireContext(), episodeID, version))
        // Must follow startActivity directly, so the new screen slides in from the bottom while
        // this one fades out.
        activity?.overridePendingTransition(
            R.anim.slide_in_bottom,
            android.R.anim.fade_out
        )
    }


    // ===========================================================================================
    // OnClickItemListener (LiveInformationModal)
    // ===========================================================================================

    override fun onClickLiveEpisode(liveID: String, version: Int, modal: LiveInformationModal) {
        // Tapping the live episode already shown here does nothing: no event is logged and no
        // activity is started.
        if (liveID == viewModel.liveID) {
            return
        }
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.getSelectedSeason()?.getSeasonID() ?: "all"
            val index = modal.arguments?.getInt("episode_index", 0) ?: 0
            TVerLog.sendTVerTagEvent(
                getScreenNameForEvent(),
                "app",
                "click",
                "/1/seasons/${position}/${index}/episode/${liveID}/episode_thumbnail"
            )
        }
        startActivity(VideoActivity.createLiveDetailIntent(requireContext(), liveID, version))
        activity?.overridePendingTransition(
            R.anim.slide_in_bottom,
            android.R.anim.fade_out
        )
    }


    override fun onClickShare(text: String?, url: String?, modal: BaseInformationModal) {
        mIsTransitioningToShare = true

        // Logging depends on the adapter, but the share below always proceeds.
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.getSelectedSeason()?.getSeasonID() ?: "all"
            // The ID comes from the modal's own argument, chosen by modal type. Any other
            // BaseInformationModal subclass logs a debug line and gets null, which only skips the
            // tag event.
            val id = when (modal) {
                is EpisodeInformationModal -> modal.requireEpisodeIDArgument()
                is LiveInformationModal -> modal.requireLiveIDArgument()
                else -> {
                    Timber.d("Unsupported modal: ${modal::class.java.name}")
                    null
                }
            }
            if (id != null) {
                val index = modal.arguments?.getInt("episode_index", 0) ?: 0

                TVerLog.sendTVerTagEvent(
                    getScreenNameForEvent(),
                    "app",
                    "share",
                    "/1/seasons/${position}/${index}/episode/${id}"
                )
            }
        }

        // Both parts present gives "text\nurl", and only one gives that one alone. For example,
        // text "Watch" with url null gives "Watch". Neither present (null or empty) gives an empty
        // string.
        val shareText =
            if (!text.isNullOrEmpty() && !url.isNullOrEmpty()) {
                "${text}\n${url}"
            } else if (!text.isNullOrEmpty()) {
                text
            } else if (!url.isNullOrEmpty()) {
                url
            } else {
                ""
            }
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        // A null chooser title leaves the system's default title in place.
        val shareIntent = Intent.createChooser(sendIntent, null)
        activityResult.launch(shareIntent)
    }

    override fun onClickGood(
        episodeID: String,
        good: Boolean,
        modal: EpisodeInformationModal
    ) {
        // The inherited handling runs before the tag event is sent.
        super.onClickGood(episodeID, good, modal)

        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.getSelectedSeason()?.getSeasonID() ?: "all"
            val index = modal.arguments?.getInt("episode_index", 0) ?: 0
            // The action is "like/add" when good is true and "like/remove" otherwise.
            TVerLog.sendTVerTagEvent(
                getScreenNameForEvent(),
                "app",
                if (good) "like/add" else "like/remove",
                "/1/seasons/${position}/${index}/episode/${episodeID}"
            )
        }
    }

    override fun onClickLater(episodeID: String, later: Boolean, modal: EpisodeInformationModal) {
        // The inherited handling runs first. The event then records "later/add" or "later/remove"
        // depending on the new state.
        super.onClickLater(episodeID, later, modal)

        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.getSelectedSeason()?.getSeasonID() ?: "all"
            val index = modal.arguments?.getInt("episode_index", 0) ?: 0
            TVerLog.sendTVerTagEvent(
                getScreenNameForEvent(),
                "app",
                if (later) "later/add" else "later/remove",
                "/1/seasons/${position}/${index}/episode/${episodeID}"
            )
        }
    }

    override fun onClickReservation(
        liveID: String,
        reserved: Boolean,
        modal: LiveInformationModal
    ) {
        // The inherited reservation handling runs before the alert event is logged.
        super.onClickReservation(liveID, reserved, modal)

        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.getSelectedSeason()?.getSeasonID() ?: "all"
            val index = modal.arguments?.getInt("episode_index", 0) ?: 0
            TVerLog.sendTVerTagEvent(
                getScreenNameForEvent(),
                "app",
                if (reserved) "alert/remove" else "alert/add", // `reserved` means that "liveID" is already reserved
                "/1/seasons/${position}/${index}/episode/${liveID}"
            )
        }
    }


    /**
     * Here index is the talent's position in the list, and episodeIndex is the position of the
     * modal's episode. Talent 4 of episode "ep9" at index 2 in season "all" logs
     * "/1/seasons/all/2/episode/ep9/4/talent/{talentId}".
     */
    override fun onTalentSelected(index: Int, talent: BaseTalentEntity, modal: BaseInformationModal) {
        val talentId = talent.content.id

        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val position = adapter.getSelectedSeason()?.getSeasonID() ?: "all"
            val id = when (modal) {
                is EpisodeInformationModal -> modal.requireEpisodeIDArgument()
                is LiveInformationModal -> modal.requireLiveIDArgument()
                else -> {
                    Timber.d("Unsupported modal: ${modal::class.java.name}")
                    null
                }
            }
            if (id != null) {
                val episodeIndex = modal.arguments?.getInt("episode_index", 0) ?: 0

                TVerLog.sendTVerTagEvent(
                    getScreenNameForEvent(),
                    "app",
                    "click",
                    "/1/seasons/${position}/${episodeIndex}/episode/${id}/${index}/talent/${talentId}"
                )
            }
        }

        // Modals are closed before the talent transition is requested, so the talent screen is not
        // opened beneath them.
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToTalentEvent(talentId))
    }

    // ===========================================================================================
    // Season 選択
    // ===========================================================================================
    override fun onSelectSeason(
        selectedPosition: Int, // 選択 Position
        season: SeasonEpisodes?
    ) {
        // A null season is logged as "all".
        TVerLog.sendTVerTagEvent(
            getScreenNameForEvent(),
            "app",
            "click",
            "/1/seasons/select/${selectedPosition}/season/${season?.getSeasonID() ?: "all"}"
        )
        notifySeasonSelected(selectedPosition, season)
    }

    override fun onReselectSeason(
        reselectedPosition: Int, // 選択し直された Position
        selectedPosition: Int, // これから選択される Position
        reselectedSeason: SeasonEpisodes, // 選択し直された season
        selectedSeason: SeasonEpisodes? // これから選択される season
    ) {
        // The event records the reselected position and season, while the notification below uses
        // the season about to be selected.
        TVerLog.sendTVerTagEvent(
            getScreenNameForEvent(),
            "app",
            "click",
            "/1/seasons/select/${reselectedPosition}/season/${reselectedSeason.getSeasonID()}"
        )
        notifySeasonSelected(selectedPosition, selectedSeason)
    }

    /**
     * Builds a SMALL thumbnail URL from the current live ID and version, and loads the same URL
     * into both the schedule thumbnail and the before-play thumbnail. The application instance is
     * used as the Context.
     */
    private fun fetchThumbnail() {
        val url = TVerApp.getLiveEpisodeThumbnailURL(viewModel.liveID, viewModel.version, TVerApp.ThumbnailSize.SMALL)

        loadGlideImage(TVerApplication.sInstance as Context, mBinding.scheduleThumbnail, url)
        loadGlideImage(TVerApplication.sInstance as Context, mBinding.beforePlayLayout.thumbnail, url)
    }

    /**
     * Closes every modal, then asks for navigation to the series screen with the given ID and
     * version.
     */
    private fun goToSeriesFragment(seriesId: String, version: Int) {
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToSeriesEvent(seriesId, version))
    }

    /**
     * Same close-then-navigate order as above. The optional id is passed through unchanged.
     */
    private fun goToSpecialDetailFragment(specialMainID: String, id: String?) {
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToSpecialDetailEvent(specialMainID, id))
    }

    private fun showShareSheet() {
        mIsTransitioningToShare = true

        // Unlike onClickShare, both parts are always joined by a newline. A missing episode or
        // share data turns each part into "", so the text can be just "\n".
        val text = cdnLiveEpisode?.share?.text ?: ""
        val url = cdnLiveEpisode?.share?.url ?: ""
        val shareText = "${text}\n${url}"

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        activityResult.launch(shareIntent)
    }

    override fun onClickVideoSpeed(speedRate: VideoSpeedRate) {
        // Only the numeric value of the chosen rate reaches the playback controller.
        mBinding.playbackController.changeVideoSpeed(speedRate.value)
    }

}
