package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.data.mapper.toEntity
import jp.miveza.hamiand1.tver.domain.model.ApiEpisodeResponseDataModel
import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeGenresResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.extension.setCompoundDrawableEnd
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.ResumePlaybackFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.EpisodeMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.LTEpisodeRightColumnAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.renmeto.appsdk.TVerApp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LegacyStreaksEpisodeFragment : Hilt_LegacyStreaksEpisodeFragment(), ResumePlaybackFragment.Callback, INeedBackKeyView,
    EpisodeMainRecyclerAdapter.OnClickItemListener, SeriesSeasonsTabAdapter.OnSelectSeasonListener, SeriesTalentsAdapter.OnTalentSelectedListener,
    BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener, EpisodeInformationModal.OnErrorRequestingListener,
    LiveInformationModal.OnClickItemListener, LiveInformationModal.OnErrorRequestingListener, ChromeCastManager.CastSessionListener,
    QuestionnaireDialogFragment.Callback, TagQuestionDialogFragment.Callback, PlayerSpeedSettingFragment.Callback {

    /** Root binding for the inflated legacy Streaks episode layout. */
    private lateinit var mBinding: FragmentStreaksEpisodeBinding

    /** Collects player-quality changes. */
    private fun observeFlow() {
        // This uses the fragment's lifecycleScope, so collection lasts until the fragment is
        // destroyed, not just its view. With collectLatest, a new quality value cancels the
        // unfinished handling of the previous one.
        lifecycleScope.launch {
            playerQualitySettingViewModel.videoQuality
                .collectLatest(videoQualityCollector(this@LegacyStreaksEpisodeFragment))
        }
    }

    /** Returns whether playback should start automatically after the screen is prepared. */
    private fun shouldStartAutoPlay(): Boolean = (viewModel.isAutoPlay &&
                                                  !ChromeCastManager.hasCastSessionStarted()) ||
            arguments?.getBoolean("autoPlay", false) == true

    /** Shows episode detail and populates every panel after all episode requests finish. */
    private fun setupComponents(
        apiEpisode: ApiEpisodeResponseDataModel,
        cdnEpisode: CdnEpisodeContentDataModel,
        seasonEpisodes: List<SeasonEpisodes>,
        apiRecommend: ApiRecommendEpisodeResponseEntity,
        genres: ApiEpisodeGenresResponseEntity
    ) {
        // 番組情報
        setupDetailView(apiEpisode, cdnEpisode)
        // シーズンタブ
        if (seasonEpisodes.isEmpty()) {
            // Removing the adapter drops the previous season list, so hidden tabs do not keep
            // stale data.
            mBinding.seasonTabsRecycler.adapter = null
            mBinding.seasonTabsContainer.visibility = View.GONE
        } else {
            mBinding.seasonTabsRecycler.adapter = SeriesSeasonsTabAdapter(seasonEpisodes, this)
            mBinding.seasonTabsContainer.visibility = View.VISIBLE
        }
        // コンテンツリスト
        mBinding.programDetailRecycler.run {
            // The span lookup is rebuilt from each new adapter because it reads that adapter's
            // item layout. Both casts assume the layout manager is a GridLayoutManager, and any
            // other type throws ClassCastException.
            adapter = EpisodeMainRecyclerAdapter(
                    apiEpisode = apiEpisode.toEntity(),
                    seasonEpisodes = seasonEpisodes,
                    svod = cdnEpisode.svod?.map { SVodData(it.name, it.url) },
                    apiRecommend = apiRecommend,
                    apiGenres = genres,
                    mOnClickItemListener = this@LegacyStreaksEpisodeFragment,
                    isTablet = isTablet(),
                    isLandscape = this@LegacyStreaksEpisodeFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            ).also { (layoutManager as GridLayoutManager).spanSizeLookup = it.Lookup((layoutManager as GridLayoutManager).spanCount) }
        }
        if (isTablet()) {
            // LTコンテンツリスト
            mBinding.ltContentsRecycler.run {
                adapter = LTEpisodeRightColumnAdapter(apiRecommend, genres, this@LegacyStreaksEpisodeFragment).also {
                    (layoutManager as GridLayoutManager).spanSizeLookup = it.Lookup((layoutManager as GridLayoutManager).spanCount)
                    // The decoration is added only when there are recommended contents. If an
                    // earlier call added one, an empty list leaves it in place.
                    if (apiRecommend.contents.isNotEmpty()) {
                        // The adapter is replaced on every call, but decorations stay on the
                        // RecyclerView, so this check keeps a second copy from stacking up.
                        if (itemDecorationCount == 0) { addItemDecoration(it.decoration) }
                    }
                }
            }
        }
    }

    /** Binds primary episode metadata, artwork, and favorite state to the compact header. */
    private fun setupDetailView(
        apiEpisode: ApiEpisodeResponseDataModel,
        cdnEpisode: CdnEpisodeContentDataModel
    ) {
        mBinding.episodeTopDetail.run {
            // シリーズのタイトル
            seriesTitle.text = apiEpisode.episode.content.seriesTitle
            // エピソードのタイトル
            episodeTitle.text = apiEpisode.episode.content.title
            description.text = cdnEpisode.description
            // エピソードのタイトルがなければ非表示とする
            if (apiEpisode.episode.content.title.isNullOrBlank()) {
                episodeTitle.visibility = View.GONE
            }
            // NHK はお気に入り・Later・GOODが使えない
            if (isNhk()) {
                // Both branches set every visibility explicitly, so binding again after the NHK
                // state changes leaves no stale buttons. The button and favorite setup runs only
                // for non-NHK episodes.
                actionButtons.visibility = View.GONE
                favoriteCountContainer.visibility = View.GONE
                laterAnimation.visibility = View.GONE
                goodAnimation.visibility = View.GONE
            } else {
                actionButtons.visibility = View.VISIBLE
                favoriteCountContainer.visibility = View.VISIBLE
                laterAnimation.visibility = View.VISIBLE
                goodAnimation.visibility = View.VISIBLE
                // ボタン類の初期化
                initActionsButtonComponent()
                // お気に入りの初期化
                initFavoriteComponent(apiEpisode)
            }

            // 放送局・配信局ラベル
            broadcaster.text = cdnEpisode.broadcastProviderLabel
            // A null or empty label hides the broadcaster row.
            broadcaster.visibility = if (broadcaster.text?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // 放送日
            onAirDate.text = cdnEpisode.broadcastDateLabel
            // 字幕マーク
            onAirDate.setCompoundDrawableEnd(if (cdnEpisode.isSubtitle) R.mipmap.ver2_ic_24_subtitle_grdark else 0)
            // The row stays visible when the date label is empty but subtitles exist, so the
            // subtitle icon is still shown.
            onAirDate.visibility = if (onAirDate.text?.isNotEmpty() == true || cdnEpisode.isSubtitle) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // 配信期限
            deadline.text = DateUtil.getEndAtText(cdnEpisode.viewStatus.endAt)
            // When the end-at text is empty, the deadline row is hidden.
            deadline.visibility = if (deadline.text?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Neither the memory cache nor the disk cache is used, so each bind fetches the
            // thumbnail again. The request is tied to the application, not to this fragment.
            GlideApp.with(TVerApplication.sInstance)
                    .load(TVerApp.getSeriesThumbnailURL(apiEpisode.series.content.id, apiEpisode.series.content.version, TVerApp.ThumbnailSize.SMALL))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.img_episode_noimage_medium)
                    .error(R.mipmap.img_episode_noimage_medium)
                    .into(favSeriesThumbnail)
        }
        // The header is shown only after every field above has been bound.
        mBinding.episodeTopDetail.root.visibility = View.VISIBLE
    }

}
