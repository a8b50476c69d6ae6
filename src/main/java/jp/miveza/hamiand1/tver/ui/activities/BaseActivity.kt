/*
 * Gives each subclass activity a shared lifecycle. onCreate adds it to the application's
 * runningActivity collection and subscribes it to CloseAllActivitiesEvent on the EventBus, and
 * onDestroy undoes both before the framework teardown runs. Orientation control goes to a
 * TverRotateManager built lazily, so an activity that never calls the three orientation methods
 * never creates one.
 */
package jp.miveza.hamiand1.tver.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.Disposable
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllActivitiesEvent
import jp.miveza.hamiand1.tver.ui.widgets.player.TverRotateManager

/**
 * Base of the app's activities. Each one is listed in [TVerApplication.runningActivity] while it
 * exists, and finishes itself when a [CloseAllActivitiesEvent] is published.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Held so onDestroy can end the subscription; it is null until onCreate has run.
     */
    private var closeAllActivitiesDisposable: Disposable? = null

    private val rotateManager by lazy { TverRotateManager(this) }

    fun startOrientationManager() = rotateManager.startListener()

    fun stopOrientationManager() = rotateManager.release()

    fun toggleOrientation() = rotateManager.toggleOrientation()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TVerApplication.getInstance().runningActivity.add(this)
        closeAllActivitiesDisposable = EventBus.subscribe(
            CloseAllActivitiesEvent::class.java,
            CloseAllActivitiesHandler(this)
        )
    }

    override fun onDestroy() {
        closeAllActivitiesDisposable?.dispose()
        TVerApplication.getInstance().runningActivity.remove(this)
        super.onDestroy()
    }
}
