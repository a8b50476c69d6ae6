/*
 * Handles the user-facing interactions of a streaks episode screen: season tab and episode list
 * taps, information modals, genre, talent and staff picks, sharing, external SVOD links, player
 * quality and speed dialogs, and the questionnaire dialogs that can come before playback. Most
 * handlers first send a tag event whose label3 is built from positions and ids, then either open a
 * child dialog, publish EventBus events, or hand off to the view model. Playback start is
 * coordinated through mShouldResume and mResumeTime: the resume choice stores the flag, and if a
 * questionnaire is pending, its dismissal callback starts loading with the stored values and
 * clears the flag.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSearchTagEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToTalentEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.SeasonEpisodesEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.eventbus.event.CloseSpecialFeatureDetailEvent
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.ResumePlaybackFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoSpeedRate
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.EpisodeMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.util.extensions.hasModalDialogFragment
import jp.callevex.tverplayer.ui.player.PlayerProxy.ShowDialogType
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LegacyStreaksEpisodeFragment : Hilt_LegacyStreaksEpisodeFragment(),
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
    ResumePlaybackFragment.Callback,
    QuestionnaireDialogFragment.Callback,
    TagQuestionDialogFragment.Callback,
    PlayerSpeedSettingFragment.Callback {

    /**
     * Set outside this section; reading it before assignment throws
     * UninitializedPropertyAccessException, and the episode handlers read its season tab adapter.
     */
    lateinit var mBinding: FragmentStreaksEpisodeBinding

    /**
     * Passed as resumeAt when a skipped questionnaire starts loading the video.
     */
    private var mResumeTime: Int = 0
    /**
     * Holds the user's resume choice between onResumePlaybackSelectionResult and a questionnaire
     * dismissal; each dismissal resets it to false.
     */
    private var mShouldResume: Boolean = false

    /**
     * アンケートを表示する
     */
    internal fun showTagQuestionnaire() {
        // Showing a dialog while the fragment is below STARTED risks a fragment transaction after
        // state is saved, so the request is dropped instead.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        // show() commits asynchronously, so pending transactions are flushed first; otherwise a
        // dialog shown moments ago would not yet be in the list and a second copy could open.
        childFragmentManager.executePendingTransactions()
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is TagQuestionDialogFragment) {
                // forEach is inline, so this return exits showTagQuestionnaire itself, not just
                // the lambda.
                return
            }
        }

        TagQuestionDialogFragment.createInstance().show(childFragmentManager, null)
    }

    override fun onResumePlaybackSelectionResult(shouldResume: Boolean) {
        // label2 records the choice: true gives "resume/continue", false gives "resume/head".
        sendTVerTagEventExcludeNhk(
            label1 = "app",
            label2 = if (shouldResume) "resume/continue" else "resume/head",
            label3 = screenName
        )
        // Stored before branching because the questionnaire branches start playback later from
        // their dismissal callbacks.
        mShouldResume = shouldResume
        // Only NONE starts loading here; QUESTIONNAIRE and TAG_QUESTION defer it, and any other
        // type only counts the watch operation.
        when (viewModel.showDialogType) {
            ShowDialogType.QUESTIONNAIRE -> {
                showQuestionnaire()
            }

            ShowDialogType.TAG_QUESTION -> {
                showTagQuestionnaire()
            }

            ShowDialogType.NONE -> {
                viewModel.countUpWatchOperation()
                // 再生を開始
                lifecycleScope.launch {
                    // This path passes no resumeAt, unlike the dismissal callbacks, which pass
                    // mResumeTime.
                    startLoadingVideo(
                        autoPlayWhenLoaded = false,
                        shouldResume = shouldResume
                    )
                }
            }

            else -> {
                viewModel.countUpWatchOperation()
            }
        }

        // The questionnaire types are counted by the dismissal callbacks instead.
    }

    /**
     * ビデオ品質選択ダイアログを表示する
     */
    internal fun showVideoQualitySelection(currentQuality: VideoQuality) {
        // NONE is never handed to the dialog: it is replaced by AUTO and that value is also stored
        // in the quality view model, so the preselected item and the saved setting agree. Example:
        // NONE leads to changeVideoQuality(AUTO) and createInstance(AUTO.value).
        val videoQuality = if (currentQuality == VideoQuality.NONE) {
            playerQualitySettingViewModel.changeVideoQuality(VideoQuality.AUTO)
            VideoQuality.AUTO
        } else {
            currentQuality
        }

        PlayerQualitySettingFragment.createInstance(videoQuality.value)
            .show(childFragmentManager, null)
    }

    /**
     * ビデオ再生速度選択ダイアログを表示する
     */
    internal fun showVideoSpeedSelection(currentRate: VideoSpeedRate) {
        PlayerSpeedSettingFragment.createInstance(currentRate.value)
            .show(childFragmentManager, null)
    }

    // region Adapter.OnSelectSeasonListener

    /**
     * シーズンが選択された
     *
     * @param selectedPosition 選択されたシーズンのポジション
     * @param season 選択されたシーズン
     */
    override fun onSelectSeason(selectedPosition: Int, season: SeasonEpisodes?) {
        // A null season is logged as "all", e.g. position 2 with no season gives
        // "/1/seasons/select/2/season/all".
        sendTVerTagEvent(
            label1 = "app",
            label2 = "click",
            label3 = "/1/seasons/select/$selectedPosition/season/${season?.seasonID ?: "all"}"
        )
        notifySeasonSelected(selectedPosition, season)
    }

    /**
     * 選択したシーズンが再度選択された
     *
     * @param reselectedPosition 再度選択されたアイテムのポジション
     * @param selectedPosition 最後に選択されたアイテムのポジション
     * @param reselectedSeason 再度選択されたシーズン
     * @param selectedSeason 最後に選択されたシーズン
     */
    override fun onReselectSeason(
        reselectedPosition: Int,
        selectedPosition: Int,
        reselectedSeason: SeasonEpisodes,
        selectedSeason: SeasonEpisodes?
    ) {
        // The tag names the tapped tab, but the notification below uses the last selected position
        // and season, so the shown selection stays as it was.
        sendTVerTagEvent(
            label1 = "app",
            label2 = "click",
            label3 = "/1/seasons/select/$reselectedPosition/season/${reselectedSeason.seasonID}"
        )
        notifySeasonSelected(selectedPosition, selectedSeason)
    }

    // endregion

    // region EpisodeMainRecyclerAdapter.OnClickItemListener

    /**
     * エピソードインフォーメーションが選択された
     *
     * @param position アイテムの位置
     * @param seasonIndex シーズンのインデックス
     * @param episodeIndex エピソードのインデックス
     * @param season シーズン
     * @param episode エピソード
     */
    override fun onClickEpisodeInformation(
        position: Int,
        seasonIndex: Int,
        episodeIndex: Int,
        season: ApiContentEntity,
        episode: SeasonEpisodesEntity.Episode
    ) {
        // Prevents stacking a second modal over one already open.
        if (hasModalDialogFragment) {
            return
        }

        // The tag is sent only when the tab list uses SeriesSeasonsTabAdapter; with no selected
        // season the id segment is "all".
        val adapter =
            mBinding.seasonTabsRecycler.adapter as? SeriesSeasonsTabAdapter
        if (adapter != null) {
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            sendTVerTagEvent(
                label1 = "app",
                label2 = "description/open",
                label3 = "/1/seasons/${seasonID}/${episodeIndex}/episode/${episode.content.id}"
            )
        }

        // LIVE episodes get the live modal with air times; every other type gets the episode
        // modal, where null flags become false and a null good count becomes 0.
        val info: BaseInformationModal = if (episode.type_2 == ApiContentEntity.Type.LIVE) {
            LiveInformationModal.createInstance(
                screenName = screenName,
                iD = episode.content.id,
                optVersion = episode.content.version,
                isSpecialLive = episode.content.isSpecialLive,
                seriesTitle = episode.content.seriesTitle,
                onAirStartAt = episode.content.onairStartAt,
                onAirEndAt = episode.content.onairEndAt
            )
        } else {
            EpisodeInformationModal.createInstance(
                iD = episode.content.id,
                optVersion = episode.content.version,
                isGood = episode.isGood == true,
                isLater = episode.isLater == true,
                goodCount = episode.goodCount ?: 0,
                duration = episode.resume?.contentDuration,
                isNHK = episode.content.isNHKContent == true
            )
        }
        // Merges into the arguments set by createInstance rather than replacing them, so the modal
        // keeps its own keys and also receives episode_index.
        info.arguments = (info.arguments ?: Bundle()).also {
            it.putInt("episode_index", episodeIndex)
        }
        // The class name is the tag, which keeps live and episode modals distinguishable in the
        // child manager.
        info.show(childFragmentManager, info.javaClass.name)
    }

    /**
     * もっと見るが選択された
     * @param position アイテムのポジション
     * @param seasonIndex シーズインデックス
     * @param episodesCount エピソード数
     * @param season シーズン
     * @param episodes エピソード: List<Episode>
     */
    override fun onClickSeeMore(
        position: Int,
        seasonIndex: Int,
        episodesCount: Int,
        season: ApiContentEntity,
        episodes: List<SeasonEpisodesEntity.Episode>
    ) {
        val adapter =
            mBinding.seasonTabsRecycler.adapter as? SeriesSeasonsTabAdapter
        if (adapter != null) {
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            sendTVerTagEvent(
                label1 = "app",
                label2 = "click",
                label3 = "/1/seasons/${seasonID}/${episodesCount}/episode/more"
            )
        }

        // Requests more episodes for the season using the id of the last episode already shown;
        // episodes must be non-empty, since last() throws NoSuchElementException on an empty list.
        viewModel.requestSeasonEpisodes(season.id, episodes.last().content.id)
    }

    /**
     * シーズンのエピソードが選択された
     * @param position アイテムのポジション
     * @param seasonIndex シーズンインデックス
     * @param episodeIndex エピソードインデックス
     * @param season シーズン
     * @param episode エピソード
     */
    override fun onSeasonEpisodeSelected(
        position: Int,
        seasonIndex: Int,
        episodeIndex: Int,
        season: ApiContentEntity,
        episode: SeasonEpisodesEntity.Episode
    ) {
        val adapter =
            mBinding.seasonTabsRecycler.adapter as? SeriesSeasonsTabAdapter
        if (adapter != null) {
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            sendTVerTagEvent(
                label1 = "app",
                label2 = "click",
                label3 = "/1/seasons/${seasonID}/${episodeIndex}/episode/${episode.content.id}"
            )
        }

        // Logs with the same path format as the information tap, then navigates to the chosen
        // episode.
        goToContentScreen(episode)
    }

    /**
     * VODが選択された
     * @param position アイテムのポジション
     * @param index VODインデックス
     * @param svod VODデータ
     */
    override fun onSVODSelected(position: Int, index: Int, svod: SVodData) {
        sendTVerTagEvent(
            label1 = "app",
            label2 = "click",
            label3 = "/3/svod/$index/url/${svod.url}"
        )

        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
        val uri = Uri.parse(svod.url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        ContextCompat.startActivity(requireContext(), intent, null)
    }

    // endregion

    // region SeriesTalentsAdapter.onTalentSelectedListener

    /**
     * ジャンルが選択された
     * @param index アイテムのインデックス
     * @param genreId ジャンルID
     * @param isMainGenre メインジャンルかどうか
     */
    override fun onClickGenre(index: Int, genreId: String, isMainGenre: Boolean) {
        // Example: index 3, sub genre "g1" gives label3 "/0/search/3/subgenre/g1".
        val type = if (isMainGenre) "genre" else "subgenre"

        sendTVerTagEvent(
            label1 = "app",
            label2 = "click",
            label3 = "/0/search/${index}/${type}/${genreId}"
        )
        // Open modals are closed before the transition is published so the search screen is not
        // left underneath them.
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToSearchTagEvent(genreId))
    }

    // endregion

    override fun onQuestionnaireDialogDismissed(isSkipQuestionnaire: Boolean) {
        // Only a skipped questionnaire starts playback here: the type is reset to NONE so it is
        // not asked again, then the video loads with the stored resume values.
        if(isSkipQuestionnaire) {
            viewModel.countUpWatchOperation()
            viewModel.setShowDialogType(ShowDialogType.NONE)
            startLoadingVideo(
                autoPlayWhenLoaded = false,
                resumeAt = mResumeTime,
                shouldResume = mShouldResume
            )
        }

        // Cleared whatever the outcome, so a later start without a new resume choice plays from
        // the head.
        mShouldResume = false
    }

    override fun onTagQuestionnaireDialogDismissed(isSkipQuestionnaire: Boolean) {
        // Same flow as onQuestionnaireDialogDismissed, for the tag questionnaire.
        if(isSkipQuestionnaire) {
            viewModel.countUpWatchOperation()
            viewModel.setShowDialogType(ShowDialogType.NONE)
            startLoadingVideo(
                autoPlayWhenLoaded = false,
                resumeAt = mResumeTime,
                shouldResume = mShouldResume
            )
        }

        mShouldResume = false
    }

    /**
     * キャストが選択された
     * @param index インデックス
     * @param talentId キャストID
     */
    private fun onClickEpisodeInfoTalent(index: Int, talentId: String) {
        sendTVerTagEvent(
            label1 = "app",
            label2 = "click",
            label3 = "/${index}/talent/${talentId}"
        )

        // Publish order closes modals and the special feature detail before asking for the talent
        // screen.
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(CloseSpecialFeatureDetailEvent())
        EventBus.publish(TransitionToTalentEvent(talentId))
    }

    /**
     * スタッフが選択された
     * @param staffId StaffID
     * @param jobId ジョブID
     */
    private fun onClickEpisodeInfoStaff(staffId: String, jobId: String) {
        sendTVerTagEvent(
            label1 = "app",
            label2 = "click",
            label3 = "/job/${jobId}/talent/${staffId}"
        )

        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(CloseSpecialFeatureDetailEvent())
        // The staff id is sent through the talent event, so staff open the same talent screen as
        // cast.
        EventBus.publish(TransitionToTalentEvent(staffId))
    }

    /**
     * 共有が選択された
     * @param text シェアするテキスト
     * @param url シェアするURL
     */
    private fun onClickEpisodeInfoShare(text: String?, url: String?) {
        sendTVerTagEvent(
            label1 = "app",
            label2 = "share",
            label3 = "/0/episode/$episodeID"
        )

        // Builds the shared text from whichever parts are present: text "A" and url "B" give
        // "A\nB", only url gives the url, neither gives an empty string.
        val shareText = if (!text.isNullOrEmpty()) {
            if (!url.isNullOrEmpty()) {
                "$text\n$url"
            } else {
                text
            }
        } else if (!url.isNullOrEmpty()) {
            url
        } else {
            ""
        }

        val intent = Intent().also {
            it.action = Intent.ACTION_SEND
            it.putExtra(Intent.EXTRA_TEXT, shareText)
            it.type = "text/plain"
        }

        // チューザー選択
        val intentChooser = Intent.createChooser(intent, null)
        // The chooser goes through the registered launcher; its result is ignored.
        activityResult.launch(intentChooser)
    }

    /**
     * シェアチューザーシートを表示する
     */
    private fun showShareChooserSheet(fromPlayer:Boolean = false) {
        val url:String? = viewModel.cdnEpisodeContent?.share?.url
        // Player position in milliseconds converted to whole seconds; a missing player counts as
        // 0.
        val duration = (viewModel.playerProxy?.position() ?: 0L) / 1000L
        // No tag event for NHK content or when the share came from the player.
        if (!isNhk && !fromPlayer) {
            sendTVerTagEvent(
                label1 = "app",
                label2 = "share",
                label3 = "/0/episode/$episodeID"
            )
        }

        // 1分以上再生していれば再生位置をURLに付ける
        val shareUrl = if (duration >= 60L) {
            // Example: 125000 ms gives 125 seconds and "url?p=125"; 59999 ms gives 59 and the bare
            // url. A null url stays null.
            url?.let { "${it}?p=${duration}" }
        } else {
            url
        }

        val shareText = viewModel.cdnEpisodeContent?.share?.text ?: ""
        // The newline is always added, so a missing url leaves the text followed by an empty line.
        val shareTextAndUrl = "$shareText\n${shareUrl ?: ""}"

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareTextAndUrl)
        intent.type = "text/plain"

        val shareIntent = Intent.createChooser(intent, null)
        activityResult.launch(shareIntent)
    }

    /**
     * Registered in the property initializer so it exists before the fragment is created, which
     * registerForActivityResult requires; the callback does nothing.
     */
    private val activityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

}
