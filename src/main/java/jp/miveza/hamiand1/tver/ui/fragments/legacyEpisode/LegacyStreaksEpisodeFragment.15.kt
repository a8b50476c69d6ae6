/*
 * Drives the overlay that offers the next episode once playback ends. Click handlers on the
 * overlay's thumbnail, close, resize and play views send a tag event and then call the view model.
 * An observer on viewModel.nextContentEvent switches the overlay between its loading, standby
 * countdown, paused, confirm and hidden states. Handlers and observer share mBinding, isFullScreen
 * and the current event value, so mBinding must be assigned before setupNextContent or
 * observeNextContentLiveData runs.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.domainModel.NextContentPlay
import jp.miveza.hamiand1.tver.domainModel.NextContentPlayEvent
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
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

/**
 * Implements callbacks for adapters, modals, dialogs, cast sessions and playback speed. The
 * members below handle only the next-episode overlay.
 */
@AndroidEntryPoint
class LegacyStreaksEpisodeFragment: Hilt_LegacyStreaksEpisodeFragment(),
    ResumePlaybackFragment.Callback,
    INeedBackKeyView,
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
    PlayerSpeedSettingFragment.Callback
{
    // Every method below reads this binding, so calling any of them before it is assigned throws
    // UninitializedPropertyAccessException.
    private lateinit var mBinding: FragmentStreaksEpisodeBinding

    // Starts false. It decides whether the resize click does anything, and whether Canceled,
    // Finished and Error call onClickResize.
    private var isFullScreen: Boolean = false


    // Registers the overlay's four click listeners. It only wires handlers; the overlay's state
    // comes from the observer in observeNextContentLiveData.
    private fun setupNextContent() {
        // 次の回に進むのサムネイルクリック
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnail.setOnClickListener {
            // 優先度、普通
            Exclusive.normal().tap {
                // The episode id is taken from the current event only when it is a HasContent, and
                // otherwise falls back to an empty string. For an event with episodeId "e1" the
                // path is "/0/episodes/auto_next/0/episode/e1".
                val eid = (viewModel.nextContentEvent.value as? NextContentPlayEvent.HasContent)?.episodeId ?: ""
                sendTVerTagEventExcludeNhk("app", "click", "/0/episodes/auto_next/0/episode/$eid")

                // The id is read before readyPlayNextContent runs, so the tag carries the event as
                // it stood at the click.
                viewModel.readyPlayNextContent()
            }
        }

        // 次の回に進むを停止
        mBinding.vodNextContentLayout.nextContentClose.setOnClickListener {
            // 優先度、普通
            Exclusive.normal().tap {
                val eid = (viewModel.nextContentEvent.value as? NextContentPlayEvent.HasContent)?.episodeId ?: ""
                sendTVerTagEventExcludeNhk("app", "is_still_watching/no", "/episode/$eid")

                viewModel.closeNextContentPlay()
            }
        }

        // 次の回が再生されるの消える
        mBinding.vodNextContentLayout.nextContentResize.setOnClickListener {
            // Outside full screen the click is ignored, and nothing inside tap runs.
            if (isFullScreen.not()) return@setOnClickListener

            // 優先度、普通
            Exclusive.normal().tap {
                // The layout is resized and shown before the state is checked. If the event is not
                // a HasContent, the tap returns with the overlay already visible but without
                // updated text or thumbnail.
                this.onClickResize()
                this.updateResizeButton()
                this.showNextContentLayout()
                val content = viewModel.nextContentEvent.value as? NextContentPlayEvent.HasContent
                    ?: return@tap
                // Restores the view that matches the current sub-state after the resize. Any other
                // HasContent subtype gets only the titles and thumbnail below.
                when (content) {
                    is NextContentPlayEvent.StandBy -> {
                        this@LegacyStreaksEpisodeFragment
                            .updateNextContentRemainCount(content.remainTimeSecForPlay)
                    }
                    is NextContentPlayEvent.StandByCount -> {
                        this@LegacyStreaksEpisodeFragment
                            .updateNextContentRemainCount(content.remainTimeSecForPlay)
                    }
                    is NextContentPlayEvent.StandByPaused -> {
                        this@LegacyStreaksEpisodeFragment.showNextContentPause()
                    }
                    is NextContentPlayEvent.Confirm -> {
                        this@LegacyStreaksEpisodeFragment.showNextContentConfirm()
                    }
                    else -> {}
                }
                // The cast widens the value back to NextContentPlayEvent, which is the type
                // updateNextContentTitles takes.
                this.updateNextContentTitles(event = content as NextContentPlayEvent)
                this.updateNextContentThumbnails(episodeThumbnailUrl = content.episodeThumbnailUrl)
            }
        }

        // 次の回に進むの再生ボタン
        mBinding.vodNextContentLayout.playNextContent.setOnClickListener {
            // Unlike the other three handlers, this body runs directly rather than through
            // Exclusive.normal().tap.
            val eid = (viewModel.nextContentEvent.value as? NextContentPlayEvent.HasContent)?.episodeId ?: ""
            sendTVerTagEventExcludeNhk("app", "is_still_watching/yes", "/episode/$eid")

            viewModel.readyPlayNextContent()
        }
    }

    // Called from the StandBy branch and from the first StandByCount that finds the loading view
    // still visible. The tag is sent once each time the standby layout is set up, not on every
    // countdown tick.
    private fun sendTVerTagNextContentStandBy() {
        val episodeId = (viewModel.nextContentEvent.value as? NextContentPlayEvent.HasContent)?.episodeId ?: ""
        sendTVerTagEventExcludeNhk("player", "view", "/auto_next_episode/$episodeId")
    }

    // Observing with viewLifecycleOwner ties updates to the fragment's view, so no events reach a
    // destroyed binding.
    private fun observeNextContentLiveData() {
        // ネクストコンテンツ情報の有無
        viewModel.nextContentEvent.observe(viewLifecycleOwner) { ev ->
            Timber.d("nextContentEvent: $ev")
            when (ev) {
                is NextContentPlayEvent.Fetching -> {
                    // Fetching shows the loading form of the overlay until content details arrive.
                    showNextContentLayoutOnLoading()
                }
                is NextContentPlayEvent.StandBy -> {
                    this.showNextContentLayout()
                    this.updateResizeButton()
                    this.updateNextContentRemainCount(ev.remainTimeSecForPlay)
                    this.updateNextContentTitles(event = ev)
                    this.updateNextContentThumbnails(episodeThumbnailUrl = ev.episodeThumbnailUrl)
                    // クローズボタンは通常時のみ
                    this.updateNextContentClose()
                    // Each time the standby layout is set up, a fresh timer is passed to the
                    // animation view.
                    val timer = NextContentPlay.createTimer()
                    mBinding.vodNextContentLayout.nextContentPlayAnimationView.refresh(timer)

                    this.sendTVerTagNextContentStandBy()
                }
                is NextContentPlayEvent.StandByCount -> {
                    // The full setup is repeated only while the loading view is still visible, for
                    // example when a count event arrives straight after Fetching.
                    // showNextContentLayout sets loading to GONE, so later ticks skip this block.
                    if (mBinding.loading.visibility == View.VISIBLE) {
                        this.showNextContentLayout()
                        this.updateResizeButton()
                        this.updateNextContentRemainCount(ev.remainTimeSecForPlay)
                        this.updateNextContentTitles(event = ev)
                        this.updateNextContentThumbnails(episodeThumbnailUrl = ev.episodeThumbnailUrl)
                        // クローズボタンは通常時のみ
                        this.updateNextContentClose()
                        val timer = NextContentPlay.createTimer()
                        mBinding.vodNextContentLayout.nextContentPlayAnimationView.refresh(timer)

                        this.sendTVerTagNextContentStandBy()
                    }
                    // This runs on every StandByCount. On the tick that performed the setup, the
                    // count is therefore written twice with the same value.
                    this.updateNextContentRemainCount(ev.remainTimeSecForPlay)
                }
                is NextContentPlayEvent.StandByPaused -> {
                    this.showNextContentPause()
                }
                is NextContentPlayEvent.Confirm -> {
                    this.updateNextContentTitles(event = ev)
                    this.updateNextContentThumbnails(episodeThumbnailUrl = ev.episodeThumbnailUrl)
                    // Here refresh is called without a timer, unlike the standby branches.
                    mBinding.vodNextContentLayout.nextContentPlayAnimationView.refresh()

                    // レイアウトを確認画面にして表示
                    this.showNextContentConfirm()

                    // 通常と同じ
                    this.updateResizeButton()
                    // クローズボタンは通常時のみ
                    this.updateNextContentClose()
                }
                is NextContentPlayEvent.Ready -> {
                    // Ready puts the overlay back into its loading form and closes the episode
                    // info modal. The close button is hidden, so playback of the next episode
                    // cannot be dismissed from here.
                    this.showNextContentLayoutOnLoading()
                    this.hideEpisodeInfoModal()
                    // クローズボタンは通常時のみ
                    this.updateNextContentClose(isVisible = false)
                }
                // Canceled is matched by equality, while Finished is matched by type. Both, like
                // Error, hide the overlay and call onClickResize to leave full screen.
                NextContentPlayEvent.Canceled, is NextContentPlayEvent.Finished -> {
                    // 表示を戻す
                    this.hideNextContentLayout()

                    if (isFullScreen) { this.onClickResize() }
                }
                is NextContentPlayEvent.Error -> {
                    // 表示を戻す
                    this.hideNextContentLayout()

                    if (isFullScreen) { this.onClickResize() }
                }
                else -> {}
            }
        }
    }

    // Switches the overlay from its loading form to the content form. The resize button and
    // confirm container are set to GONE here, and callers adjust them afterwards, for example
    // through updateResizeButton or showNextContentConfirm.
    private fun showNextContentLayout() {
        mBinding.loading.visibility = View.GONE

        // レイアウト本体を表示
        mBinding.vodNextContentContainer.visibility = View.VISIBLE

        // タイトルとサムネイル、リサイズボタンをロードが終わった状態に戻す
        mBinding.vodNextContentLayout.vodNextContentRemainTime.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.vodNextContentSeriesTitle.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.vodNextContentEpisodeTitle.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnail.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailContainer.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.vodNextContentEpisodeThumbnailBackground.visibility = View.VISIBLE
        mBinding.vodNextContentLayout.nextContentResize.visibility = View.GONE
        mBinding.vodNextContentLayout.nextContentConfirmContainer.visibility = View.GONE

        // クローズボタンは通常時のみ表示
        mBinding.vodNextContentLayout.nextContentClose.visibility = View.VISIBLE

        // The view model is notified only after all visibilities are set.
        viewModel.onNextContent(true)
    }


}
