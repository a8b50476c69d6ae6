/*
 * Shows the detail screen for a live episode and, in the code here, routes companion ads into its
 * layout. onResetCompanionSlotMap sorts the player's slot list by height into companionAdSlotMap
 * under two fixed keys. onNotifyCompanionAd then asks the container which keyed slots are filled
 * and hands the 300x60 one to the portrait frame and the 300x250 one to the landscape tablet pane.
 * onResetCompanionAd swaps filled slots for the empty views the container returns.
 * companionAdSlots must be assigned before the slot map is built, and mBinding must be bound
 * before any ad is placed.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentLiveDetailBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.melrovio.streaksplayer.player.STRAdDisplayContainer
import timber.log.Timber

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
    companion object {
        /**
         * Map keys: the 300x60 slot feeds the main frame, the 300x250 slot feeds the landscape
         * tablet pane.
         */
        private const val COMPANION_AD_TYPE1 = "companionAdViewSize300x60"
        private const val COMPANION_AD_TYPE2 = "companionAdViewSize300x250"

        /**
         * Packs the episode id and version into the argument bundle under the "LIVE_EPISODE_ID"
         * and "LIVE_EPISODE_VERSION" keys, so they are restored with the fragment.
         */
        fun createInstance(
            liveEpisodeId: String,
            version: Int,
        ): LiveDetailFragment {
            val liveDetailFragment = LiveDetailFragment()
            val bundle =
                Bundle().apply {
                    putString("LIVE_EPISODE_ID", liveEpisodeId)
                    putInt("LIVE_EPISODE_VERSION", version)
                }
            liveDetailFragment.arguments = bundle
            return liveDetailFragment
        }
    }

    /**
     * Read by both notify methods, so those must not run before the binding is set.
     */
    lateinit var mBinding: FragmentLiveDetailBinding

    // companion ad
    private var mCompanionAdFrameLayout: ViewGroup? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * onResetCompanionSlotMap depends on it being set first.
     */
    private lateinit var companionAdSlots: List<CompanionAdSlotParams>
    /**
     * Holds at most two entries, keyed by the type constants; onResetCompanionAd may replace
     * either entry.
     */
    private val companionAdSlotMap = mutableMapOf<String, ViewGroup>()

    /**
     * Heights other than 60 and 250 are skipped, and a later slot with the same height overwrites
     * an earlier one. The map is never cleared, so a key with no matching slot keeps its old view.
     */
    override fun onResetCompanionSlotMap() {
        for (companionAdSlotParam in companionAdSlots) {
            val height = companionAdSlotParam.height
            when (height) {
                60 -> {
                    val companionAdViewGroup = companionAdSlotParam.companionAdSlot
                    companionAdSlotMap[COMPANION_AD_TYPE1] = companionAdViewGroup
                }

                250 -> {
                    val companionAdViewGroup = companionAdSlotParam.companionAdSlot
                    companionAdSlotMap[COMPANION_AD_TYPE2] = companionAdViewGroup
                }
            }
        }
    }

    /**
     * A slot goes forward only if it is both filled and present in the map. A missing key reads as
     * null, so for example filled 300x60 with empty 300x250 shows the small ad and clears the
     * tablet pane. A null container clears both places.
     */
    override fun onNotifyCompanionAd(adDisplayContainer: STRAdDisplayContainer?) {
        if (adDisplayContainer != null) {
            val ad1_isFilled = isFilledCompanionAd(adDisplayContainer, COMPANION_AD_TYPE1)
            val ad2_isFilled = isFilledCompanionAd(adDisplayContainer, COMPANION_AD_TYPE2)

            val notifyCompanionAdSlotMap = mutableMapOf<String, ViewGroup?>()
            Timber.d("onNotifyCompanionAd: ad1_isFilled=$ad1_isFilled, ad2_isFilled=$ad2_isFilled")
            if (ad1_isFilled) {
                val slot = companionAdSlotMap[COMPANION_AD_TYPE1]
                if (slot != null) {
                    notifyCompanionAdSlotMap[COMPANION_AD_TYPE1] = slot
                }
            }
            if (ad2_isFilled) {
                val slot = companionAdSlotMap[COMPANION_AD_TYPE2]
                if (slot != null) {
                    notifyCompanionAdSlotMap[COMPANION_AD_TYPE2] = slot
                }
            }
            notifyCompanionAdView(notifyCompanionAdSlotMap[COMPANION_AD_TYPE1])
            notifyCompanionAdViewLandscapeTablet(notifyCompanionAdSlotMap[COMPANION_AD_TYPE2])
        } else {
            notifyCompanionAdView(null)
            notifyCompanionAdViewLandscapeTablet(null)
        }
    }

    /**
     * Unfilled slots keep their current view, and a null container changes nothing. requireContext
     * throws if the fragment is no longer attached.
     */
    override fun onResetCompanionAd(adDisplayContainer: STRAdDisplayContainer?) {
        if (adDisplayContainer != null) {
            val ad1_isFilled = isFilledCompanionAd(adDisplayContainer, COMPANION_AD_TYPE1)
            val ad2_isFilled = isFilledCompanionAd(adDisplayContainer, COMPANION_AD_TYPE2)
            if (ad1_isFilled) {
                val emptyView =
                    adDisplayContainer.resetCompanionAdContainer(
                        companionAdSlotMap[COMPANION_AD_TYPE1],
                        requireContext(),
                    )
                companionAdSlotMap[COMPANION_AD_TYPE1] = emptyView
            }

            if (ad2_isFilled) {
                val emptyView =
                    adDisplayContainer.resetCompanionAdContainer(
                        companionAdSlotMap[COMPANION_AD_TYPE2],
                        requireContext(),
                    )
                companionAdSlotMap[COMPANION_AD_TYPE2] = emptyView
            }
        }
    }

    /**
     * A type with no map entry passes null to isFilled.
     */
    private fun isFilledCompanionAd(
        adDisplayContainer: STRAdDisplayContainer,
        type: String,
    ): Boolean {
        val companionAdViewGroup = companionAdSlotMap[type]
        return adDisplayContainer.isFilled(companionAdViewGroup)
    }

    // show the companion ad, or clear it when there is none
    private fun notifyCompanionAdView(companionAdViewGroup: ViewGroup?) {
        // The null path strips the frame's views and top padding. Otherwise the ad is detached
        // from any earlier parent, because addView throws IllegalStateException for a view that
        // already has one. It is sized before it is added.
        val binding = mBinding.companionAd
        mCompanionAdFrameLayout = companionAdViewGroup
        if (companionAdViewGroup == null) {
            binding.companionAdFrame.removeAllViews()
            binding.companionAdFrame.setPadding(0, 0, 0, 0)
            TransitionManager.beginDelayedTransition(mBinding.detailLayout, ChangeBounds())
            return
        }

        if (binding.companionAdFrame.childCount > 0) {
            binding.companionAdFrame.removeAllViews()
        }
        val topMargin = resources.getDimensionPixelSize(R.dimen.episode_companion_ad_top_margin)
        binding.companionAdFrame.setPadding(0, topMargin, 0, 0)
        val adParentView = companionAdViewGroup.parent
        if (adParentView is ViewGroup) {
            Timber.w("companionAdViewGroup is already someone's child")
            adParentView.removeView(companionAdViewGroup)
        }
        resizeCompanionAdFrameLayout(companionAdViewGroup)
        binding.companionAdFrame.addView(companionAdViewGroup)
        TransitionManager.beginDelayedTransition(mBinding.detailLayout, ChangeBounds())
    }

    /**
     * The 0x0 size plus constraints to all four parent edges let the ratio decide the box, so a
     * 250 px tall area gets a 300 px wide ad. These params only take effect inside a
     * ConstraintLayout parent.
     */
    private fun notifyCompanionAdViewLandscapeTablet(companionAdViewGroup: ViewGroup?) {
        if (companionAdViewGroup == null) {
            mBinding.ltCompanionAd.removeAllViews()
            TransitionManager.beginDelayedTransition(mBinding.ltRightContent, ChangeBounds())
            return
        }

        val layoutParams =
            ConstraintLayout
                .LayoutParams(0, 0)
                .apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    dimensionRatio = "W,6:5" // w / h == 300 / 250
                }
        val marginVertical = resources.getDimensionPixelSize(R.dimen.episode_right_companion_ad_vertical_margin)
        val marginHorizontal = resources.getDimensionPixelSize(R.dimen.episode_right_companion_ad_horizontal_margin)
        layoutParams.topMargin = marginVertical
        layoutParams.bottomMargin = marginVertical
        layoutParams.marginStart = marginHorizontal
        layoutParams.marginEnd = marginHorizontal
        companionAdViewGroup.layoutParams = layoutParams

        // Old content is cleared first, and the ad is detached from any previous parent so that
        // addView does not throw.
        mBinding.ltCompanionAd.removeAllViews()
        (companionAdViewGroup.parent as? ViewGroup)?.removeView(companionAdViewGroup)
        mBinding.ltCompanionAd.addView(companionAdViewGroup)
        TransitionManager.beginDelayedTransition(mBinding.ltRightContent, ChangeBounds())
    }

    /**
     * Leaves the view's size unchanged when the fragment has no context or no WindowManager. From
     * API 30 it uses the current window bounds, and below that it uses the default display size.
     */
    private fun resizeCompanionAdFrameLayout(companionAdFrameLayout: ViewGroup) {
        val context = context ?: return
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return

        val size =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                Point(windowMetrics.bounds.width(), windowMetrics.bounds.height())
            } else {
                Point().apply { windowManager.defaultDisplay.getSize(this) }
            }

        // 300x60 ad scaled to the screen width, at most 10% of the screen height
        val height = (size.x.toFloat() / 300 * 60).coerceAtMost(size.y * 0.1f)
        // Example on a 1080x2400 screen: 1080/300*60 = 216 and 10% of 2400 is 240, so the height
        // is 216. On 2400x1080: 480 is capped at 108.
        val wallpaperHeight = height.toInt()
        // Width is rebuilt from the truncated height to keep 5:1, so 108 gives 108*300/60 = 540
        // and 216 gives 1080.
        val wallpaperWidth = wallpaperHeight * 300 / 60

        val lp =
            FrameLayout
                .LayoutParams(
                    wallpaperWidth,
                    wallpaperHeight,
                ).apply { this.gravity = Gravity.CENTER }
        // The centering gravity only applies when the parent is a FrameLayout.
        companionAdFrameLayout.layoutParams = lp
    }
}
