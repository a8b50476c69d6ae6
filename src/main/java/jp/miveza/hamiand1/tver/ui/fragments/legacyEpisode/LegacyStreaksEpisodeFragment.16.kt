package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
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

// Helpers that set the visibility of the next-content layout for its different states.
@AndroidEntryPoint
class LegacyStreaksEpisodeFragment : Hilt_LegacyStreaksEpisodeFragment(), ResumePlaybackFragment.Callback,
    INeedBackKeyView, EpisodeMainRecyclerAdapter.OnClickItemListener, SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener, BaseInformationModal.ModalEventListener, EpisodeInformationModal.OnClickItemListener,
    EpisodeInformationModal.OnErrorRequestingListener, LiveInformationModal.OnClickItemListener,
    LiveInformationModal.OnErrorRequestingListener, ChromeCastManager.CastSessionListener, QuestionnaireDialogFragment.Callback,
    TagQuestionDialogFragment.Callback, PlayerSpeedSettingFragment.Callback {
    /**
     * Every helper below reads this binding, so none of them may run before it is assigned, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentStreaksEpisodeBinding

    /**
     * Each helper sets every view of the next-content layout, so the result never depends on which
     * state was shown before and the helpers can be called in any order.
     */
    internal fun hideNextContentLayout() {
        mBinding.loading.visibility = View.GONE

        mBinding.vodNextContentContainer.visibility = View.GONE // 表示しない
        mBinding.vodNextContentLayout.vodNextContentRemainTime.visibility = View.GONE // 次の再生開始までの時間を非表示に
        mBinding.vodNextContentLayout.vodNextContentSeriesTitle.visibility = View.GONE // シリーズタイトルを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.visibility = View.GONE // 次の再生エピソードタイトルを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnail.visibility = View.GONE // 次の再生エピソードのサムネイルを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailContainer.visibility = View.GONE // 次の再生エピソードのサムネイルコンテナを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailBackground.visibility = View.GONE // 次の再生エピソードのサムネイルの背景を非表示に
        mBinding.vodNextContentLayout.nextContentResize.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentConfirmContainer.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentClose.visibility = View.GONE

        // The view model gets false only here, where the container is hidden; both showing helpers
        // pass true, keeping its flag in step with the container's visibility.
        viewModel.onNextContent(false)
    }

    /**
     * Loading state: the container is visible but every element inside the next-content layout
     * stays hidden, so only the loading indicator shows.
     */
    private fun showNextContentLayoutOnLoading() {
        mBinding.loading.visibility = View.VISIBLE

        mBinding.vodNextContentContainer.visibility = View.VISIBLE // 表示する
        mBinding.vodNextContentLayout.vodNextContentRemainTime.visibility = View.GONE // 次の再生開始までの時間を非表示に
        mBinding.vodNextContentLayout.vodNextContentSeriesTitle.visibility = View.GONE // シリーズタイトルを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.visibility = View.GONE // 次の再生エピソードタイトルを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnail.visibility = View.GONE // 次の再生エピソードのサムネイルを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailContainer.visibility = View.GONE // 次の再生エピソードのサムネイルコンテナを非表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailBackground.visibility = View.GONE // 次の再生エピソードのサムネイルの背景を非表示に
        mBinding.vodNextContentLayout.nextContentResize.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentConfirmContainer.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentClose.visibility = View.GONE
        viewModel.onNextContent(true)
    }

    /**
     * Pause state: the loading indicator is hidden and the next episode's details and thumbnail
     * are shown.
     */
    private fun showNextContentLayoutOnPause() {
        mBinding.loading.visibility = View.GONE

        mBinding.vodNextContentContainer.visibility = View.VISIBLE // 表示する
        mBinding.vodNextContentLayout.vodNextContentRemainTime.visibility = View.VISIBLE // 次の再生開始までの時間を表示に
        mBinding.vodNextContentLayout.vodNextContentSeriesTitle.visibility = View.VISIBLE // シリーズタイトルを表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.visibility = View.VISIBLE // 次の再生エピソードタイトルを表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnail.visibility = View.VISIBLE // 次の再生エピソードのサムネイルを表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailContainer.visibility = View.VISIBLE // 次の再生エピソードのサムネイルコンテナを表示に
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailBackground.visibility = View.VISIBLE // 次の再生エピソードのサムネイルの背景を表示に
        // Resize and the confirm container stay hidden in all three states.
        mBinding.vodNextContentLayout.nextContentResize.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentConfirmContainer.visibility = View.GONE
        // The close button is shown only in the pause state.
        mBinding.vodNextContentLayout.nextContentClose.visibility = View.VISIBLE
        viewModel.onNextContent(true)
    }

}
