/*
 * Hosts the on-demand playback controls as a FrameLayout that inflates its own layout and also
 * acts as a lifecycle observer, a cast session listener and a resume registration listener. Taps
 * on the ad controller's close and resize buttons go through Exclusive.normal().tap and are
 * forwarded to the externally set PlaybackControllerEventListener. When the owning lifecycle is
 * destroyed, onDestroy sends the closing stop events, detaches every listener it set, clears the
 * video, dismisses any open cast dialog and releases the New Relic tracker.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.newrelic.videoagent.core.NewRelicVideoAgent
import io.reactivex.disposables.CompositeDisposable
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.miveza.hamiand1.databinding.ViewVodAdPlaybackControllerBinding
import jp.miveza.hamiand1.databinding.ViewVodPlaybackControllerBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

class VodPlaybackControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DefaultLifecycleObserver, ChromeCastManager.CastSessionListener, ApiResumeRegistrationPresenterListener {
    /**
     * attachToRoot is true, so the inflated views become children of this layout and the binding
     * is usable from construction onward.
     */
    private val mBinding: ViewVodPlaybackControllerBinding =
        ViewVodPlaybackControllerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * onDestroy calls clear rather than dispose, so subscriptions added after destruction would
     * still be accepted.
     */
    private val mDisposables: CompositeDisposable = CompositeDisposable()
    private val mGoodRegistrationPresenter =
        ApiGoodRegistrationPresenter(ApiClientManager.getTVerApiClient())
    private val mFavoriteRegistrationPresenter =
        ApiFavoriteSeriesRegistrationPresenter(ApiClientManager.getTVerApiClient())
    private val mResumeRegistrationPresenter =
        ApiResumeRegistrationPresenter(ApiClientManager.getTVerApiClient())
    /**
     * Set outside this code; onDestroy detaches its listener, clears its video and then drops the
     * reference.
     */
    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null
    private var mMovieLogger: TVerMovieLogger? = null
    private var mCastNotAllowedDialog: Dialog? = null
    /**
     * Released in onDestroy only when non-null, then reset, so a repeated onDestroy does not
     * release the same tracker twice.
     */
    private var newRelicTrackId: Int? = null
    /**
     * Every use null-checks this field, so button taps do nothing while no listener is set.
     */
    var mControllerEventListener: PlaybackControllerEventListener? = null

    companion object

    interface PlaybackControllerEventListener {
        fun checkShowedController(): Boolean
        fun close()
        fun initBCVideoPlayerFragment()
        fun initChromecastPlugin()
        fun onChangedStaggeredGridLayoutManagerSpanCount(spanCount: Int)
        fun onClickContentsList()
        fun onClickMinimize()
        fun onClickResize()
        fun onGetVideoSaveKey(videoSaveKey: String)
        fun onTapCommentEditOrUnlinkTVerBtn(v: View, link: String)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The stop tag is sent only while playback is active, with the current position passed as
        // its decimal string form.
        if (isInPlayingStatus()) sendTVerTagEventExcludeNHK(
            "player", "stop", java.lang.String.valueOf(
                currentPlayingPosition
            )
        )
        // Sent before the teardown below, while the player fragment and logger references are
        // still held.
        sendAudienceLog("stop")
        mDisposables.clear()
        // Removing the presenter listeners keeps API responses that arrive later from calling back
        // into the destroyed view.
        mGoodRegistrationPresenter.setListener(null)
        mFavoriteRegistrationPresenter.setListener(null)
        mResumeRegistrationPresenter.setListener(null)
        if (mBCVideoPlayerFragment != null) {
            mBCVideoPlayerFragment!!.setBCVideoPlayerListener(null)
        }
        setOnTouchListener(null)
        // Clears the touch delegates on the parents of the forward and rewind buttons, so those
        // parents stop forwarding touches to the buttons.
        val parentForFor = mBinding.forwardRepeatable.parent
        if (parentForFor is View) {
            parentForFor.touchDelegate = null
        }
        val parentForRew = mBinding.rewindRepeatable.parent
        if (parentForRew is View) {
            parentForRew.touchDelegate = null
        }
        Timber.d("BCVideoPlayerFragment.clearVideo $mBCVideoPlayerFragment")
        if (mBCVideoPlayerFragment != null) {
            // Clears the video before the reference is dropped; once the field is nulled, the
            // fragment can no longer be reached from here.
            mBCVideoPlayerFragment!!.clearVideo()
        }
        mBCVideoPlayerFragment = null
        mMovieLogger = null
        // Dismissed if one exists; the field itself is left set.
        if (mCastNotAllowedDialog != null) {
            mCastNotAllowedDialog!!.dismiss()
        }
        ChromeCastManager.removeSessionListener()

        Timber.d("BCPlayerEvent NewRelicVideoAgent.releaseTracker/trackId=$newRelicTrackId")
        if (newRelicTrackId != null) {
            val nrva: NewRelicVideoAgent = NewRelicVideoAgent.getInstance()
            nrva.releaseTracker(newRelicTrackId!!)
        }
        newRelicTrackId = null
    }

    private fun setupAdController() {
        val binding: ViewVodAdPlaybackControllerBinding = mBinding.adController
        // Tapping close only forwards to the listener's close; this view does not hide itself.
        binding.close.setOnClickListener {
            Exclusive.normal()
                .tap(object : Runnable {
                    override fun run() {
                        if (mControllerEventListener != null) {
                            mControllerEventListener!!.close()
                        }
                    }
                })
        }
        binding.resize.setOnClickListener {
            Exclusive.normal()
                .tap(object : Runnable {
                    override fun run() {
                        // Extends the auto-hide time before notifying the listener, so the
                        // controller stays visible while the resize is handled.
                        extendTimeToAutoHide()
                        if (mControllerEventListener != null) {
                            mControllerEventListener!!.onClickResize()
                        }
                    }
                })
        }
    }
}
