/*
 * Drives an episode screen built on one view binding that holds a video player, a season tab strip
 * and an episode detail list. Picking a season centers its tab, shows edge shades only where the
 * strip can still scroll, sends the detail list back to its top and filters the list adapter by
 * season ID. Going full screen clones the current constraints of the top layout and stretches the
 * video to the parent. It moves the seek bar and the thumbnail scrub frame, dismisses modal
 * dialogs, tells the player proxy the screen mode and applies the new constraints. mBinding must
 * be assigned before any of this runs.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.content.res.Configuration
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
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

@AndroidEntryPoint
class LegacyStreaksEpisodeFragment :
    Hilt_LegacyStreaksEpisodeFragment(), ResumePlaybackFragment.Callback,
    INeedBackKeyView, EpisodeMainRecyclerAdapter.OnClickItemListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener, SeriesTalentsAdapter.OnTalentSelectedListener,
    BaseInformationModal.ModalEventListener, EpisodeInformationModal.OnClickItemListener,
    EpisodeInformationModal.OnErrorRequestingListener, LiveInformationModal.OnClickItemListener,
    LiveInformationModal.OnErrorRequestingListener, ChromeCastManager.CastSessionListener,
    QuestionnaireDialogFragment.Callback, TagQuestionDialogFragment.Callback,
    PlayerSpeedSettingFragment.Callback {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentStreaksEpisodeBinding

    /**
     * Does nothing; it has the same type as the after hook of fullScreen.
     */
    private val afterEmbedDefault: (ConstraintSet) -> Unit = { }

    private fun notifySeasonSelected(position: Int, season: SeasonEpisodes?) {
        val tabsRecycler = mBinding.seasonTabsRecycler
        // Center the selected tab within the tab strip
        val holder = tabsRecycler.findViewHolderForAdapterPosition(position)
        // A null holder means the tab is not laid out yet, so offset 0 puts it at the start edge;
        // with a strip 1000 px wide and a tab 200 px wide the offset is 400, which centers it.
        val offset = if (holder == null) 0 else (tabsRecycler.width - holder.itemView.width) / 2
        (tabsRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
        // Show the edge shades only where more tabs can be scrolled into view
        tabsRecycler.post {
            // Posting defers the check until the scroll has been laid out, so
            // canScrollHorizontally sees the new position.
            mBinding.shadeLeft.visibility =
                if (tabsRecycler.canScrollHorizontally(-1)) View.VISIBLE else View.GONE
            mBinding.shadeRight.visibility =
                if (tabsRecycler.canScrollHorizontally(1)) View.VISIBLE else View.GONE
        }

        (mBinding.programDetailRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        // Only the episode adapter supports filtering; any other adapter is left unfiltered.
        val adapter = mBinding.programDetailRecycler.adapter
        if (adapter is EpisodeMainRecyclerAdapter) {
            // A null season or a null seasonID clears the filter, so every episode shows.
            season?.seasonID?.let { adapter.filter(it) } ?: adapter.clearFilter()
        }
    }

    /**
     * Returns the ConstraintSet, because apply yields its receiver, after that set has already
     * been applied to the top layout.
     */
    private fun fullScreen(
        after: (ConstraintSet) -> Unit = {}
    ) = ConstraintSet().apply {
        // Cloning starts from the live constraints, so only the edits below differ from the
        // current layout.
        clone(mBinding.top)
        isFullScreen = true
        viewModel.onChangeScreenName(getScreenName())
        disableGestureListener()

        mBinding.root.setBackgroundResource(R.color.tver_dark)

        // Pinning the bottom to the parent, together with zero margins on all four sides, lets the
        // video fill the container.
        connect(mBinding.video.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        setVisibility(mBinding.companionAdFrame.id, View.INVISIBLE)
        setVisibility(mBinding.detailLayout.id, View.INVISIBLE)
        setMargin(mBinding.video.id, ConstraintSet.TOP, 0)
        setMargin(mBinding.video.id, ConstraintSet.START, 0)
        setMargin(mBinding.video.id, ConstraintSet.END, 0)
        setMargin(mBinding.video.id, ConstraintSet.BOTTOM, 0)

        val seekBarMarginBottom = resources.getDimensionPixelSize(R.dimen.player_full_screen_seek_bar_margin_bottom)
        val seekBarMarginHorizontal = resources.getDimensionPixelSize(R.dimen.player_full_screen_seek_bar_margin_horizontal)
        // With its top cleared, the seek bar's position comes only from its bottom margin.
        clear(mBinding.seekBar.id, ConstraintSet.TOP)
        setMargin(mBinding.seekBar.id, ConstraintSet.BOTTOM, seekBarMarginBottom)
        setMargin(mBinding.seekBar.id, ConstraintSet.START, seekBarMarginHorizontal)
        setMargin(mBinding.seekBar.id, ConstraintSet.END, seekBarMarginHorizontal)

        // The hook runs after the base edits and before applyTo, so it can override them and its
        // changes are applied too.
        after(this)
        // These visibility changes act on the views directly rather than through the set, so they
        // take effect at once.
        mBinding.horizontalDivider.visibility = View.GONE
        mBinding.ltRightContent.visibility = View.GONE

        // Each child fragment that is a BaseModalDialogFragment is dismissed.
        childFragmentManager.fragments.forEach {
            if (it is BaseModalDialogFragment) {
                it.dismiss()
            }
        }
        hideEpisodeInfoModal()

        val thumbScrubFrameMarginHorizontal = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_frame_margin_horizontal)
        setMargin(mBinding.thumbScrubFrame.id, ConstraintSet.START, thumbScrubFrameMarginHorizontal)
        setMargin(mBinding.thumbScrubFrame.id, ConstraintSet.END, thumbScrubFrameMarginHorizontal)

        constrainWidth(R.id.thumb_scrub_frame, resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_frame_width_land))
        constrainHeight(R.id.thumb_scrub_frame, resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_frame_height_land))
        // Reassigning layoutParams makes the view request a new layout at the landscape size.
        mBinding.thumbScrubView.layoutParams = mBinding.thumbScrubView.layoutParams.apply {
            width = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_view_width_land)
            height = resources.getDimensionPixelSize(R.dimen.player_thumb_scrub_view_height_land)
        }

        // Without a proxy no mode is sent. A phone gets FULL_SCREEN, a tablet not in landscape
        // gets FULL_SCREEN_ON_PORTRAIT_TABLET, and a landscape tablet gets FULL_SCREEN.
        viewModel.playerProxy?.changeScreen(
            when {
                !isTablet() -> PlayerProxy.ScreenMode.FULL_SCREEN
                resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE -> PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET
                else -> PlayerProxy.ScreenMode.FULL_SCREEN
            }
        )

        // Nothing edited in the set affects the layout until this call.
        applyTo(mBinding.top)
    }
}
