/*
 * Reacts to the episode, live and talent information modals by sending a tag event for each action
 * and then sharing, opening another video, moving to a talent or showing an error. Every tag route
 * is built the same way: the selected season ID from the adapter on seasonTabsRecycler (or "all"),
 * then the modal's "episode_index" argument, then the episode or live ID. If that recycler has no
 * adapter, no event is sent, but the action still runs. startLoadingVideo starts a DNS block check
 * through viewModel, starts playback and then clears the one-shot "autoPlay" argument.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToTalentEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.Domain
import jp.miveza.hamiand1.tver.domainModel.entities.IPAddress
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.ResumePlaybackFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.EpisodeMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.util.extensions.getJsonFromFile
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Handles the callbacks from the episode, live and talent modals, sharing, episode selection,
 * and loading the video.
 */
@AndroidEntryPoint
class LegacyStreaksEpisodeFragment : TVerBaseFragment(),
    ResumePlaybackFragment.Callback, INeedBackKeyView,
    EpisodeMainRecyclerAdapter.OnClickItemListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener,
    BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener,
    EpisodeInformationModal.OnErrorRequestingListener,
    LiveInformationModal.OnClickItemListener,
    LiveInformationModal.OnErrorRequestingListener,
    ChromeCastManager.CastSessionListener,
    QuestionnaireDialogFragment.Callback,
    TagQuestionDialogFragment.Callback,
    PlayerSpeedSettingFragment.Callback {

    /**
     * Every modal callback reads seasonTabsRecycler through this binding, so it must be assigned
     * before any callback runs. Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentStreaksEpisodeBinding

    /**
     * The launcher is registered in a field initializer because AndroidX requires registration
     * before the fragment is created. Its result callback is empty, so the outcome of the share
     * chooser is ignored.
     */
    private val activityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Start loading.
     * [autoPlayWhenLoaded]
     *   true: start to play video from [resumeAt].
     *   false: not auto play video; starts the player with [shouldResume] and ChromeCastManager.hasCastSessionStarted().
     */
    private fun startLoadingVideo(autoPlayWhenLoaded: Boolean, resumeAt: Int = 0, shouldResume: Boolean = false) {
        // The context is read before the coroutine starts, so requireContext throws at call time
        // and not later inside the coroutine.
        val context = requireContext()
        // launchWhenStarted suspends until the lifecycle is at least STARTED. Malformed content in
        // either JSON file makes decodeFromString throw inside this coroutine.
        lifecycleScope.launchWhenStarted {
            viewModel.checkDnsBlock(
                Json.decodeFromString<List<Domain>>(getJsonFromFile(context, "domainlist.json")),
                Json.decodeFromString<List<IPAddress>>(getJsonFromFile(context, "iplist.json"))
            )
        }
        if (autoPlayWhenLoaded) {
            // The autoPlay path hands resumeAt to startStreaksPlayer. The else branch never uses
            // resumeAt.
            startStreaksPlayer(autoPlay = true, resumeAt = resumeAt)
        } else {
            lifecycleScope.launch {
                // If playerProxy is null, the safe call skips startVideo and nothing starts.
                viewModel.playerProxy?.startVideo(
                    shouldResume,
                    ChromeCastManager.hasCastSessionStarted()
                )
            }
        }
        // The autoPlay argument is only applied once.
        arguments?.let {
            if (it.containsKey("autoPlay")) {
                it.remove("autoPlay")
            }
        }
    }

    //
    // EpisodeInformationModal.OnClickItemListener
    //
    override fun onClickLater(episodeID: String, later: Boolean, modal: EpisodeInformationModal) {
        // The base handling runs before the tag event is sent.
        super.onClickLater(episodeID, later, modal)

        // The nullable cast yields null when no adapter is set, but it throws ClassCastException
        // if the adapter is of another type.
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            // Example: season "s1", index 2 and episode "e9" give the route
            // "/1/seasons/s1/2/episode/e9".
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            // A missing key and a null arguments bundle both give index 0.
            val idx = modal.arguments?.getInt("episode_index", 0) ?: 0
            val action = if (later) "later/add" else "later/remove"
            sendTVerTagEvent("app", action, "/1/seasons/${seasonID}/${idx}/episode/${episodeID}")
        }
    }

    //
    // LiveInformationModal.OnClickItemListener
    //
    override fun onClickReservation(liveID: String, reserved: Boolean, modal: LiveInformationModal) {
        super.onClickReservation(liveID, reserved, modal)

        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            val idx = modal.arguments?.getInt("episode_index", 0) ?: 0
            // A true reserved flag is logged as alert/remove, whereas onClickLater logs a true
            // later flag as an add.
            val action = if (reserved) "alert/remove" else "alert/add"
            sendTVerTagEvent("app", action, "/1/seasons/${seasonID}/${idx}/episode/${liveID}")
        }
    }

    //
    // BaseInformationModal.ModalEventListener
    //
    override fun onTalentSelected(index: Int, talent: BaseTalentEntity, modal: BaseInformationModal) {
        val talentID = talent.content.id

        // Send route
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) run sendRoute@{
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            // The ID comes from the modal's own arguments, not from a parameter, so the route
            // names whatever that modal is showing.
            val id = when(modal) {
                is EpisodeInformationModal -> {
                    EpisodeInformationModal.requireEpisodeIDArgument(modal)
                }
                is LiveInformationModal -> {
                    LiveInformationModal.requireLiveIDArgument(modal)
                }
                else -> {
                    Timber.d("Unsupported modal: ${modal::class.java.name}")
                    return@sendRoute
                }
            }
            val idx = modal.arguments?.getInt("episode_index", 0) ?: 0
            // Example: index 0 and talent "t5" append "/0/talent/t5" after the episode ID.
            sendTVerTagEvent("app", "click", "/1/seasons/${seasonID}/${idx}/episode/${id}/${index}/talent/${talentID}")
        }

        // Open modals are closed before the talent transition is published.
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToTalentEvent(talentID))
    }

    //
    // BaseInformationModal.ModalEventListener
    //
    override fun onClickShare(text: String?, url: String?, modal: BaseInformationModal) {
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) run sendRoute@{
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            val id = when(modal) {
                is EpisodeInformationModal -> {
                    EpisodeInformationModal.requireEpisodeIDArgument(modal)
                }
                is LiveInformationModal -> {
                    LiveInformationModal.requireLiveIDArgument(modal)
                }
                else -> {
                    Timber.d("Unsupported modal: ${modal::class.java.name}")
                    return@sendRoute
                }
            }
            val idx = modal.arguments?.getInt("episode_index", 0) ?: 0
            sendTVerTagEvent("app", "share", "/1/seasons/${seasonID}/${idx}/episode/${id}")
        }

        // Example: text "Hi" and url "u" give "Hi\nu". Text alone or url alone is sent by itself,
        // and both empty give "".
        val str = when {
            text.isNullOrEmpty() -> {
                if (url.isNullOrEmpty()) "" else "$url"
            }
            url.isNullOrEmpty() -> {
                "$text"
            }
            else -> {
                "$text\n$url"
            }
        }
        // Passing a null chooser title leaves the system default title.
        activityResult.launch(Intent.createChooser(Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, str)
            type = "text/plain"
        }, null))
    }

    //
    // EpisodeInformationModal.OnClickItemListener
    //
    /**
     * Opens the selected episode in VideoActivity unless it is the current one.
     */
    override fun onClickEpisode(episodeID: String, version: Int, modal: EpisodeInformationModal) {
        // Selecting the episode that is already shown does nothing: no event is sent and no
        // activity starts.
        if(episodeID != this.episodeID) {
            val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
            if (adapter != null) {
                val seasonID = adapter.selectedSeason?.seasonID ?: "all"
                val idx = modal.arguments?.getInt("episode_index", 0) ?: 0
                sendTVerTagEvent("app", "click", "/1/seasons/${seasonID}/${idx}/episode/${episodeID}/episode_thumbnail")
            }

            // Launch VideoActivity to watch other episodes.
            startActivity(VideoActivity.createEpisodeIntent(requireContext(), episodeID, version))
            // This is called right after startActivity so the new video slides in from the bottom
            // while this screen fades out.
            activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
        }
    }

    /**
     * Opens the selected live episode in VideoActivity.
     */
    override fun onClickLiveEpisode(liveID: String, version: Int, modal: LiveInformationModal) {
        // Unlike onClickEpisode, there is no check against the current ID, so the same live
        // episode can be opened again.
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?
        if (adapter != null) {
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            val idx = modal.arguments?.getInt("episode_index", 0) ?: 0
            sendTVerTagEvent("app", "click", "/1/seasons/${seasonID}/${idx}/episode/${liveID}/episode_thumbnail")
        }

        // Launch VideoActivity to watch other episodes.
        startActivity(VideoActivity.createLiveDetailIntent(requireContext(), liveID, version))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    //
    // EpisodeInformationModal.OnErrorRequestingListener
    //
    override fun onFailedEpisodeData(error: ApiServiceError) {
        // context is nullable here, so the error report may run after the fragment has detached.
        // The error is reported first and then shown to the user.
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    //
    // LiveInformationModal.OnErrorRequestingListener
    //
    override fun onEpisodeActionError(error: ApiServiceError) {
        // Same handling as onFailedEpisodeData: the error is reported, then shown.
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    companion object {
        /**
         * This is the simple class name, and both error handlers pass it to sendNRErrorAnalysis.
         */
        private val TAG: String = LegacyStreaksEpisodeFragment::class.java.simpleName
    }

}
