package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSeriesEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSpecialDetailEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.eventbus.event.CloseSpecialFeatureDetailEvent
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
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
import jp.callevex.tverplayer.ui.player.PlayerProxy
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LegacyStreaksEpisodeFragment : Hilt_LegacyStreaksEpisodeFragment(),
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
    PlayerSpeedSettingFragment.Callback,
    ResumePlaybackFragment.Callback,
    INeedBackKeyView {

    lateinit var mBinding: FragmentStreaksEpisodeBinding
    private var mCompanionAdFrameLayout: ViewGroup? = null

    /**
     * Clones the current constraints of mBinding.top, applies the shared embedded-player layout,
     * lets the caller adjust it, then applies it. Returns the same set that was applied.
     */
    private fun embedScreen(screenMode: PlayerProxy.ScreenMode, after: (ConstraintSet) -> Unit): ConstraintSet {
        val parent = mBinding.top
        val cs = ConstraintSet().apply { clone(parent) }

        setFullScreen(false)
        viewModel.onChangeScreenName(screenName)
        enableGestureListener()
        mBinding.root.setOnClickListener(null)
        mBinding.root.setBackgroundResource(R.color.background_color)

        val top =
            resources.getDimensionPixelSize(R.dimen.episode_player_top_margin)
        val horizontal =
            resources.getDimensionPixelSize(R.dimen.episode_player_horizontal_margin)
        val bottom =
            resources.getDimensionPixelSize(R.dimen.episode_player_bottom_margin)

        cs.setMargin(mBinding.video.id, ConstraintSet.TOP, top)
        cs.setMargin(mBinding.video.id, ConstraintSet.START, horizontal)
        cs.setMargin(mBinding.video.id, ConstraintSet.END, horizontal)
        cs.setMargin(mBinding.video.id, ConstraintSet.BOTTOM, bottom)

        cs.setVisibility(mBinding.companionAdFrame.id, View.VISIBLE)
        cs.setVisibility(mBinding.detailLayout.id, View.VISIBLE)
        cs.connect(mBinding.seekBar.id, ConstraintSet.TOP, mBinding.video.id, ConstraintSet.BOTTOM)
        cs.setMargin(mBinding.seekBar.id, ConstraintSet.BOTTOM, 0)
        cs.setMargin(mBinding.seekBar.id, ConstraintSet.START, 0)
        cs.setMargin(mBinding.seekBar.id, ConstraintSet.END, 0)

        // Runs after the shared settings so the caller can override them; the landscape-tablet
        // caller hides companionAdFrame even though the shared step made it visible. Thumb-scrub
        // margins and sizes are set afterwards, so a caller cannot change them here.
        after(cs)

        // The companion ad frame is resized only once it has been created.
        mCompanionAdFrameLayout?.let {
            resizeCompanionAdFrameLayout(it)
        }
        val marginHorizontal =
            resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_frame_margin_horizontal)
        cs.setMargin(
            mBinding.thumbScrubFrame.id,
            ConstraintSet.START,
            marginHorizontal
        )
        cs.setMargin(
            mBinding.thumbScrubFrame.id,
            ConstraintSet.END,
            marginHorizontal
        )
        val thumbScrubFrameWidth = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_frame_width)
        val thumbScrubFrameHeight = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_frame_height)
        cs.constrainWidth(R.id.thumb_scrub_frame, thumbScrubFrameWidth)
        cs.constrainHeight(R.id.thumb_scrub_frame, thumbScrubFrameHeight)

        // The params are reassigned rather than only mutated, because setting layoutParams
        // requests a new layout.
        val lp = mBinding.thumbScrubView.layoutParams
        lp.width = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_view_width)
        lp.height = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_view_height)
        mBinding.thumbScrubView.layoutParams = lp

        // A tablet held in portrait always uses the portrait-tablet embed mode
        val mode = if (isTablet && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            PlayerProxy.ScreenMode.EMBED_SCREEN_ON_PORTRAIT_TABLET
        } else {
            screenMode
        }
        // The player is told the new mode before the constraints are applied. If playerProxy is
        // null, the layout still changes but no mode is sent.
        viewModel.playerProxy?.changeScreen(mode)

        // Constraint, margin and visibility changes on cs have no effect until this call.
        // Listener, background and layoutParams changes made above take effect at once.
        cs.applyTo(parent)
        return cs
    }

    private fun embedScreenOnLandscapeTablet() {
        embedScreen(PlayerProxy.ScreenMode.EMBED_SCREEN_ON_LANDSCAPE_TABLET) { cs ->
            cs.connect(mBinding.video.id, ConstraintSet.BOTTOM, mBinding.ltPlayerGuideline.id, ConstraintSet.TOP)
            cs.connect(mBinding.programDetailRecycler.id, ConstraintSet.TOP, mBinding.ltPlayerGuideline.id, ConstraintSet.BOTTOM)
            cs.setVisibility(mBinding.companionAdFrame.id, View.GONE)

            mBinding.root.setOnClickListener(null)
            mBinding.horizontalDivider.visibility = View.VISIBLE
            mBinding.ltRightContent.visibility = View.VISIBLE
        }
    }

    private fun enableGestureListener() {
        (activity as? VideoActivity)?.setGestureEnabled(true)
    }

    private fun disableGestureListener() {
        (activity as? VideoActivity)?.setGestureEnabled(false)
    }

    private fun goToContentScreen(content: ApiContentAndTypeEntity) {
        // LIVE and EPISODE open a new VideoActivity. SERIES and SPECIAL are handled by events in
        // the current screen. Any other type is only logged.
        when(content.contentType ) {
            ApiContentEntity.Type.LIVE -> {
                startActivity(
                    VideoActivity.createLiveDetailIntent(
                        requireContext(),
                        content.content.id,
                        content.content.version
                    )
                )
                // Must follow startActivity directly, or the slide-in animation is not used.
                activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            }
            ApiContentEntity.Type.SERIES -> {
                goToSeriesFragment(
                    seriesId = content.content.id,
                    version = content.content.version
                )
            }
            ApiContentEntity.Type.EPISODE -> {
                // Choosing the episode that is already showing does nothing.
                if (content.content.id != episodeID) {
                    startActivity(
                        VideoActivity.createEpisodeIntent(
                            requireContext(),
                            content.content.id,
                            content.content.version
                        )
                    )
                    activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
                }
            }
            ApiContentEntity.Type.SPECIAL -> {
                // A SPECIAL item without a specialMainID is ignored.
                content.content.specialMainID?.let {
                    goToSpecialDetailFragment(
                        specialMainId = it,
                        specialEpisodeId = content.content.id,
                    )
                }
            }
            else -> {
                Timber.w("Unexpected content type ${content.type}")
            }
        }
    }

    /**
     * The close events are published before the transition, so open modals and any special-feature
     * detail are dismissed first. The special-detail path only closes modals.
     */
    private fun goToSeriesFragment(seriesId: String, version: Int) {
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(CloseSpecialFeatureDetailEvent())
        EventBus.publish(
            TransitionToSeriesEvent(
                id = seriesId,
                version = version
            )
        )
    }

    private fun goToSpecialDetailFragment(specialMainId: String, specialEpisodeId: String) {
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(
            TransitionToSpecialDetailEvent(
                specialMainId = specialMainId,
                specialEpisodeId = specialEpisodeId
            )
        )
    }

    /**
     * Nothing is sent for NHK content. An empty label and null custom variables are the defaults.
     */
    private fun sendTVerTagEventExcludeNhk(
        category: String,
        action: String,
        label: String = "",
        customVariables: String? = null
    ) {
        if (!isNhk) {
            sendTVerTagEvent(this@LegacyStreaksEpisodeFragment, category, action, label, customVariables)
        }
    }

    /**
     * Initialization data is fetched only when no response is held yet, so a repeat call does not
     * fetch again. The profile is observed on every call.
     */
    private fun initSdkAfterProcess() {
        //entrance of fetching data
        if (viewModel.initResponse.value == null) {
            viewModel.fetchInitializationData()
        }
        observeProfile()
    }

    private fun observeProfile() {
        // The collection is tied to the fragment's lifecycleScope and is cancelled with it.
        lifecycleScope.launch {
            // Login state is read once, before collecting starts. Later login changes do not reach
            // this collector.
            val isLoggedIn = TVer.isLoggedIn()
            viewModel.getProfile().collect(
                ProfileCollector(isLogin = isLoggedIn, fragment = this@LegacyStreaksEpisodeFragment)
            )
        }
    }

}
