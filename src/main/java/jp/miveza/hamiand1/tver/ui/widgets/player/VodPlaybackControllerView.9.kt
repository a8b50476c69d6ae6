/*
 * Holds the state for one episode and drives video loading, either on a cast device or in an
 * embedded player fragment, while seek requests pass through a coroutine flow. The public
 * loadVideo stores the episode data, refreshes the good, favorite and NHK views and sets the
 * title, then hands off to the private loadVideo. The private loadVideo makes sure the player
 * library is initialized, sets up the movie logger once, and then picks the cast path or the local
 * path. Seek requests sent through requestSeekAction are handled only while the lifecycle is at
 * least STARTED, and only after observeSeekRequest has found a lifecycle owner.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.miveza.hamiand1.databinding.ViewVodPlaybackControllerBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import timber.log.Timber

class VodPlaybackControllerView(context: Context) :
    FrameLayout(context),
    DefaultLifecycleObserver,
    ChromeCastManager.CastSessionListener,
    ApiResumeRegistrationPresenterListener {

    /**
     * Because attachToParent is true, the inflated layout becomes a child of this view straight
     * away.
     */
    private val mBinding = ViewVodPlaybackControllerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null
    private var mAutoPlayWhenLoaded: Boolean = false
    /**
     * Start position used both for the cast load and for the "begin" audience log.
     */
    private var mPlayHeadTime: Int = 0
    private var mPrerollEnabled: Boolean = false
    /**
     * When true, the private loadVideo takes the local path even if a cast session has started.
     */
    private var doNotTryCast = false
    private var mIsGoodRegistered: Boolean = false
    private var mIsFavoriteRegistered = false
    private var mApiEpisode: ApiEpisodeResponseEntity? = null
    private var mCdnEpisode: CdnEpisodeContentDataEntity? = null
    private var mControllerEventListener: PlaybackControllerEventListener? = null
    private var mMovieLogger: TVerMovieLogger? = null
    /**
     * With no replay and no buffer, a request emitted while nothing is collecting is lost.
     */
    private val seekActionFlow: MutableSharedFlow<SeekRequest> = MutableSharedFlow()
    /**
     * True while a seek action is in progress; waitForSeekAction watches this flag.
     */
    private val seekActionState = MutableStateFlow(false)

    private fun observeSeekRequest() {
        // If the view has no lifecycle owner in its tree, no seek requests are ever observed.
        val lifecycleOwner = ViewTreeLifecycleOwner.get(this) ?: return
        val lifecycle = lifecycleOwner.lifecycle
        // flowWithLifecycle stops collecting below STARTED and resumes at STARTED, so requests
        // sent while stopped are dropped. Request types other than the two repeat-end seeks are
        // ignored.
        getLifeCycleScope?.let { coroutineScope ->
            seekActionFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { request ->
                    when (request) {
                        is SeekRequest.RequestRepeatEndSeekForward -> repeatEndSeekForward(request.count)
                        is SeekRequest.RequestRepeatEndSeekRewind -> repeatEndSeekRewind(request.count)
                        else -> Unit
                    }
                }.launchIn(coroutineScope).invokeOnCompletion {
                    // The cause is null on normal completion and the cancellation exception
                    // otherwise.
                    Timber.d(it, "observeSeekRequest completed")
                }
        }
    }

    /**
     * Returns null and emits nothing when getLifeCycleScope is null.
     */
    private fun requestSeekAction(
        seekAction: SeekRequest
    ): Job? = getLifeCycleScope?.launch {
        seekActionFlow.emit(seekAction)
    }

    // Suspends while a seek action is in progress
    private suspend fun waitForSeekAction() {
        // StateFlow sends its current value first, so this returns at once if the flag is already
        // false.
        seekActionState
            .takeWhile { it }
            .collect()
    }

    private fun updateSeekState(state: Boolean): Job? {
        return getLifeCycleScope?.launch {
            seekActionState.emit(state)
        }
    }

    fun loadVideo(
        apiEpisode: ApiEpisodeResponseEntity,
        cdnEpisode: CdnEpisodeContentDataEntity,
        autoPlayWhenLoaded: Boolean = false,
        playHeadTime: Int = 0,
        prerollEnabled: Boolean = false
    ) {
        // The event is sent before any of the new episode state is stored.
        TVerLog.sendEvent(false, false, screenName)

        mApiEpisode = apiEpisode
        mCdnEpisode = cdnEpisode
        mPlayHeadTime = playHeadTime
        mAutoPlayWhenLoaded = autoPlayWhenLoaded
        mPrerollEnabled = prerollEnabled
        // Runs before mIsGoodRegistered and mIsFavoriteRegistered are updated.
        updateNHKStateView()
        mIsGoodRegistered = apiEpisode.isGood
        updateGoodStateView()
        val isFavorite = apiEpisode.isFavorite
        mIsFavoriteRegistered = isFavorite
        updateFavoriteStateView()
        val programTitle = apiEpisode.episode.content.seriesTitle
        val episodeTitle = apiEpisode.episode.content.title
        // A series title "A" and episode title "B" give "A / B". If either title is null, the text
        // is empty.
        mBinding.videoController.episodeTitle.text = episodeTitle?.let {
            programTitle?.plus(" / $it")
        } ?: ""
        loadVideo()
    }

    private fun loadVideo() {
        // When the library is not initialized, the method starts initialization and returns. The
        // callback then calls the method again once initialization is done.
        if (TVerApplication.isBCVideoPlayerInitialized().not()) {
            Timber.d("Not initialized it yet, so doing it now.")
            TVerApplication.initializeBCVideoPlayer {
                loadVideo()
            }
            return
        }
        // Runs only while mMovieLogger is null, so later reloads skip the setup and the "begin"
        // log.
        if (mMovieLogger == null) {
            setupMovieLogger()
            sendAudienceLog("begin", mPlayHeadTime.toLong())
        }
        Timber.d("loadVideo: hasCastSessionStarted=${ChromeCastManager.hasCastSessionStarted()}")
        // Casting needs both a started session and doNotTryCast being false.
        if (ChromeCastManager.hasCastSessionStarted() && !doNotTryCast) {
            mControllerEventListener?.castStart()
            loadVideoOnCastDevice(mPlayHeadTime, 0)
            mAutoPlayWhenLoaded = false
        } else {
            // If mCdnEpisode is null, nothing loads and the loading indicator stays as it was.
            mCdnEpisode?.let { cdnEpisode ->
                mBinding.loadingParent.visibility = View.VISIBLE
                // The parameters are built on the main dispatcher, and the actual load is posted
                // on the root view to run 200 ms later.
                CoroutineScope(Dispatchers.Main).launch {
                    val videoParams: Bundle = setupVideoParams(cdnEpisode, false)
                    mBinding.root.postDelayed({
                        Timber.d("BCVideoPlayerFragment#loadVideo $videoParams")
                        // Nothing happens if the fragment has not been set.
                        mBCVideoPlayerFragment?.loadVideo(videoParams)
                    }, 200)
                }
            }
        }
    }
}
