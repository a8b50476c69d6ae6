/*
 * Hosts one Olympic video screen, VOD or live, picked from the intent extras, as a modal that
 * closes on back, on bus events or on a downward swipe. The companion intents carry a content type
 * and id. onCreate installs the matching fragment only on first creation, then subscribes to the
 * bus. Back presses go first to a fragment that implements INeedBackKeyView.
 * GestureToCloseListener moves the root view with the finger and, on release, either snaps back or
 * finishes; setGestureListener and gestureEnabled share its single lazy instance.
 */
package jp.miveza.hamiand1.tver.ui.olympic.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.Toast
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ActivityOlympicVideoBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.HandleUrlLink
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.eventbus.event.ShowPrivacyPolicyEvent
import jp.miveza.hamiand1.tver.eventbus.event.TransitionToWebView
import jp.miveza.hamiand1.tver.extension.rebootApp
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import jp.miveza.hamiand1.tver.ui.olympic.fragment.live.OlympicLiveFragment
import jp.miveza.hamiand1.tver.ui.olympic.fragment.vod.OlympicVodFragment
import jp.miveza.hamiand1.tver.util.extensions.disableScreenCapture
import timber.log.Timber

class OlympicVideoActivity : BaseActivity(), HandleUrlLink {
  companion object {
    private const val ARG_KEY_CONTENT_TYPE = "ARG_KEY_CONTENT_TYPE"
    private const val ARG_KEY_CONTENT_ID = "ARG_KEY_CONTENT_ID"
    private const val CONTENT_TYPE_VOD = "CONTENT_TYPE_VOD"
    private const val CONTENT_TYPE_LIVE = "CONTENT_TYPE_LIVE"

    /**
     * onCreate finishes at once if the id extra is missing.
     */
    fun createVodIntent(context: Context, contentId: String): Intent =
      Intent(context, OlympicVideoActivity::class.java).apply {
        putExtra(ARG_KEY_CONTENT_TYPE, CONTENT_TYPE_VOD)
        putExtra(ARG_KEY_CONTENT_ID, contentId)
      }

    fun createLiveIntent(context: Context, contentId: String): Intent =
      Intent(context, OlympicVideoActivity::class.java).apply {
        putExtra(ARG_KEY_CONTENT_TYPE, CONTENT_TYPE_LIVE)
        putExtra(ARG_KEY_CONTENT_ID, contentId)
      }

    /**
     * Compared with swipeRatio, root y over root height. With height 2000, y 1200 gives 0.6, which
     * is not below the threshold, so release closes the screen.
     */
    private const val CLOSE_MODAL_VIEW_POSITION_THRESHOLD = 0.6f
  }

  private val disposables = CompositeDisposable()

  private val gestureToCloseListener by lazy {
    GestureToCloseListener()
  }

  /**
   * On API 33 and later the dispatcher calls this instead of onBackPressed. A fragment returning
   * true has consumed the press; a null or non-implementing fragment gives a result that is not
   * true, so the activity finishes.
   */
  private val onBackInvokedCallback: OnBackInvokedCallback by lazy {
    OnBackInvokedCallback {
      val fragment = supportFragmentManager.findFragmentById(R.id.container)
      if ((fragment as? INeedBackKeyView)?.onBackPressed() != true) {
        finish()
      }
    }
  }

  lateinit var binding: ActivityOlympicVideoBinding

  /**
   * On API 26 this always reads false and writes are ignored, matching setGestureListener.
   */
  var gestureEnabled: Boolean
    get() = Build.VERSION.SDK_INT != Build.VERSION_CODES.O && gestureToCloseListener.isEnabled
    set(value) = when (Build.VERSION.SDK_INT) {
      Build.VERSION_CODES.O -> Unit // API 26 ではジェスチャーを使わない
      else -> gestureToCloseListener.isEnabled = value
    }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Sent before subscribes() runs, so other open instances of this activity, whose handler
    // finishes on this event, close.
    EventBus.publish(CloseAllModalEvent())
    binding = ActivityOlympicVideoBinding.inflate(layoutInflater)
    setContentView(binding.root)
    disableScreenCapture()

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      onBackInvokedDispatcher.registerOnBackInvokedCallback(
        OnBackInvokedDispatcher.PRIORITY_DEFAULT,
        onBackInvokedCallback
      )
    }

    val contentId = intent.getStringExtra(ARG_KEY_CONTENT_ID)
    // The back callback is already registered here, so the early return still pairs with the
    // unregister in onDestroy.
    if (contentId == null) {
      finish()
      return
    }

    // After recreation the fragment manager restores the existing fragment, so replacing again
    // would discard it. commitNow puts the fragment in the container before onCreate continues.
    if (savedInstanceState == null) {
      val fragment = createVideoContentFragment(contentId)
      if (fragment != null) {
        supportFragmentManager
          .beginTransaction()
          .replace(R.id.container, fragment)
          .commitNow()
      } else {
        finish()
      }
    }

    requestedOrientation =
      if (resources.getBoolean(R.bool.is_tablet)) ActivityInfo.SCREEN_ORIENTATION_USER
      else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    subscribes()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops the bus handlers from calling finish or rebootApp on a destroyed activity.
    disposables.clear()
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback)
    }
  }

  override fun finish() {
    super.finish()
    // Runs after every finish path, including gesture and bus closes, so each exit uses the
    // slide-out animation.
    overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom)
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    val fragment = supportFragmentManager.findFragmentById(R.id.container)
    // Pre-API 33 path, with the same delegation as the callback.
    if ((fragment as? INeedBackKeyView)?.onBackPressed() != true) {
      super.onBackPressed()
    }
  }

  /**
   * Returns null for a missing or unknown type, which makes onCreate finish.
   */
  private fun createVideoContentFragment(contentId: String): Fragment? =
    when (intent.getStringExtra(ARG_KEY_CONTENT_TYPE)) {
      CONTENT_TYPE_VOD -> {
        OlympicVodFragment.newInstance(contentId)
      }

      CONTENT_TYPE_LIVE -> {
        OlympicLiveFragment.newInstance(contentId)
      }

      else -> null
    }

  private fun subscribes() {
    disposables.addAll(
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

  /**
   * Closes every modal, this one included, then asks for the web view with the URL.
   */
  override fun moveLink(targetUrl: String) {
    EventBus.publish(CloseAllModalEvent())
    EventBus.publish(TransitionToWebView(targetUrl))
  }


  fun setGestureListener(view: View) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
      return
    view.setOnTouchListener(gestureToCloseListener)
  }

  inner class GestureToCloseListener : OnTouchListener {
    /**
     * Top of the visible display frame, read once on first use, as the lowest value that downY may
     * be re-anchored to.
     */
    private val windowTop: Float by lazy { Rect().let { binding.root.getWindowVisibleDisplayFrame(it); it.top.toFloat() } }

    var isEnabled: Boolean = false
      set(value) {
        // Skips work when the value is unchanged; disabling snaps the view back to 0.
        if (field == value) return
        field = value
        if (!value) {
          resetViewCoordinate()
        }
      }

    private var downY: Float = 0f
      set(value) {
        // Every assignment restarts the timer, so velocity on release is measured from the last
        // anchor, not from the first touch.
        field = value
        downTime = System.currentTimeMillis()
      }

    private var isMoved: Boolean = false

    private val swipeRatio: Float
      get() = binding.root.y / binding.root.height

    private var downTime: Long = 0L

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
      // Returning false leaves the touch to the view's normal handling.
      if (!isEnabled) return false
      when (event?.action) {
        MotionEvent.ACTION_DOWN -> {
          downY = event.rawY
          isMoved = false
          return true
        }

        MotionEvent.ACTION_MOVE -> {
          // Moving up re-anchors downY to the finger, so any later downward drag counts only from
          // the highest point.
          if (event.rawY > downY) {
            isMoved = true
          } else if (event.rawY < downY) {
            downY = event.rawY.coerceAtLeast(windowTop)
          }
          // downY 500 and rawY 812.6 give 312.6, rounded to 313; negatives clamp to 0, so the view
          // never rises above its rest position.
          binding.root.y =
            (event.rawY - downY)
              .let { Math.rint(it.toDouble()).toFloat() }
              .coerceAtLeast(0f)
          return true
        }

        MotionEvent.ACTION_CANCEL -> {
          resetViewCoordinate()
          return true
        }

        MotionEvent.ACTION_UP -> {
          // A zero elapsed time gives an infinite velocity, or NaN when the distance is also 0,
          // and both fall into the snap-back branch.
          val elapsedTime = (System.currentTimeMillis() - downTime).toFloat()
          val velocity =
            ((event.rawY - downY) / elapsedTime) * 1000f // 単位をpx/sに変換する
          downTime = 0L

          Timber.d(
            "[ACTION_UP] velocity=(%f / %f)=%.3f, threshold=%d",
            event.rawY - downY, elapsedTime / 1000f, velocity, binding.root.height
          )

          // 座標・速度の両方で閉じるアニメーションを制御する。
          if (swipeRatio < CLOSE_MODAL_VIEW_POSITION_THRESHOLD && (velocity.isInfinite() || velocity.isNaN() || velocity < binding.root.height)) {
            // The view snaps back only when the ratio is below 0.6 AND the velocity is infinite,
            // NaN or below the view height; otherwise the screen closes.
            // Velocity is in px/s against height in px: with height 2000, a 300 px drag in 100 ms
            // gives 3000 px/s and closes, while 300 px in 500 ms gives 600 px/s and snaps back.
            if (!isMoved) {
              // With no downward move the touch counts as a tap, and the view's click result is
              // returned.
              return v?.performClick() ?: false
            }
            resetViewCoordinate()
          } else {
            closeActivityByGesture()
          }
          return true
        }
      }

      // Other actions, such as extra pointers, go to the view's own touch handling.
      return v?.onTouchEvent(event) ?: false
    }

    private fun closeActivityByGesture() {
      isMoved = false
      // Makes the status bar transparent before the exit animation.
      window.statusBarColor = ContextCompat.getColor(this@OlympicVideoActivity, android.R.color.transparent)
      finish()
    }

    private fun resetViewCoordinate() {
      binding.root.y = 0f
      downY = 0f
      downTime = 0L
      isMoved = false
    }
  }
}
