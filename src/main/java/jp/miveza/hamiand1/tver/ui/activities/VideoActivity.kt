/*
 * A full-screen modal shows either an episode fragment or a live detail fragment, chosen by intent
 * extras that the companion factories write and createVideoContentFragment reads back. onCreate
 * closes other modals through the EventBus, inflates the binding, adds the content fragment only
 * on a fresh start, and subscribes to bus events that finish the screen or reboot the app.
 * onDestroy clears those subscriptions and publishes a BackToHomeEvent. A drag-to-close touch
 * listener, attached through setGestureListener and switched by gestureEnabled, moves the root
 * view down and finishes the screen when it is dragged far or flicked fast. Back presses go to the
 * fragment first, and left/right D-pad key-ups go to a VideoRepeatSeek that forwards them through
 * PropagateKeyEventViewModel.
 */
package jp.miveza.hamiand1.tver.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ActivityVideoBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.BackToHomeEvent
import jp.miveza.hamiand1.tver.core.common.ui.extension.addDeeplinkArgument
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity.Type
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.eventbus.event.ShowPrivacyPolicyEvent
import jp.miveza.hamiand1.tver.extension.getEntryPoint
import jp.miveza.hamiand1.tver.extension.getQueryParams
import jp.miveza.hamiand1.tver.extension.rebootApp
import jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveDetailFragment
import jp.miveza.hamiand1.tver.ui.widgets.view.VideoRepeatSeek
import jp.miveza.hamiand1.tver.util.extensions.disableScreenCapture
import jp.miveza.hamiand1.tver.util.refreshVrBeacon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.round

/**
 * Video playback screen hosting an episode or live detail fragment.
 */
@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity() {

    companion object {
        /**
         * This is a fraction of the root height. A release at or past it closes the screen: with
         * height 2000, a drag that leaves root.y at 1200 gives a ratio of 0.6 and closes.
         */
        private const val CLOSE_MODAL_VIEW_POSITION_THRESHOLD = 0.6f

        /**
         * The factories write these keys and createVideoContentFragment reads them, so both sides
         * must use the same constants.
         */
        private const val CONTENT_TYPE = "EXTRA_CONTENT_TYPE"
        private const val CONTENT_ID = "EXTRA_CONTENT_ID"
        private const val CONTENT_VERSION = "EXTRA_CONTENT_VERSION"
        private const val RESUME_TIME = "RESUME_TIME"
        private const val ARG_KEY_EPISODE_AUTO_PLAY = "ep_autoPlay"

        /**
         * Builds an episode intent. resumeTime defaults to 0 and autoPlay to false, which are also
         * the defaults used when they are read back.
         */
        fun createEpisodeIntent(
            context: Context,
            id: String,
            version: Int,
            resumeTime: Int = 0,
            autoPlay: Boolean = false
        ): Intent {
            return Intent(context, VideoActivity::class.java).apply {
                putExtra(CONTENT_TYPE, Type.EPISODE)
                putExtra(CONTENT_ID, id)
                putExtra(CONTENT_VERSION, version)
                putExtra(RESUME_TIME, resumeTime)
                putExtra(ARG_KEY_EPISODE_AUTO_PLAY, autoPlay)
            }
        }

        /**
         * Writes no resume time or auto-play flag, because createVideoContentFragment reads those
         * only for episodes.
         */
        fun createLiveDetailIntent(
            context: Context,
            id: String,
            version: Int
        ): Intent {
            return Intent(context, VideoActivity::class.java).apply {
                putExtra(CONTENT_TYPE, Type.LIVE)
                putExtra(CONTENT_ID, id)
                putExtra(CONTENT_VERSION, version)
            }
        }
    }

    /**
     * Holds the EventBus subscriptions made in onCreate, which are cleared in onDestroy.
     */
    private val mDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * The factory builds a plain PropagateKeyEventViewModel. Being activity-scoped, the same
     * instance survives configuration changes.
     */
    private val propagateKeyEventViewModel: PropagateKeyEventViewModel by viewModels(
        factoryProducer = {
            viewModelProviderFactoryOf { PropagateKeyEventViewModel() }
        }
    )

    /**
     * Each callback drops a null payload, wraps the payload (and the count where given) as a
     * single, repeating or repeatEnd RepeatedlyHitSeek, and forwards it to the view model. The
     * callbacks run on the main-looper handler passed here.
     */
    private val keyUpEventHandler = VideoRepeatSeek(
        Handler(Looper.getMainLooper()),
        400L,
        single = { payload ->
            payload ?: return@VideoRepeatSeek

            PropagateKeyEventViewModel.RepeatedlyHitSeek.single(payload)
                .let {
                    propagateKeyEventViewModel.propagateRepeatEvent(it)
                }
        },
        repeating = { count, payload ->
            payload ?: return@VideoRepeatSeek

            PropagateKeyEventViewModel.RepeatedlyHitSeek.repeating(payload, count)
                .let {
                    propagateKeyEventViewModel.propagateRepeatEvent(it)
                }
        },
        finished = { count, payload ->
            payload ?: return@VideoRepeatSeek

            PropagateKeyEventViewModel.RepeatedlyHitSeek.repeatEnd(payload, count)
                .let {
                    propagateKeyEventViewModel.propagateRepeatEvent(it)
                }
        }
    )

    /**
     * Set in onCreate; touching it earlier throws.
     */
    lateinit var mBinding: ActivityVideoBinding

    private val gestureToCloseListener by lazy { GestureToCloseListener() }

    /**
     * On API 26 the getter always reports false and the setter ignores writes, so drag-to-close
     * stays off there. Elsewhere it reads and writes the listener's isEnabled.
     */
    var gestureEnabled: Boolean
        get() {
            // API 26 ではジェスチャーで閉じる操作を無効にする
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                return false
            }
            return gestureToCloseListener.isEnabled
        }
        set(value) {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                gestureToCloseListener.isEnabled = value
            }
        }

    // ジェスチャー操作でモーダルを閉じる処理
    private inner class GestureToCloseListener : View.OnTouchListener {
        /**
         * Repeated writes of the same value are ignored. Disabling snaps the view back and clears
         * the drag state, so a half-dragged screen is not left offset.
         */
        var isEnabled = false
            set(value) {
                if (field == value) {
                    return
                }
                field = value
                if (!value) {
                    resetViewCoordinate()
                }
            }

        /**
         * Every write also stamps downTime, so an upward re-anchor during a move restarts the
         * timing that the release velocity uses.
         */
        private var downY: Float = 0F
            set(value) {
                field = value
                downTime = System.currentTimeMillis()
            }
        private var downTime: Long = 0L
        private var isMoved = false

        /**
         * Top of the visible window frame, computed once on first use. It keeps an upward
         * re-anchor from going above the window's visible top.
         */
        private val windowTop: Float by lazy {
            val visibleFrame = Rect()
            mBinding.root.getWindowVisibleDisplayFrame(visibleFrame)
            visibleFrame.top.toFloat()
        }

        @Suppress("ComplexCondition")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (!isEnabled) {
                return false
            }
            // Down, move, up and cancel are consumed here; any other action goes to the view's own
            // onTouchEvent.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.rawY
                    isMoved = false
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moving below the anchor marks a drag. Moving above it moves the anchor up,
                    // so the offset never goes negative. Example: down at 500 and a move to 800
                    // gives y = 300; a later move to 450 re-anchors at 450 and gives y = 0.
                    if (event.rawY > downY) {
                        isMoved = true
                    } else if (event.rawY < downY) {
                        downY = event.rawY.coerceAtLeast(windowTop)
                    }
                    mBinding.root.y = round(event.rawY - downY).coerceAtLeast(0F)
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    val elapsed = System.currentTimeMillis() - downTime
                    // Velocity is in px/s. A zero elapsed time makes it non-finite, which the
                    // close check treats as too slow.
                    val velocity = ((event.rawY - downY) / elapsed) * 1000
                    downTime = 0L

                    Timber.d(
                        "[ACTION_UP] velocity=(%f / %f)=%.3f, threshold=%d",
                        (event.rawY - downY),
                        (elapsed / 1000f),
                        velocity,
                        mBinding.root.height
                    )

                    // The screen stays open when swipeRatio < 0.6 and the velocity is either not
                    // finite or below the view height in px/s. Example:
                    // height 2000, a 300 px drag in 100 ms gives 3000 px/s, so the screen closes.
                    if (swipeRatio < CLOSE_MODAL_VIEW_POSITION_THRESHOLD && (!velocity.isFinite() ||
                        velocity < mBinding.root.height)
                    ) {
                        // A drag that falls short snaps back. A plain tap whose real ACTION_DOWN
                        // was consumed above is replayed to the view as a synthetic down followed
                        // by this up, so the view still gets a whole tap.
                        if (isMoved) {
                            resetViewCoordinate()
                        } else if (v != null) {
                            // 縮小しないときはイベントを伝搬する
                            val sendEvent = MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_DOWN,
                                event.x,
                                event.y,
                                0
                            )
                            v.onTouchEvent(sendEvent)
                            sendEvent.recycle()
                            v.onTouchEvent(event)
                        } else {
                            return false
                        }
                    } else {
                        // Reached when the ratio is at least 0.6 or the velocity is at least the
                        // root height.
                        closeActivityByGesture()
                    }
                    return true
                }
                // A cancelled gesture snaps the view back.
                MotionEvent.ACTION_CANCEL -> {
                    resetViewCoordinate()
                    return true
                }
            }
            return v?.onTouchEvent(event) ?: false
        }

        /**
         * 0 while the view sits at the top; it grows as the drag pulls the root down.
         */
        private val swipeRatio: Float
            get() = mBinding.root.y / mBinding.root.height

        private fun closeActivityByGesture() {
            isMoved = false
            // Makes the status bar transparent before the closing animation.
            window.statusBarColor = ContextCompat.getColor(this@VideoActivity, android.R.color.transparent)
            finish()
        }

        private fun resetViewCoordinate() {
            mBinding.root.y = 0f
            downY = 0F
            downTime = 0L
            isMoved = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 他にModal Activityが開いていたら閉じる
        EventBus.publish(CloseAllModalEvent())

        mBinding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        disableScreenCapture()

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate. Only a fresh start builds it, and a missing fragment closes the
        // screen.
        if (savedInstanceState == null) {
            // Create the content fragment from the intent extras
            createVideoContentFragment()?.let {
                addVideoContentFragment(it)
            } ?: run {
                // Nothing to show without a content fragment
                finish()
            }
        }

        // 端末タイプ別の向きを設定
        val defOrientation: Int = if (resources.getBoolean(R.bool.is_tablet)) {
            // Tablets follow the user's rotation; phones are locked to portrait.
            ActivityInfo.SCREEN_ORIENTATION_USER
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        requestedOrientation = defOrientation

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33+ back goes through this callback, which mirrors onBackPressed but calls
            // finish directly. The same lazy instance is unregistered in onDestroy.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback)
        }

        // A CloseAllModalEvent published after this point, such as the one another instance
        // publishes at the start of its onCreate, finishes this screen. A ShowPrivacyPolicyEvent
        // shows a toast and reboots the app.
        mDisposables.addAll(
            EventBus.subscribe(CloseAllModalEvent::class.java) {
                Timber.d("Called finish by CloseAllVideoModalActivitiesEvent")
                finish()
            },
            EventBus.subscribe(ShowPrivacyPolicyEvent::class.java) {
                Toast.makeText(this, R.string.logout_info_toast_message, Toast.LENGTH_LONG).show()
                rebootApp()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // refresh beacon
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                refreshVrBeacon(this@VideoActivity)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposables.clear()
        // Published on every destroy, whatever finished the screen.
        EventBus.publish(BackToHomeEvent())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback)
        }
    }

    @Suppress("DEPRECATION")
    private val onBackInvokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            val fragment = supportFragmentManager.findFragmentById(R.id.main_contents)
            if (fragment is INeedBackKeyView) {
                // The fragment returns true when it consumed back. A false result, or a fragment
                // without INeedBackKeyView, finishes the screen.
                if (!fragment.onBackPressed()) {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    private fun createVideoContentFragment(): Fragment? {
        val entryPoint = intent.getStringExtra("ArgKey_entry_point") // for deeplink argument
        val type = intent.getSerializableExtra(CONTENT_TYPE)
        val contentId = intent.getStringExtra(CONTENT_ID)
        // A missing id or version logs and returns null, which makes onCreate finish the screen.
        if (contentId == null) {
            Timber.e("contentId is null $intent")
            return null
        }
        // hasExtra is needed because getIntExtra alone cannot tell a missing version from a stored
        // 0.
        val contentVersion = if (intent.hasExtra(CONTENT_VERSION)) {
            intent.getIntExtra(CONTENT_VERSION, 0)
        } else {
            Timber.e("contentVersion is null $intent")
            return null
        }

        val resumeTime = intent.getIntExtra(RESUME_TIME, 0)

        // Both fragment kinds get the intent's query params and entry point as deeplink arguments.
        // Any other or missing type yields null.
        val result: Fragment? = when (type) {
            Type.EPISODE -> {
                LegacyStreaksEpisodeFragment.createInstance(
                    contentId,
                    contentVersion,
                    resumeTime,
                    intent.getBooleanExtra(ARG_KEY_EPISODE_AUTO_PLAY, false)
                ).also { fragment ->
                    val uri = intent.getQueryParams()
                    fragment.addDeeplinkArgument(uri, intent.getEntryPoint())
                }
            }
            Type.LIVE -> {
                LiveDetailFragment.createInstance(contentId, contentVersion).also { fragment ->
                    val uri = intent.getQueryParams()
                    fragment.addDeeplinkArgument(uri, intent.getEntryPoint())
                }
            }
            else -> {
                Timber.e("Undefined contentType $type")
                null
            }
        }

        return result
    }

    private fun addVideoContentFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.main_contents, fragment)
            .commit()
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Pre-33 back path: the framework's default runs only when the fragment did not consume
        // the press.
        val fragment = supportFragmentManager.findFragmentById(R.id.main_contents)
        var handled = false
        if (fragment is INeedBackKeyView) {
            if (fragment.onBackPressed()) {
                handled = true
            }
        }

        if (!handled) {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        // Every close path (gesture, bus event, back) goes through here, so each one plays the
        // fade-in / slide-out-bottom transition.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom)
    }

    fun showBottomContents() {
        // Shows the cast mini-controller container; hideBottomContents removes it from layout with
        // GONE.
        mBinding.castMiniControllerContainer.visibility = View.VISIBLE
    }

    fun hideBottomContents() {
        mBinding.castMiniControllerContainer.visibility = View.GONE
    }

    /**
     * Does nothing on API 26, matching gestureEnabled. Elsewhere the listener starts disabled
     * until gestureEnabled is set true.
     */
    fun setGestureListener(view: View) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }
        view.setOnTouchListener(gestureToCloseListener)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // A null event is left unhandled.
        event ?: return false

        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {

                val payload = PropagateKeyEventViewModel.RepeatedlyHitSeek.pack(keyCode, event)

                val keyUpProcessedPayload = keyUpEventHandler.payload

                // A key-up that isSame does not match (for example RIGHT after LEFT) restarts the
                // count with the new payload. A matching or first key-up extends the seek. Both
                // paths consume the key.
                if (keyUpProcessedPayload != null && !PropagateKeyEventViewModel.RepeatedlyHitSeek.isSame(keyUpProcessedPayload, payload)) {
                    // reset count if event keyCode not match ( DPAD_LEFT with DPAD_RIGHT )
                    keyUpEventHandler.resetCount(payload)
                } else {
                    keyUpEventHandler.seek(payload)
                }
                true
            }
            else -> {
                super.onKeyUp(keyCode, event)
            }
        }
    }
}
