package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.domainModel.NextContentPlayEvent
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.ResumePlaybackFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoSpeedRate
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.EpisodeMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LegacyStreaksEpisodeFragment : Hilt_LegacyStreaksEpisodeFragment(),
    ResumePlaybackFragment.Callback, INeedBackKeyView, EpisodeMainRecyclerAdapter.OnClickItemListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener, BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener, EpisodeInformationModal.OnErrorRequestingListener,
    LiveInformationModal.OnClickItemListener, LiveInformationModal.OnErrorRequestingListener,
    ChromeCastManager.CastSessionListener, QuestionnaireDialogFragment.Callback,
    TagQuestionDialogFragment.Callback, PlayerSpeedSettingFragment.Callback {
    lateinit var mBinding: FragmentStreaksEpisodeBinding

    private fun showNextContentConfirm() {
        // Playback is paused before the prompt appears, so the episode does not keep running
        // behind the confirmation overlay.
        showNextContentPause()
        mBinding.vodNextContentLayout.nextContentConfirmContainer.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.nextContentMessage.text =
            if (viewModel.isAutoPlay()) {
                getString(R.string.next_content_continue_watch_message)
            } else {
                getString(R.string.next_content_recommend_message)
            }
        // The countdown shows only in auto-play mode, matching the "continue watching" message
        // above; otherwise it is removed from layout.
        mBinding.vodNextContentLayout.vodNextContentRemainTime.visibility = if (viewModel.isAutoPlay()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        sendTVerTagEventExcludeNhk(
            "player",
            "view",
            "/is_still_watching/${(viewModel.nextContentEvent.value as? NextContentPlayEvent.HasContent)?.episodeId ?: ""}",
        )
    }

    override fun onClickVideoSpeed(speedRate: VideoSpeedRate) {
        // The tag is sent only after changeSpeedRate returns, so a change that throws sends no
        // tag.
        lifecycleScope.launch {
            viewModel.changeSpeedRate(VideoSpeedRate.convertToTPPlaybackRate(speedRate))
            // With no player proxy the position is reported as 0. Milliseconds are truncated to
            // whole seconds, so 90500 is sent as "90".
            val position = viewModel.playerProxy?.position() ?: 0L
            sendTVerTagEventExcludeNhk(
                "player",
                "speed/${speedRate.value}",
                TimeUnit.MILLISECONDS.toSeconds(position).toString()
            )
        }
    }

    override fun onResumePlaybackSelectionCanceled() {
    }

    internal fun toCreateBeaconManager(accountId: String) {
    }

    companion object {
        fun createInstance(episodeId: String, version: Int, resumeTime: Int = 0, autoPlay: Boolean = false): LegacyStreaksEpisodeFragment {
            // These argument keys must match the ones read back when the fragment starts.
            val bundle = Bundle().apply {
                putString("EPISODE_ID", episodeId)
                putInt("EPISODE_VERSION", version)
                putInt("RESUME_TIME", resumeTime)
                putBoolean("autoPlay", autoPlay)
            }
            return LegacyStreaksEpisodeFragment().apply { arguments = bundle }
        }
    }
}
