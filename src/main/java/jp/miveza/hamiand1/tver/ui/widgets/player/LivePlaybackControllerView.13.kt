/*
 * Drives the on-screen controls of a live video player and switches them between a fullscreen
 * landscape arrangement and an embedded portrait arrangement. Each switch reloads constraint sets
 * from layout resources into the nested live, DVR, DVR-end and broadcast-suspend controller
 * layouts, then restores selected button visibilities and refreshes icons, close buttons, the
 * seek-bar thumb and the subtitles. Zapping mode is a separate overlay state that hides controls
 * and affects how a later fullscreen switch shows its resize frames. The fields mIsFullScreen,
 * mIsInZappingMode and mIsResumed are shared by these paths and decide both visibility and whether
 * screen-change log events are sent.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver

import jp.co.renmeto.sdk.TVerMovieLogger
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.extension.dpToPx

import timber.log.Timber

/**
 * Also a DefaultLifecycleObserver, so an instance can be registered with a lifecycle owner.
 */
class LivePlaybackControllerView(context: Context) :
    FrameLayout(context), DefaultLifecycleObserver {

    /**
     * Binding whose nested includes (adController, liveController, dvrController, dvrEndLayout,
     * broadcastSuspendLayout, livePauseLayout) are what the layout methods reshape.
     */
    private val mBinding: ViewLivePlaybackControllerBinding

    /**
     * Used as the prefix of the zapping debug logs; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mTag: String
    /**
     * Passed to updateSubtitleVisibility at the end of every fullscreen or embed pass.
     */
    internal var mVideoType: Int = 0
    /**
     * Null hides the favorite, suspend-top and restart-time views in fullscreen; in embed mode
     * only restart-time follows it.
     */
    private var mLiveEpisodeData: ApiLiveEpisodeResponseEntity? = null
    /**
     * Combined with mIsResumed to decide whether a layout call is a real screen change worth
     * logging.
     */
    private var mIsFullScreen: Boolean = false
    internal var mListener: PlaybackControllerListener? = null
    /**
     * Read by the DETAIL branch of layoutFullScreen to choose INVISIBLE over VISIBLE for the
     * resize frames and channel buttons.
     */
    private var mIsInZappingMode = false
    private var mIsResumed: Boolean = false
    /**
     * Only its config.screenName is touched here; when null, screen-name changes are dropped.
     */
    private var mMovieLogger: TVerMovieLogger? = null
    /**
     * Its thumb is reset on every layout pass; when null that step is skipped.
     */
    private var mSeekBar: SeekBar? = null

    // Touch listener forwarded to every gesture-capable child view
    private var closeGesture: OnTouchListener? = null

    /**
     * Hides controls with INVISIBLE rather than GONE, so they keep their space, and stops holding
     * the screen on while zapping.
     */
    fun onStartZappingMode() {
        Timber.d("$mTag onStartZappingMode resumed=$mIsResumed")
        mIsInZappingMode = true
        keepScreenOn = false
        mBinding.controllers.visibility = View.INVISIBLE
        mBinding.broadcastSuspendLayout.resizeFrame.visibility = View.INVISIBLE
        mBinding.dvrEndLayout.resizeFrame.visibility = View.INVISIBLE
        setChannelSwitchingButtonVisibility(false)
        // The flag is true only when the view is not resumed.
        getPreviewUrls(!mIsResumed)
        updateSeekBarVisibility()
    }

    /**
     * Also called from layoutEmbedScreen, so every switch to embed mode ends zapping mode and
     * turns keepScreenOn back on.
     */
    fun onStopZappingMode() {
        Timber.d("$mTag onStopZappingMode resumed=$mIsResumed")
        mIsInZappingMode = false
        keepScreenOn = true

        mBinding.broadcastSuspendLayout.resizeFrame.visibility = View.VISIBLE
        mBinding.dvrEndLayout.resizeFrame.visibility = View.VISIBLE
        getPreviewUrls(false)
        setChannelSwitchingButtonVisibility(true)
    }

    fun onChangeScreenName() {
        val name = mListener?.screenName.orEmpty()
        Timber.d("onChangeScreenName screenName=\"%s\" hasMovieLogger=%b", name, mMovieLogger != null)
        // The safe-call chain makes this a no-op when there is no logger or config; a null
        // listener writes an empty name.
        mMovieLogger?.config?.screenName = mListener?.screenName.orEmpty()
    }

    /**
     * Taken from the listener. Only DETAIL keeps the channel-switching buttons; TIME_LINE and
     * DETAIL_FROM_SPECIAL_LIVE hide them and get close buttons in embed mode.
     */
    enum class ViewType {
        DETAIL,
        DETAIL_FROM_SPECIAL_LIVE,
        TIME_LINE
    }

    /**
     * The listener is stored and set on each gesture-capable child instead of being passed to
     * super, so the frame itself never receives it.
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        closeGesture = l
        for (view in _gestureableViews) {
            view.setOnTouchListener(l)
        }
    }

    fun layoutFullScreen() {

        // Example: resumed and embedded gives true and logs "screen/full"; a second call while
        // already fullscreen gives false and logs nothing.
        val isPlaying = mIsResumed && !mIsFullScreen
        if (isPlaying) {
            // screen/full ログ
            TVerLog.sendTVerTagEvent(
                screenNameForEvent = mListener?.screenNameForEvent.orEmpty(),
                eventPrefix = "player",
                tag = "screen/full",
                ctp = currentPosAsUtcText
            )
        }
        // Set between the event log and the view log, so the event describes the transition and
        // the view log follows the new state.
        mIsFullScreen = true
        if(isPlaying) TVerLog.sendTVerTagView(mListener?.screenName.orEmpty())

        //AdBanner
        val container = mBinding.adController.adControllerLayout
        // Clones the current constraints and moves only the resize frame's bottom margin, keeping
        // every other constraint of the ad layout.
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        constraintSet.connect(mBinding.adController.resizeFrame.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, resources.getDimension(R.dimen.player_ad_resize_margin_bottom_land).toInt())
        constraintSet.applyTo(container)
        (mBinding.adLink.layoutParams as? MarginLayoutParams)?.apply {
            // Fullscreen uses 24dp/30dp margins; embed mode uses 6dp/10dp.
            topMargin = context.dpToPx(24).toInt()
            marginEnd = context.dpToPx(30).toInt()
            mBinding.adLink.requestLayout()
        }

        clearButtonAnimations()

        // ConstraintSet.applyTo also applies the visibility stored in the loaded layout, so the
        // runtime visibilities are saved first and written back afterwards.
        val backFlag = mBinding.liveController.playFromBeginning.visibility
        val backNotLogFlag = mBinding.liveController.playFromBeginningNotLoggedIn.visibility
        ConstraintSet().apply {
            load(context, R.layout.view_live_live_playback_controller_land)
            applyTo(mBinding.liveController.liveControllerLayout)
        }
        mBinding.liveController.playFromBeginning.visibility = backFlag
        mBinding.liveController.playFromBeginningNotLoggedIn.visibility = backNotLogFlag


        val backToLiveParentFlag = mBinding.dvrController.backToLiveParent.visibility
        val forwardFlag = mBinding.dvrController.forward.visibility
        ConstraintSet().apply {
            load(context, R.layout.view_live_dvr_playback_controller_land)
            applyTo(mBinding.dvrController.dvrControllerLayout)
        }
        mBinding.dvrController.backToLiveParent.visibility = backToLiveParentFlag
        mBinding.dvrController.forward.visibility = forwardFlag

        val replayLiveFlag = mBinding.dvrEndLayout.replayLive.visibility
        ConstraintSet().apply {
            load(context, R.layout.view_live_dvr_end_controller_land)
            applyTo(mBinding.dvrEndLayout.dvrEndLayout)
        }
        mBinding.dvrEndLayout.replayLive.visibility = replayLiveFlag

        ConstraintSet().apply {
            load(context, R.layout.view_live_broadcast_suspend_layout_land)
            applyTo(mBinding.broadcastSuspendLayout.broadcastSuspendLayout)
        }
        // Fullscreen shows all three suspend views together only when episode data exists.
        val isExistCurrent = mLiveEpisodeData != null
        mBinding.broadcastSuspendLayout.favorite.visibility = if (isExistCurrent) View.VISIBLE else View.GONE
        mBinding.broadcastSuspendLayout.liveSuspendTop.visibility = if (isExistCurrent) View.VISIBLE else View.GONE
        mBinding.broadcastSuspendLayout.liveRestartTime.visibility = if (isExistCurrent) View.VISIBLE else View.GONE

        mBinding.adController.resize.setImageResource(R.drawable.core_design_reduction_outline)
        mBinding.liveController.resize.setImageResource(R.drawable.core_design_reduction_outline)
        mBinding.dvrController.resize.setImageResource(R.drawable.core_design_reduction_outline)
        mBinding.broadcastSuspendLayout.resize.setImageResource(R.drawable.core_design_reduction_outline)
        mBinding.livePauseLayout.resize.setImageResource(R.drawable.core_design_reduction_outline)
        mBinding.dvrEndLayout.resize.setImageResource(R.drawable.core_design_reduction_outline)

        // Setting thumb resets the seek bar's thumb offset, so the offset is set again to the left
        // padding afterwards.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_video_seek_bar_thumb_16dp)
        mSeekBar?.also {
            it.thumb = drawable
            it.thumbOffset = it.paddingLeft
        }
        // A null listener or an unmatched type falls through and leaves the channel buttons and
        // resize frames as they are.
        when (mListener?.viewType) {
            ViewType.DETAIL -> {
                val visibility = if (mIsInZappingMode) View.INVISIBLE else View.VISIBLE
                mBinding.broadcastSuspendLayout.resizeFrame.visibility = visibility
                mBinding.dvrEndLayout.resizeFrame.visibility = visibility
                setChannelSwitchingButtonVisibility(visibility)
            }
            ViewType.TIME_LINE, ViewType.DETAIL_FROM_SPECIAL_LIVE -> setChannelSwitchingButtonVisibility(false)
            else -> { }
        }
        // Close buttons are never shown in fullscreen.
        mBinding.adController.close.visibility = View.GONE
        mBinding.liveController.close.visibility = View.GONE
        mBinding.dvrController.close.visibility = View.GONE

        mBinding.livePauseLayout.resizeFrame.visibility = View.VISIBLE
        // For TIME_LINE the pause layout's close button keeps whatever visibility it already had.
        if (mListener?.viewType != ViewType.TIME_LINE) {
            mBinding.livePauseLayout.close.visibility = View.GONE
        }

        // Both layout methods finish with the same two refreshes, after all constraint sets have
        // been applied.
        updateTimelineUpdateLayoutVisible()
        updateSubtitleVisibility(mVideoType)
    }

    fun layoutEmbedScreen() {

        // Mirror of isPlaying: true only when resumed and currently fullscreen, so repeated embed
        // calls log once.
        val isStopping = mIsResumed && mIsFullScreen
        if (isStopping) {
            // screen/embed ログ
            TVerLog.sendTVerTagEvent(
                screenNameForEvent = mListener?.screenNameForEvent.orEmpty(),
                eventPrefix = "player",
                tag = "screen/embed",
                ctp = currentPosAsUtcText
            )
        }

        mIsFullScreen = false
        // Runs after the flag change; onStopZappingMode makes the resize frames VISIBLE, and the
        // DETAIL branch below then sets them INVISIBLE again.
        onStopZappingMode()
        if(isStopping) TVerLog.sendTVerTagView(mListener?.screenName.orEmpty())

        val container = mBinding.adController.adControllerLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        constraintSet.connect(mBinding.adController.resizeFrame.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, resources.getDimension(R.dimen.player_resize_margin_bottom).toInt())
        constraintSet.applyTo(container)
        (mBinding.adLink.layoutParams as? MarginLayoutParams)?.apply {
            topMargin = context.dpToPx(6).toInt()
            marginEnd = context.dpToPx(10).toInt()
            mBinding.adLink.requestLayout()
        }

        clearButtonAnimations()

        val backFlag = mBinding.liveController.playFromBeginning.visibility
        val backNotLogFlag = mBinding.liveController.playFromBeginningNotLoggedIn.visibility
        ConstraintSet().apply {
            load(context, R.layout.view_live_live_playback_controller_port)
            applyTo(mBinding.liveController.liveControllerLayout)
        }
        mBinding.liveController.playFromBeginning.visibility = backFlag
        mBinding.liveController.playFromBeginningNotLoggedIn.visibility = backNotLogFlag

        val backToLiveParentFlag = mBinding.dvrController.backToLiveParent.visibility
        val forwardFlag = mBinding.dvrController.forward.visibility
        ConstraintSet().apply {
            load(context, R.layout.view_live_dvr_playback_controller_port)
            applyTo(mBinding.dvrController.dvrControllerLayout)
        }
        mBinding.dvrController.backToLiveParent.visibility = backToLiveParentFlag
        mBinding.dvrController.forward.visibility = forwardFlag

        val replayLiveFlag = mBinding.dvrEndLayout.replayLive.visibility
        ConstraintSet().apply {
            load(context, R.layout.view_live_dvr_end_controller_port)
            applyTo(mBinding.dvrEndLayout.dvrEndLayout)
        }
        mBinding.dvrEndLayout.replayLive.visibility = replayLiveFlag

        ConstraintSet().apply {
            load(context, R.layout.view_live_broadcast_suspend_layout_port)
            applyTo(mBinding.broadcastSuspendLayout.broadcastSuspendLayout)
        }
        mBinding.broadcastSuspendLayout.favorite.visibility = View.GONE
        mBinding.broadcastSuspendLayout.liveSuspendTop.visibility = View.GONE
        // Unlike fullscreen, favorite and suspend-top are always hidden here, and restart-time
        // alone depends on episode data.
        mBinding.broadcastSuspendLayout.liveRestartTime.visibility = if (mLiveEpisodeData != null) View.VISIBLE else View.GONE

        mBinding.adController.resize.setImageResource(R.drawable.core_design_expantion_outline)
        mBinding.liveController.resize.setImageResource(R.drawable.core_design_expantion_outline)
        mBinding.dvrController.resize.setImageResource(R.drawable.core_design_expantion_outline)
        mBinding.broadcastSuspendLayout.resize.setImageResource(R.drawable.core_design_expantion_outline)
        mBinding.livePauseLayout.resize.setImageResource(R.drawable.core_design_expantion_outline)
        mBinding.dvrEndLayout.resize.setImageResource(R.drawable.core_design_expantion_outline)

        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_video_seek_bar_thumb_16dp)
        mSeekBar?.also {
            it.thumb = drawable
            it.thumbOffset = it.paddingLeft
        }
        // Set only for TIME_LINE and DETAIL_FROM_SPECIAL_LIVE; it decides whether the three
        // controller close buttons are shown.
        var isEmbed = false
        when (mListener?.viewType) {
            ViewType.DETAIL -> {
                mBinding.broadcastSuspendLayout.resizeFrame.visibility = View.INVISIBLE
                mBinding.dvrEndLayout.resizeFrame.visibility = View.INVISIBLE
                setChannelSwitchingButtonVisibility(View.INVISIBLE)
            }
            ViewType.TIME_LINE, ViewType.DETAIL_FROM_SPECIAL_LIVE -> {
                setChannelSwitchingButtonVisibility(false)
                isEmbed = true
            }
            else -> { }
        }
        mBinding.adController.close.visibility = if (isEmbed) View.VISIBLE else View.GONE
        mBinding.liveController.close.visibility = if (isEmbed) View.VISIBLE else View.GONE
        mBinding.dvrController.close.visibility = if (isEmbed) View.VISIBLE else View.GONE

        // GONE in embed mode where fullscreen uses VISIBLE, so the pause layout has no resize
        // control while embedded.
        mBinding.livePauseLayout.resizeFrame.visibility = View.GONE
        if (mListener?.viewType != ViewType.TIME_LINE) {
            mBinding.livePauseLayout.close.visibility = View.VISIBLE
        }

        updateTimelineUpdateLayoutVisible()
        updateSubtitleVisibility(mVideoType)
    }

    /**
     * Stops any running share and favorite animations and hides the favorite animation views, so
     * no animation carries over into the newly applied constraint layout; both layout methods call
     * it before loading their constraint sets.
     */
    private fun clearButtonAnimations() {
        mBinding.liveController.share.clearAnimation()
        mBinding.liveController.favoriteAnimation.cancelAnimation()
        mBinding.liveController.favoriteAnimation.visibility = GONE
        mBinding.dvrController.share.clearAnimation()
        mBinding.dvrController.favoriteAnimation.cancelAnimation()
        mBinding.dvrController.favoriteAnimation.visibility = GONE
        mBinding.broadcastSuspendLayout.favoriteAnimation.cancelAnimation()
        mBinding.broadcastSuspendLayout.favoriteAnimation.visibility = GONE
    }
}
