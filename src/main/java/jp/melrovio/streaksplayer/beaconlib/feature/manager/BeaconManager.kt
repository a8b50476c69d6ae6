/*
 * Keeps opt-in data refreshed while the app is in the foreground, and passes uuid values from an
 * optional VR repository to one registered listener. attach adds a lifecycle observer, attaches
 * the VR repository, starts collecting its uuid flow in externalScope and runs a first update.
 * Each later resume calls update again. The activity's ON_DESTROY calls detach, which removes the
 * process observer, detaches the repository, cancels externalScope and clears the listener.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.manager

import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import jp.melrovio.streaksplayer.beaconlib.STRBeaconConfig
import jp.melrovio.streaksplayer.beaconlib.data.repository.OptInRepository
import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Suppress("unused")
open class BeaconManager(
    protected val config: STRBeaconConfig,
    protected val appContext: Context,
    protected val externalScope: CoroutineScope,
    val optInRepository: OptInRepository,
    val vrRepository: VrRepository?
) : LifecycleObserver {

    private val tag = "[Beacon M]"

    private var beaconManagerListener: BeaconManagerListener? = null

    /**
     * Holds the most recently launched refresh, so that update can skip starting a second one
     * while it is still active.
     */
    private var _updateJob: Job? = null

    open fun attach(activity: AppCompatActivity) {
        Log.d(tag, "attach")
        // Observes the process-wide lifecycle so ON_RESUME fires whenever the app returns to the
        // foreground, and the activity's own lifecycle so its ON_DESTROY detaches.
        ProcessLifecycleOwner.get().lifecycle.addObserver(activityLifecycleObserver)
        activity.lifecycle.addObserver(activityLifecycleObserver)
        vrRepository?.attach(activity)
        externalScope.launch {
            // Collection runs until externalScope is cancelled; if no listener is set, emitted
            // values are dropped.
            vrRepository?.uuid?.collect {
                beaconManagerListener?.onUuidChanged(it)
            }
        }
        update()
    }

    protected open val activityLifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            //Foregroundなら自動的に最新化するようにする
            update()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            detach()
        }
    }

    protected open fun detach() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(activityLifecycleObserver)
        vrRepository?.detach()
        // Cancelling the shared scope also stops the uuid collection and any update job that is
        // still running.
        externalScope.cancel()
        beaconManagerListener = null
    }

    open fun update() {
        //すでに更新処理が走っている場合は処理しない
        if (_updateJob?.isActive == true) return

        _updateJob = externalScope.launch {
            try {
                val evt = optInRepository.update()
            } catch (ex: Exception) {
                Log.w(tag, ex)
            }
        }
    }

    fun setListener(beaconManagerListener: BeaconManagerListener) {
        this.beaconManagerListener = beaconManagerListener
        // Delivers the current uuid right away, so a listener set after attach does not wait for
        // the next emission.
        vrRepository?.uuid?.value?.let { beaconManagerListener.onUuidChanged(it) }
    }

}
