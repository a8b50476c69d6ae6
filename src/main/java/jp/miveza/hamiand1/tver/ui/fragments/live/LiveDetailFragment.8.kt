/*
 * Switches the live detail screen's player layout between full screen and embedded modes by
 * cloning the current constraints of the detail layout, editing them and applying them back.
 * fullScreen and embedScreen each start from a clone and change margins, anchors and visibilities.
 * They also update the shared flag mIsFullScreen, the activity's gesture handling, the root click
 * handler and the seek bar styling. Each then runs a caller block before applying, so that block
 * can override the defaults, and embedScreenOnLandscapeTablet relies on this.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentLiveDetailBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter

/**
 * Hilt injection entry point for the live detail screen; it implements the callbacks of the
 * playback controller, list adapters, information modals, login dialog, alarm permission handling
 * and speed setting.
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

    /**
     * Read by every layout method, so calling any of them before the binding is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentLiveDetailBinding

    /**
     * embedScreen resizes this frame only when it is non-null; while it is null the resize step is
     * skipped.
     */
    private var mCompanionAdFrameLayout: ViewGroup? = null

    // Extra constraints applied by embedScreen when no custom block is given
    private val embedDefault: (ConstraintSet) -> Unit = {}

    /**
     * Stretches the video to the parent's edges with zero margins, hides the detail area, restyles
     * the seek bar for dark playback and dismisses open modals; custom runs after these defaults
     * and can override them before applyTo.
     */
    private fun fullScreen(custom: (ConstraintSet) -> Unit): ConstraintSet {
        val liveDetailLayout = mBinding.liveDetailLayout
        val constraintSet = ConstraintSet()
        // Cloning keeps every constraint this method does not touch, so the result depends on the
        // layout's current state.
        constraintSet.clone(liveDetailLayout)
        mIsFullScreen = true
        disableGestureListener()
        mBinding.root.setBackgroundResource(R.color.tver_dark)
        // Tapping anywhere on the root toggles the player controls; embedScreen removes this
        // listener again.
        mBinding.root.setOnClickListener { mBinding.playbackController.changeVisibilityControllers() }
        mBinding.seekBar.progressDrawable =
            mBinding.seekBar.context.getDrawable(R.drawable.live_seek_bar_layer_list_fullscreen)
        mBinding.seekBarRight.setBackgroundResource(R.color.player_fullscreen_seek_bar_background_color)
        constraintSet.connect(mBinding.video.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        // INVISIBLE rather than GONE, so these views still take part in layout while hidden.
        constraintSet.setVisibility(mBinding.companionAdFrame.id, ConstraintSet.INVISIBLE)
        constraintSet.setVisibility(mBinding.detailLayout.id, ConstraintSet.INVISIBLE)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.TOP, 0)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.START, 0)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.END, 0)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.BOTTOM, 0)
        val bottomMargin =
            resources.getDimensionPixelSize(R.dimen.player_full_screen_seek_bar_margin_bottom)
        val horizontalMargin =
            resources.getDimensionPixelSize(R.dimen.player_full_screen_seek_bar_margin_horizontal)
        // Removes the top anchor that embedScreen connects to the video bottom, leaving the seek
        // bar placed from its bottom so the margin below lifts it clear of the screen edge.
        constraintSet.clear(mBinding.seekBar.id, ConstraintSet.TOP)
        constraintSet.setMargin(mBinding.seekBar.id, ConstraintSet.BOTTOM, bottomMargin)
        constraintSet.setMargin(mBinding.seekBar.id, ConstraintSet.START, horizontalMargin)
        constraintSet.setMargin(mBinding.seekBar.id, ConstraintSet.END, horizontalMargin)
        // Only on phones are the seekBarLeft and seekBarRight bottom margins raised.
        if (!isTablet()) {
            val dummySeekBarBottomMargin =
                resources.getDimensionPixelSize(R.dimen.player_full_screen_seekbar_dummy_bottom_margin)
            constraintSet.setMargin(mBinding.seekBarLeft.id, ConstraintSet.BOTTOM, dummySeekBarBottomMargin)
            constraintSet.setMargin(mBinding.seekBarRight.id, ConstraintSet.BOTTOM, dummySeekBarBottomMargin)
        }
        custom(constraintSet)
        mBinding.beforePlayLayout.close.visibility = View.GONE

        mBinding.horizontalDivider.visibility = View.GONE
        mBinding.ltRightContent.visibility = View.GONE
        mBinding.playbackController.layoutFullScreen()
        mBinding.playbackController.onChangeScreenName()
        // Only child fragments that are BaseModalDialogFragment are dismissed; other children stay
        // open.
        childFragmentManager.fragments.forEach {
            if (it is BaseModalDialogFragment) {
                it.dismiss()
            }
        }
        constraintSet.applyTo(liveDetailLayout)
        return constraintSet
    }

    /**
     * Reverses fullScreen: restores the detail area, the player margins and the close button, and
     * places the seek bar directly under the video.
     */
    private fun embedScreen(
        custom: (ConstraintSet) -> Unit = embedDefault
    ): ConstraintSet {
        val liveDetailLayout = mBinding.liveDetailLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(liveDetailLayout)
        // Set before gestures are re-enabled, the same way fullScreen sets it before disabling
        // them.
        mIsFullScreen = false
        enableGestureListener()
        mBinding.root.setOnClickListener(null)
        mBinding.root.setBackgroundResource(R.color.background_color)
        mBinding.seekBar.progressDrawable =
            mBinding.seekBar.context.getDrawable(R.drawable.live_seek_bar_layer_list)
        mBinding.seekBarRight.setBackgroundResource(R.color.seek_bar_background_color)
        val top = resources.getDimensionPixelSize(R.dimen.live_player_top_margin)
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.live_player_horizontal_margin)
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.live_player_bottom_margin)
        // Drops the parent-bottom anchor added by fullScreen. The bottom margin set below
        // therefore only has an effect if custom connects a new bottom, as the landscape tablet
        // block does with the guideline.
        constraintSet.clear(mBinding.video.id, ConstraintSet.BOTTOM)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.TOP, top)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.START, horizontalMargin)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.END, horizontalMargin)
        constraintSet.setMargin(mBinding.video.id, ConstraintSet.BOTTOM, bottomMargin)
        constraintSet.setVisibility(mBinding.companionAdFrame.id, View.VISIBLE)
        constraintSet.setVisibility(mBinding.detailLayout.id, View.VISIBLE)
        constraintSet.connect(
            mBinding.seekBar.id,
            ConstraintSet.TOP,
            mBinding.video.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.setMargin(mBinding.seekBar.id, ConstraintSet.BOTTOM, 0)
        constraintSet.setMargin(mBinding.seekBar.id, ConstraintSet.START, 0)
        constraintSet.setMargin(mBinding.seekBar.id, ConstraintSet.END, 0)
        custom(constraintSet)
        // Runs after custom but before applyTo, so the frame is resized even when custom later
        // marks the companion frame GONE.
        mCompanionAdFrameLayout?.let { resizeCompanionAdFrameLayout(it) }
        mBinding.beforePlayLayout.close.visibility = View.VISIBLE
        mBinding.playbackController.layoutEmbedScreen()
        mBinding.playbackController.onChangeScreenName()
        constraintSet.applyTo(liveDetailLayout)
        return constraintSet
    }

    /**
     * Embedded layout for landscape tablets: the video ends at ltPlayerGuideline and the detail
     * area starts below it. The companion ad frame is forced GONE instead of the VISIBLE set by
     * embedScreen, and the divider and right pane are shown.
     */
    private fun embedScreenOnLandscapeTablet(): ConstraintSet {
        return embedScreen { constraintSet ->
            constraintSet.connect(
                mBinding.video.id,
                ConstraintSet.BOTTOM,
                mBinding.ltPlayerGuideline.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                mBinding.detailLayout.id,
                ConstraintSet.TOP,
                mBinding.ltPlayerGuideline.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.setVisibility(mBinding.companionAdFrame.id, View.GONE)
            mBinding.root.setOnClickListener(null)
            mBinding.horizontalDivider.visibility = View.VISIBLE
            mBinding.ltRightContent.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when the host activity is not a VideoActivity.
     */
    private fun enableGestureListener() {
        (activity as? VideoActivity)?.setGestureEnabled(true)
    }

    /**
     * Called from fullScreen. As with enabling, a host that is not a VideoActivity is left
     * untouched.
     */
    private fun disableGestureListener() {
        (activity as? VideoActivity)?.setGestureEnabled(false)
    }
}
