/*
 * Hosts the controls shown over a live stream. It routes taps on the suspend, pause,
 * timeline-update and caption controls to mListener. It decides whether captions show by combining
 * a stored user setting with the episode's caption type and the player's tracks. mBinding must be
 * assigned before any setup or subtitle method runs. mIsResumed, isPlayFromBeginning and
 * mVideoType carry state between the handlers.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.extensions.episodeCcType
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.subtitle.STRCaptionStyleCompat
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import timber.log.Timber

class LivePlaybackControllerView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context), DefaultLifecycleObserver {
    /**
     * Every setup and subtitle method reads this binding, so calling one before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ViewLivePlaybackControllerBinding
    internal var mTag: String? = null

    internal var mListener: PlaybackControllerListener? = null
    /**
     * While false, a tap on the favorite button on the suspend layout ends before it has any
     * effect.
     */
    private var mIsResumed: Boolean = false
    /**
     * Set just before loadVideo by the pause layout's play button.
     */
    private var isPlayFromBeginning: Boolean = false
    /**
     * applyLastSubtitleSetting maps 1 and 2 to the live controller's caption icon and any other
     * value, including the default 0, to the DVR controller's icon.
     */
    internal var mVideoType: Int = 0

    private var hasTimelineUpdate = false

    internal var mPlayBackController: STRPlayBackController? = null
    private var mLiveEpisodeData: ApiLiveEpisodeResponseEntity? = null
    private var mSimulPlayData: TVerAppLivePlayer? = null

    /**
     * getEpisodeCcType checks this before mLiveEpisodeData, so its caption type takes priority
     * when both are present.
     */
    internal var mCdnLiveEpisode: CdnLiveEpisode? = null

    private fun setupLiveSuspendLayout() {
        val suspendLayout = mBinding.broadcastSuspendLayout
        // An empty listener makes the root clickable, so taps on the overlay are consumed there
        // instead of reaching views behind it.
        suspendLayout.root.setOnClickListener { }
        suspendLayout.resizeFrame.setOnClickListener { mListener?.onClickResize() }
        suspendLayout.channelSwitching.root.setOnClickListener { mListener?.onClickZappingButton() }
        suspendLayout.favoriteFrame.setOnClickListener {
            Exclusive.normal().tap {
                if (!mIsResumed) return@tap

                extendTimeToAutoHide()
                // If the series content id is null the tap returns here, after
                // extendTimeToAutoHide has already run.
                clickFavoriteButton(
                    mLiveEpisodeData?.series?.content?.id ?: return@tap,
                    suspendLayout.favoriteAnimation,
                    suspendLayout.favorite
                )
            }
        }
    }

    private fun setupLivePauseLayout() {
        val pauseLayout = mBinding.livePauseLayout

        val viewType = mListener?.viewType
        // The close button also shows when mListener is null, because a null viewType is not
        // TIME_LINE.
        if (viewType != ViewType.TIME_LINE) {
            pauseLayout.close.visibility = View.VISIBLE
            pauseLayout.close.setOnClickListener { mListener?.close() }
        } else {
            pauseLayout.close.visibility = View.GONE
        }
        pauseLayout.thumbnail.visibility = View.GONE
        pauseLayout.play.setOnClickListener {
            // For example, DETAIL gives true and TIME_LINE gives false. A null listener gives
            // true.
            isPlayFromBeginning = mListener?.viewType != ViewType.TIME_LINE
            loadVideo(mSimulPlayData)
        }
        pauseLayout.resizeFrame.setOnClickListener { mListener?.onClickResize() }
        pauseLayout.channelSwitching.root.setOnClickListener {
            mListener?.onClickZappingButton()
        }
    }

    private fun setupTimelineUpdateLayout() {
        // Clears any pending-update flag before the layout's visibility is refreshed.
        hasTimelineUpdate = false
        updateTimelineUpdateLayoutVisible()
        mBinding.timelineUpdateLayout.let {
            // An empty listener on the parent makes it swallow taps outside the update button.
            mBinding.timelineUpdateParent.setOnClickListener { }
            it.updateButton.setOnClickListener { mListener?.onClickTimelineUpdate() }
        }
    }

    private fun setupLiveSubtitle() {
        mBinding.liveController.subtitleFrame.setOnClickListener {
            toggleSubtitle(mBinding.liveController.subtitleIcon)
            onClickSubtitleCommon()
        }
    }

    private fun setupDvrSubtitle() {
        mBinding.dvrController.subtitleFrame.setOnClickListener {
            toggleSubtitle(mBinding.dvrController.subtitleIcon)
            onClickSubtitleCommon()
        }
    }

    private fun onClickSubtitleCommon() {
        // This reads the setting after toggleSubtitle has stored the new value, so turning
        // captions on sends "caption/on".
        val isSubtitleOn = SettingLocalStorageManager.getInstance().liveSelectedIsShowSubtitle
        TVerLog.sendTVerTagEvent(
            mListener?.screenNameForEvent.orEmpty(),
            "player",
            "caption/${if (isSubtitleOn) "on" else "off"}",
            currentPosAsUtcText
        )
        extendTimeToAutoHide()
    }

    private fun setupSubtitleView() {
        setCaptionStyle()
        val isShowSubtitle = SettingLocalStorageManager.getInstance().liveSelectedIsShowSubtitle
        // Both conditions must hold. For example, the setting is on but the stream has no text
        // track, so the view stays GONE.
        val visible = isShowSubtitle && canDisplaySubtitle()
        mBinding.subtitleView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setCaptionStyle() {
        // White text, with every other colour argument transparent.
        mBinding.subtitleView.setStyle(
            STRCaptionStyleCompat(
                Color.WHITE,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                0,
                Color.TRANSPARENT,
                null
            )
        )
        // Text size is given as the fraction 0.07f, not as a fixed size.
        mBinding.subtitleView.setFractionalTextSize(0.07f)
        mBinding.subtitleView.setViewType(2)
    }

    private fun hasTextTrack(): Boolean {
        // Returns false when there is no controller or no track list, and true at the first
        // matching group.
        val playBackController = mPlayBackController ?: return false
        val tracks = playBackController.switchableTracks ?: return false
        for (trackGroup in tracks) {
            // 3: テキストトラック
            if (trackGroup.rendererType == 3) return true
        }
        return false
    }

    private fun toggleSubtitle(subtitleIcon: AppCompatImageView) {
        // The new value is the inverse of the stored one. For example, stored true hides the view,
        // shows the outline icon and stores false.
        val isShowSubtitle = !SettingLocalStorageManager.getInstance().liveSelectedIsShowSubtitle
        mBinding.subtitleView.visibility = if (isShowSubtitle) View.VISIBLE else View.GONE
        subtitleIcon.setImageResource(if (isShowSubtitle) R.drawable.cc_fill else R.drawable.cc_outline)
        SettingLocalStorageManager.getInstance().putLiveSelectedIsShowSubtitle(isShowSubtitle)
    }

    private fun canDisplaySubtitle(): Boolean {
        val episodeCcType = getEpisodeCcType()
        Timber.d("$mTag canDisplaySubtitle episodeCcType:$episodeCcType hasTextTrack:${hasTextTrack()}")
        return episodeCcType == ApiContentEntity.EpisodeCcType.WITH_SUBTITLE && hasTextTrack()
    }

    private fun getEpisodeCcType(): ApiContentEntity.EpisodeCcType {
        // Falls back in order: the CDN episode, then the live episode's content, then NO_SUBTITLE
        // when both are missing.
        return mCdnLiveEpisode?.episodeCcType
            ?: mLiveEpisodeData?.episode?.content?.let { it.episodeCcType }
            ?: ApiContentEntity.EpisodeCcType.NO_SUBTITLE
    }

    /**
     * Unlike setupSubtitleView, this skips canDisplaySubtitle, so visibility follows only the
     * stored setting.
     */
    fun applyLastSubtitleSetting() {
        val isShowSubtitle = SettingLocalStorageManager.getInstance().liveSelectedIsShowSubtitle
        mBinding.subtitleView.visibility = if (isShowSubtitle) View.VISIBLE else View.GONE
        val subtitleIcon = when (mVideoType) {
            1, 2 -> mBinding.liveController.subtitleIcon
            else -> mBinding.dvrController.subtitleIcon
        }
        subtitleIcon.setImageResource(if (isShowSubtitle) R.drawable.cc_fill else R.drawable.cc_outline)
    }

    /**
     * Only TIME_LINE changes behaviour here: it hides the pause close button and makes the play
     * button set isPlayFromBeginning to false.
     */
    enum class ViewType {
        DETAIL,

        DETAIL_FROM_SPECIAL_LIVE,

        TIME_LINE,
    }

    companion object {
    }
}
