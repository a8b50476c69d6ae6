/*
 * Sends VOD, live and DVR playback logs to the VR API service and forwards opt-in events to the
 * same service. Each log is first converted by its own mapper, together with the most recent
 * opt-in state. The inherited watcher is started in the constructor. On every event from
 * OptInRepository, including replayed ones, it stores the event's state and then calls
 * handleOptInEvent. A send made before any event has been collected reads the uninitialized
 * lateinit state and throws UninitializedPropertyAccessException.
 */
package jp.melrovio.streaksplayer.beaconlib.data.repository

import android.app.Activity
import android.util.Log
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.data.mapper.VrDvrLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.mapper.VrLiveLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.mapper.VrVodLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.service.VrApiService
import jp.melrovio.streaksplayer.beaconlib.model.OptInEvent
import jp.melrovio.streaksplayer.beaconlib.model.VrDvrLog
import jp.melrovio.streaksplayer.beaconlib.model.VrLiveLog
import jp.melrovio.streaksplayer.beaconlib.model.VrVodLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

open class VrRepository(
    protected val config: STRBeaconVrConfig,
    protected val apiService: VrApiService,
    optInRepository: OptInRepository,
    externalScope: CoroutineScope,
    protected val vodLogMapper: VrVodLogMapper?,
    protected val liveLogMapper: VrLiveLogMapper?,
    protected val dvrLogMapper: VrDvrLogMapper?
) : OptInSensitiveRepository("[VR R]", optInRepository, externalScope) {

    init {
        // The watcher is started here, after apiService has been assigned, because
        // handleOptInEvent calls into apiService.
        optInEventWatcher.start()
    }

    /** ---- ---- ----
     * Connection
     * ---- ---- ---- */

    open fun attach(activity: Activity) {
        Log.d(tag, "attach")
        apiService.attach(activity)
    }

    open fun detach() {
        Log.d(tag, "detach")
        apiService.detach()
    }


    /** ---- ---- ----
     * Send Log
     * ---- ---- ---- */

    open fun sendVodLog(log: VrVodLog) {
        // A null mapper means this log kind was not configured. In that case the method throws
        // before anything is enqueued.
        val mapper = this.vodLogMapper ?: throw IllegalStateException("VrRepository: Pb Log Not Configured")
        // optInState is read through the synchronized getter, so the mapper sees the latest state
        // stored by the watcher coroutine.
        val apiLog = mapper.from(log, optInState)
        apiService.enqueueLog(apiLog)
    }

    open fun sendLiveLog(log: VrLiveLog) {
        val mapper = this.liveLogMapper ?: throw IllegalStateException("VrRepository: Lv Log Not Configured")
        val apiLog = mapper.from(log, optInState)
        apiService.enqueueLog(apiLog)
    }

    open fun sendDvrLog(log: VrDvrLog) {
        val mapper = this.dvrLogMapper ?: throw IllegalStateException("VrRepository: DVR Log Not Configured")
        val apiLog = mapper.from(log, optInState)
        apiService.enqueueLog(apiLog)
    }


    /** ---- ---- ----
     * OptIn
     * ---- ---- ---- */

    override fun handleOptInEvent(event: OptInEvent) {
        Log.d(tag, event.toString())
        // This runs on the watcher coroutine in externalScope, after the new state has already
        // been stored.
        apiService.enqueueOptInEvent(event)
    }

    /**
     * Reads apiService.uuid on each access rather than keeping its own copy.
     */
    val uuid: StateFlow<String> get() {return apiService.uuid}


}
