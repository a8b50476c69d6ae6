package jp.callevex.tverplayer.ui.player

import android.content.Context
import android.os.PowerManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.load
import com.google.android.gms.cast.framework.CastButtonFactory
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import jp.melrovio.streaksplayer.player.AdParams
import jp.callevex.tverplayer.modules.model.BeginCustomLog
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.modules.model.TPPlayerApiEpisode
import jp.callevex.tverplayer.modules.model.TPPlayerCdnEpisodeContent
import jp.callevex.tverplayer.scenes.ui.TPPlayerFragment
import jp.callevex.tverplayer.util.Exclusive
import jp.callevex.tverplayer.vodplayer.mobile.R
import kotlin.math.ceil
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment() {

    private val playerProxy = PlayerProxyImpl()

    private var embedResizeFrame: WeakReference<ConstraintLayout>? = null

    private fun isScreenOn(): Boolean {
        val powerManager = context?.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isInteractive
    }

    fun setupEmbedResizeFrame(embedResizeFrame: ConstraintLayout) {
        // Held weakly so this fragment does not keep the external frame alive; if it has been
        // collected, the click listener is simply not set.
        this.embedResizeFrame = WeakReference(embedResizeFrame)
        this.embedResizeFrame?.get()?.setOnClickListener { onClickResize() }
    }

    private fun onClickResize() {
        Exclusive.normal().tap {
            extendTimeToAutoHide()
            lifecycleScope.launch {
                val isFullscreen = isCurrentFullscreen
                val isNhk = playerViewModel.isNhk

                var tagetFullscreen = true
                // Only an NHK player entering fullscreen picks its target from isVertical; every
                // other case targets true.
                if (isNhk && !isFullscreen) {
                    tagetFullscreen = isVertical
                }
                // The first argument toggles the current state, so each tap flips between
                // fullscreen and embedded.
                requestFullscreenTRex(!isFullscreen, tagetFullscreen)
            }
        }
    }

    private fun setupCastButton() {
        // Returns silently when the controller or its cast view is not inflated.
        val videoController = binding?.playbackController?.videoController ?: return
        val castButton = videoController.cast ?: return
        CastButtonFactory.setUpMediaRouteButton(castButton.context, castButton)
    }

    private fun setupAdParams(skipPreRoll: Boolean = false) {
        Timber.d("${"setupAdParams skipPreRoll:"}${skipPreRoll}")
        // Bundle.getLong returns 0 when the key is absent, so this block always runs if arguments
        // exist, and the holiday time becomes 0 when none was passed.
        arguments?.getLong("ARGS_KEY_AD_HOLIDAY_TIME")?.let { adHolidayTime ->
            playerViewModel.setAdHolidayTimeMillis(adHolidayTime)
        }

        val adParams = AdParams()
            .adLayout(binding?.adLayout)
            .skipPreRoll(skipPreRoll)
            .playAdBeforeStartPosition(false) // 前方ミッドロール解除
            .isExecLoadCsai { isPlaying, csaiCue ->
                // ライブエッジミッドロール広告の制御
                if (playerViewModel.isOverLiveEdgeAd(isPlaying!!)) {
                    // The live-edge check runs before the post-roll branch, so at the live edge it
                    // blocks every cue, post-roll included.
                    Timber.d("isExecLoadCsai: live edge detected, blocking")
                    return@isExecLoadCsai false
                }
                
                // 広告ホリデー時間中の制御（ポストロールは除外）
                if (csaiCue.offsetType != -1) {
                    // Cues whose offsetType is -1 are logged as post-roll and skip the holiday
                    // check, so a holiday period never suppresses them.
                    val isInHoliday = playerViewModel.isInMidRollAdHolidayTime(isPlaying)
                    Timber.d("isExecLoadCsai: checking holiday time: inHoliday=${isInHoliday}")
                    if (isInHoliday) {
                        return@isExecLoadCsai false
                    }
                } else {
                    Timber.d("isExecLoadCsai: post-roll ad, allowing")
                }
                
                // Reaching here means neither rule blocked the cue, so the CSAI ad is loaded.
                true
            }
            .ignoreLiveEdgeCue(true)
            .adUri(null)
            .needAdEventCallback(true)
            .vastLoadTimeoutMillis(8000)

        // Companion Ad Slotsを設定
        val companionSlots = playerViewModel.companionAdSlots
        if (companionSlots != null) {
            // Slots are only set when the view model has them; otherwise AdParams keeps its own
            // default.
            adParams.companionAdSlots(companionSlots.toMutableList())
        }

        setAdParams(adParams)
    }

    private fun setupTPPlayer() {
        arguments?.let {
            // Always DVR, whatever the arguments hold.
            val playerType = PlayerTypeDefs.PlayerType.DVR
            val image = it.getString("ARGS_KEY_IMAGE_URL")
            val title = it.getString("ARGS_KEY_TITLE")
            val newPlayerFragment = TPPlayerFragment.newInstance(
                playerType,
                image,
                title
            )
            setTPPlayer(newPlayerFragment)
        }
    }

    fun setupThumbnail() {
        arguments?.let {
            // Only an absent key stops the load; a key holding null still reaches load.
            if (!it.containsKey("ARGS_KEY_IMAGE_URL")) {
                return
            }

            binding?.thumbnail?.load(it.getString("ARGS_KEY_IMAGE_URL"))
        }
    }

    private fun setupVideoLengthView(videoDuration: Long) {
        // Rounds up to whole minutes, e.g. 61 gives ceil(1.02) = 2, 120 gives 2, 0 gives 0.
        val min = ceil(videoDuration / 60.0).toInt()
        binding?.vodVideoLength?.let { textView ->
            textView.text = textView.context.getString(R.string.vod_player_video_length_ribbon_format, min)
            textView.visibility = View.VISIBLE
        }
    }

    private fun observePlayerRequest() {
        // Collection lives in lifecycleScope and stops with the fragment; if playerProxy is null
        // nothing is collected.
        lifecycleScope.launch {
            playerViewModel.playerProxy?.playerRequest
                ?.collect(PlayerRequestCollector(this@PlayerFragment))
        }
    }

    // region internal control functions
    fun startPlayer(
        autoPlay: Boolean,
        resumeAt: Int,
        showDialogType: PlayerProxy.ShowDialogType,
        apiEpisode: TPPlayerApiEpisode,
        cdnEpisode: TPPlayerCdnEpisodeContent,
        beginCustomLog: BeginCustomLog,
    ) {
        // Order matters: resume, isNhk and companionAdSlots are read from the view model after
        // this call, and startSequence runs last, once ads and views are configured.
        playerViewModel.setupPlayer(
            resumeAt,
            showDialogType,
            apiEpisode,
            cdnEpisode,
            beginCustomLog
        )
        setupAdParams()
        playerViewModel.resume.let {
            val contentDuration = it?.contentDuration ?: 0L
            // With no resume data the duration is 0, and the ribbon is still shown with 0 minutes.
            setupVideoLengthView(contentDuration)
        }
        val isNhk = playerViewModel.isNhk
        updateDisableFunctionVisibility(isNhk)
        playerViewModel.startSequence(autoPlay)
    }

    fun updateSubtitleEnability(use: Boolean) {
        Timber.d("updateSubtitleEnability: $use")
        playerViewModel.updateSubtitleEnability(use)
    }
    // endregion

    // region internal API implementations
    fun changeFavoriteState(state: PlayerProxy.FavoriteState) {
        playerViewModel.changeFavoriteState(state)
    }

    fun changeGoodState(state: PlayerProxy.GoodState) {
        playerViewModel.changeGoodState(state)
    }
    // endregion

    // region Transition between Portrait and Landscape Screen
    private fun fullScreen() {
        Timber.d("fullScreen")
        // 画面のレイアウトをフルスクリーン用に変更

        val context = context ?: return

        val adController = binding?.playbackController?.adController ?: return
        val videoController = binding?.playbackController?.videoController ?: return
        val resizeFrame = videoController.resizeFrame
        val root = binding?.root ?: return

        // passing ConstraintLayout to create new Constraints
        val constraintSet = ConstraintSet()
        // Starts from the root's current constraints; they are only applied at the end, after the
        // nested controller layouts are updated.
        constraintSet.clone(root)
        // "W,16:9" derives the width from the height, which is pinned to the parent's bottom here;
        // embedScreen uses "H,16:9" instead, deriving the height from the width.
        constraintSet.setDimensionRatio(R.id.player_frame, "W,16:9")
        constraintSet.constrainWidth(R.id.player_frame, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainHeight(R.id.player_frame, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.connect(R.id.player_frame, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        root.setBackgroundResource(R.color.tver_dark)

        // passing ConstraintLayout to apply constraints
        binding?.playerFrame?.let {
            constraintSet.connect(
                it.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )

            val adControllerConstraint = adController.adControllerLayout
            val bottom = context.resources.getDimensionPixelSize(
                R.dimen.vod_player_ad_controller_layout_margin_bottom_fullscreen)
            val adControllerBarConstraint = ConstraintSet()
            adControllerBarConstraint.clone(adControllerConstraint)
            adControllerBarConstraint.setMargin(adController.resizeFrame.id, ConstraintSet.BOTTOM, bottom)
            adControllerBarConstraint.applyTo(adControllerConstraint)
            adController.close.visibility = View.GONE
            cancelAnimation()

            val videoControllerConstraint = ConstraintSet()
            // Copies constraints from the landscape layout onto the views with matching ids in
            // videoControllerLayout; the view hierarchy itself is unchanged.
            videoControllerConstraint.load(context, R.layout.lib_view_vod_video_playback_controller_land)
            videoControllerConstraint.applyTo(videoController.videoControllerLayout)
            // ボタンの表示を更新する
            updateSubtitleButtonVisibility(playerViewModel.subtitleButtonVisibility.value)
            updateDisableFunctionVisibility(playerViewModel.isNhk)
            // 拡大アイコン切替
            val drawable = ContextCompat.getDrawable(context, R.drawable.vod_player_reduction_outline)
            adController.resize.setImageDrawable(drawable)
            videoController.resize.setImageDrawable(drawable)
            // 拡大枠を表示
            resizeFrame.visibility = View.VISIBLE
            // 埋め込み用のResizeFrameは非表示にしておく
            videoController.videoControllerLayout.post {
                embedResizeFrame?.get()?.visibility = View.GONE
            }
        }
        // lastly applying constraints to view
        constraintSet.applyTo(root)
    }

    private fun embedScreen() {
        Timber.d("embedScreen")
        // 画面のレイアウトを縮小用に変更

        val context = context ?: return

        val adController = binding?.playbackController?.adController ?: return
        val videoController = binding?.playbackController?.videoController ?: return
        val resizeFrame = videoController.resizeFrame
        val root = binding?.root ?: return

        // passing ConstraintLayout to create new Constraints
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        constraintSet.setDimensionRatio(R.id.player_frame, "H,16:9")
        constraintSet.constrainWidth(R.id.player_frame, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainHeight(R.id.player_frame, ConstraintSet.MATCH_CONSTRAINT)
        // 画面下マージンを解除
        constraintSet.clear(R.id.player_frame, ConstraintSet.BOTTOM)
        root.setBackgroundResource(R.color.background_color)
        // lastly applying constraints to view
        constraintSet.applyTo(root)

        val adControllerConstraint = adController.adControllerLayout
        val bottom = context.resources.getDimensionPixelSize(
            R.dimen.vod_player_ad_controller_layout_margin_bottom)
        val adControllerBarConstraint = ConstraintSet()
        adControllerBarConstraint.clone(adControllerConstraint)
        adControllerBarConstraint.setMargin(adController.resizeFrame.id, ConstraintSet.BOTTOM, bottom)
        adControllerBarConstraint.applyTo(adControllerConstraint)
        adController.close.visibility = View.VISIBLE
        cancelAnimation()

        val videoControllerConstraint = ConstraintSet()
        videoControllerConstraint.load(context, R.layout.lib_view_vod_video_playback_controller_port)
        videoControllerConstraint.applyTo(videoController.videoControllerLayout)
        // ボタンの表示を更新する
        updateSubtitleButtonVisibility(playerViewModel.subtitleButtonVisibility.value)
        updateDisableFunctionVisibility(playerViewModel.isNhk)
        // 拡大アイコン切替
        val drawable = ContextCompat.getDrawable(context, R.drawable.vod_player_expantion_outline)
        adController.resize.setImageDrawable(drawable)
        // 拡大枠を非表示
        resizeFrame.visibility = View.INVISIBLE

        // 埋め込み用のコントローラーの表示状態を合わせる
        val resizeFrame4Embed = embedResizeFrame?.get()
        // Posted so the controllers' visibility is read after pending work, then mirrored onto the
        // embedded frame; if the binding is gone by then, nothing happens.
        binding?.playbackController?.controllers?.post {
            val visibility =
                binding?.playbackController?.controllers?.visibility ?: return@post
            resizeFrame4Embed?.visibility = visibility
            if (visibility == View.VISIBLE) {
                showControllers()
            }
            Timber.d("embedScreen playbackController visibility:${visibility}")
        }
    }

    private fun embedScreenOnLandscapeTablet() {
        // Landscape tablets use the same embedded layout as portrait.
        embedScreen()
    }

    // endregion
}
