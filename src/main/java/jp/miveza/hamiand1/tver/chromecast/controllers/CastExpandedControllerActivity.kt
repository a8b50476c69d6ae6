/*
 * Customizes the Cast framework's full-screen controller. When the options menu is created, it
 * adds the media route button, reads the current Cast session and registers a callback on that
 * session's remote media client. It also binds rewind and forward buttons and starts a poll that
 * hides album art and disables seeking while an ad plays. The callback reruns the same poll on
 * each ad break update, and the poll reads the session stored during menu creation. The activity
 * finishes whenever it is paused, and onDestroy unregisters the callback from both the stored
 * client and the current session's client.
 */
package jp.miveza.hamiand1.tver.chromecast.controllers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.TVerApplication

import timber.log.Timber

class CastExpandedControllerActivity : ExpandedControllerActivity() {
    /**
     * Assigned once in the init block; this same instance is registered and later unregistered, so
     * replacing the reference would leave the old one attached.
     */
    private val mExpandedControlsCallback: RemoteMediaClient.Callback
    private var mCastSession: CastSession? = null
    private var mCastContext: CastContext? = null
    private var mRemoteMediaClient: RemoteMediaClient? = null

    private var albumArt //アルバムアート
            : AppCompatImageView? = null
    private var adImageView //広告用画像
            : AppCompatImageView? = null
    /**
     * Counts ad-detected ticks for the current poll; viewUpdater resets it to 0, so each run
     * handles at most 10 ad ticks.
     */
    private var timesRepeated = 0
    private var adLayout: RelativeLayout?=null //広告用背景レイアウト
    private var rewindButtonView //戻るアイコン
            : ImageView? = null
    private var forwardButtonView //進むアイコン
            : ImageView? = null
    private var expandedControllerLayout: RelativeLayout?=null

    override fun onCreate(savedInstanceStaet: Bundle?) {
        super.onCreate(savedInstanceStaet)
        Timber.d("onCreate")
    }

    /**
     * All Cast lookup and view setup happen here rather than in onCreate, so every field stays
     * null until the menu is built.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.media_route_menu, menu)
        CastButtonFactory.setUpMediaRouteButton(
            TVerApplication.getInstance(),
            menu,
            R.id.media_route_menu_item
        )
        // Any exception from getSharedInstance becomes a null context, and the rest of the setup
        // then runs without a session or callback.
        val runCatching = runCatching { CastContext.getSharedInstance(this) }
        mCastContext = runCatching.getOrNull()
        mCastSession = mCastContext?.sessionManager?.currentCastSession
        if (mCastSession != null) {
            mRemoteMediaClient = mCastSession?.remoteMediaClient
            mRemoteMediaClient?.registerCallback(mExpandedControlsCallback)
        }

        /**
         * 広告バナーの追加
         */
        expandedControllerLayout = findViewById(R.id.expanded_controller_layout)//拡張コントローラレイアウト
        albumArt = expandedControllerLayout?.findViewById(R.id.background_image_view)//アルバムアート
        albumArt?.scaleType = ImageView.ScaleType.FIT_CENTER //拡大率
        albumArt?.visibility = View.INVISIBLE//非表示
        // The first tick is posted to the main looper with zero delay, so it runs after this
        // method returns and sees the ad image and button fields assigned below.
        viewUpdater()
        adLayout = findViewById(R.id.ad_container) //レイアウト情報
        adImageView = adLayout?.findViewById(R.id.ad_image_view) //広告用画像
        /**
         * 戻る　進む　ボタンの追加
         */
        rewindButtonView = getButtonImageViewAt(1) //戻るアイコン
        // With the slot-1 button, taps seek back or ahead by FORWARD_REWIND_MILLIS, which is 10
        // seconds.
        forwardButtonView = getButtonImageViewAt(2) //進むアイコン
        rewindButtonView?.let {
            uiMediaController.bindViewToRewind(
                it,
                FORWARD_REWIND_MILLIS
            )
        }
        forwardButtonView?.let {
            uiMediaController.bindViewToForward(
                it,
                FORWARD_REWIND_MILLIS
            )
        }
        return true
    }

    /**
     * Leaving the foreground closes this screen, so each return creates a new activity and repeats
     * the menu setup.
     */
    override fun onPause() {
        super.onPause()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mRemoteMediaClient?.unregisterCallback(mExpandedControlsCallback)
        mRemoteMediaClient = null
        // Unregistering again through the session that is current now covers a client other than
        // the one stored at menu creation.
        val runCatching = runCatching { CastContext.getSharedInstance(this) }
        mCastContext = runCatching.getOrNull()
        val castSession: CastSession? = mCastContext?.sessionManager?.currentCastSession
        if (castSession != null) {
            mCastSession = castSession
            if (mCastSession?.remoteMediaClient != null) {
                mCastSession?.remoteMediaClient?.unregisterCallback(mExpandedControlsCallback)
            }
        }
    }

    /*
       画面を更新
     */
    private fun viewUpdater() {
        //変更回数
        timesRepeated = 0
        // 表示更新
        val handler = Handler(Looper.getMainLooper())
        // Each tick that sees an ad counts itself, shows the ad image, disables seeking and
        // reschedules itself 50 ms later. Example: a 200 ms ad gives about 4 ticks, then the next
        // tick restores the album art and buttons and stops. Once timesRepeated reaches 10 (about
        // 500 ms), the tick does nothing, leaving the views as the last ad tick set them.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (timesRepeated < 10) {
                    if (mCastSession != null) {
                        val mediaStatus = mCastSession?.remoteMediaClient?.mediaStatus
                        if (mCastSession?.remoteMediaClient != null && mediaStatus != null && mCastSession?.remoteMediaClient?.mediaStatus?.isPlayingAd == true) {
                            //広告再生中
                            timesRepeated++
                            albumArt?.setVisibility(View.INVISIBLE)
                            adImageView?.setVisibility(View.VISIBLE)
                            rewindButtonView?.setEnabled(false)
                            forwardButtonView?.setEnabled(false)
                            handler.postDelayed(this, 50)
                            return
                        }
                    }
                    albumArt?.setVisibility(View.VISIBLE)
                    adImageView?.setVisibility(View.INVISIBLE)
                    rewindButtonView?.setEnabled(true)
                    forwardButtonView?.setEnabled(true)
                }
            }
        }, 0)
    }

    /**
     * Reruns viewUpdater only when a session and its media status exist. Each call resets the
     * shared counter and starts another poll alongside any still running.
     */
    inner class ExpandedControlsCallback : RemoteMediaClient.Callback() {
        override fun onAdBreakStatusUpdated() {
            super.onAdBreakStatusUpdated()
            if (mCastSession != null) {
                val mediaStatus = mCastSession?.remoteMediaClient?.mediaStatus
                if (mediaStatus == null) {
                } else {
                    viewUpdater()
                }
            }
        }

    }

    companion object {
        const val FORWARD_REWIND_MILLIS: Long = 10000
    }

    init {
        mExpandedControlsCallback = ExpandedControlsCallback()
    }
}
