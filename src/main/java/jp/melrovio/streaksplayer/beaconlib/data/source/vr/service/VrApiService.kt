/*
 * Sends beacon logs through a VR interactive tracking SDK. attach builds a tracker in the
 * background and calls start only after the SDK's constructor callback reports success. start
 * launches coroutines that drain two unbounded channels, which callers fill at any time through
 * enqueueLog and enqueueOptInEvent, so items queued before the tracker exists wait in the buffers.
 * Each log is routed by subtype to setupVRLog or setupVLog, which reset and fill tracker values
 * before sendBeacon. That callback is turned into a Boolean with suspendCoroutine. The tracker's
 * UUID is published through a StateFlow and read again after every opt-in event.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.service

import android.app.Activity
import android.util.Log
import jp.co.cylaro.interactive.VrInteractiveData
import jp.co.cylaro.interactive.VrInteractiveTracking
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiLog
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiVLog
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiVRLog
import jp.melrovio.streaksplayer.beaconlib.model.OptInEvent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class VrApiService(
    protected val config: STRBeaconVrConfig,
    protected val externalScope: CoroutineScope,
    protected val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Holds the log-consumer coroutine; start checks it so a repeated start does not launch a
     * second set of consumers.
     */
    private var _job: Job? = null
    protected open val tag = "[Beacon VR Service]"

    /**
     * Unlimited capacity means trySend in enqueueLog never fails for lack of space; logs stay
     * buffered until the loop in start reads them.
     */
    protected val logQueue: Channel<VrApiLog> = Channel(capacity = Int.MAX_VALUE)

    protected val optInEventQueue: Channel<OptInEvent> = Channel(capacity = Int.MAX_VALUE)

    protected var _tracker: VrInteractiveTracking? = null

    /**
     * Stays an empty string until start reads tracker.uuid.
     */
    protected val _uuidFlow = MutableStateFlow("")
    val uuid: StateFlow<String> = _uuidFlow

    open fun attach(activity: Activity) {
        Log.d(tag, "attach")
        lateinit var tracker: VrInteractiveTracking
        // Bridges the SDK's constructor callback to a suspension point, so start runs only after
        // construction has finished.
        val deferred = CompletableDeferred<Unit>()
        externalScope.launch {
            tracker = VrInteractiveData.getTracker(
                activity,
                config.appName,
                "", "",
                object : VrInteractiveTracking.OnConstructorListener {
                    override fun onSuccess() {
                        deferred.complete(Unit)
                    }

                    override fun onFailured() {
                        deferred.completeExceptionally(Error())
                    }
                }
            )
            // Wait until the tracker reports that construction finished
            try {
                // onFailured completes the deferred with an Error, so await rethrows it here and
                // the coroutine ends without calling start.
                deferred.await()
            } catch (e: Error) {
                Log.e(tag, "トラッカー生成失敗 $e")
                return@launch
            }
            start(tracker)
        }
    }

    protected open fun start(tracker: VrInteractiveTracking) {
        if (_job != null && _job!!.isActive) {
            Log.w(tag, "逐次処理がすでに実行中")
            return
        }
        Log.d(tag, "start: $tracker")
        // The loops read _tracker on every item rather than capturing the parameter, so after
        // detach nulls it, queued items are still taken from the channel but are dropped unsent.
        _tracker = tracker

        externalScope.launch(defaultDispatcher) {
            val name = tracker.uuid
            _uuidFlow.emit(name)
        }

        // Each sendLog suspends until its beacon callback fires, so beacons go out one at a time
        // in queue order. A false result is not retried.
        _job = externalScope.launch(defaultDispatcher) {
            for(log in logQueue) {
                try {
                    _tracker?.let {
                        sendLog(it, log)
                    }
                } catch (e: Exception) {
                    Log.e(tag, "ログ送信失敗 $e")
                }
            }
        }

        externalScope.launch(defaultDispatcher) {
            for(event in optInEventQueue) {
                try {
                    _tracker?.let {
                        handleOptInEvent(it, event)
                    }
                } catch (e: Exception) {
                    Log.e(tag, "optInイベント操作失敗 $e")
                }
            }
        }
    }

    open fun detach() {
        Log.d(tag, "detach")
        _tracker = null
    }

    /**
     * Overridable hook; its result is passed both to sendBeacon and to loadConfig for V logs.
     */
    protected open fun getIdentity(log: VrApiLog): String {
        return log.identity
    }

    protected open suspend fun sendLog(tracker: VrInteractiveTracking, log: VrApiLog): Boolean {
        val appName = config.appName
        val eventName = log.eventName
        val url = log.url

        when (log) {
            is VrApiVRLog -> {
                setupVRLog(tracker, appName, log)
                // Resumes with true or false from the listener. If neither callback fires, the
                // consumer loop stays suspended here and later logs wait behind it.
                return suspendCoroutine { continuation ->
                    tracker.sendBeacon(
                        eventName,
                        "",
                        url,
                        object : VrInteractiveTracking.OnSendBeaconListener {
                            override fun onSuccess() {
                                Log.d(tag, "ログ送信 success: $log")
                                continuation.resume(true)
                            }

                            override fun onFailured() {
                                Log.w(tag, "ログ送信 fail: $log")
                                continuation.resume(false)
                            }
                        }
                    )
                }
            }
            is VrApiVLog -> {
                val identity = getIdentity(log)
                setupVLog(tracker, appName, config.accountId, log)
                return suspendCoroutine { continuation ->
                    tracker.sendBeacon(
                        eventName,
                        "",
                        url,
                        object : VrInteractiveTracking.OnSendBeaconListener {
                            override fun onSuccess() {
                                Log.d(tag, "ログ送信 success: $log")
                                continuation.resume(true)
                            }

                            override fun onFailured() {
                                Log.w(tag, "ログ送信 fail: $log")
                                continuation.resume(false)
                            }
                        },
                        identity
                    )
                }
            }
            else -> return false
        }
    }

    protected open fun setupVRLog(tracker: VrInteractiveTracking, appName: String, log: VrApiVRLog) {
        // Clearing first keeps option values from the previous log out of this one. Only non-null
        // fields are then set, each in its numbered slot.
        tracker.clearAllVrOptValue(appName)
        log.vr_opt1?.let {
            tracker.setVrOptValue(1, it)
        }
        log.vr_opt2?.let {
            tracker.setVrOptValue(2, it)
        }
        log.vr_opt3?.let {
            tracker.setVrOptValue(3, it)
        }
        log.vr_opt4?.let {
            tracker.setVrOptValue(4, it)
        }
        log.vr_opt6?.let {
            tracker.setVrOptValue(6, it)
        }
        log.vr_opt7?.let {
            tracker.setVrOptValue(7, it)
        }
        log.vr_opt8?.let {
            tracker.setVrOptValue(8, it)
        }
        log.vr_opt18?.let {
            tracker.setVrOptValue(18, it)
        }
        log.vr_opt19?.let {
            tracker.setVrOptValue(19, it)
        }
        log.vr_opt21?.let {
            tracker.setVrOptValue(21, it)
        }
        log.vr_opt22?.let {
            tracker.setVrOptValue(22, it)
        }
    }

    protected open fun setupVLog(
        tracker: VrInteractiveTracking,
        appName: String,
        accountId: String,
        log: VrApiVLog
    ) {
        tracker.clearAllVValue(appName)
        tracker.loadConfig("vrTrackingVConfig.xml", getIdentity(log))
        Log.d("setupVlog", "accountId : $accountId")
        if (accountId.isNotEmpty()) {
            // Example: with accountId "" the block is skipped and setVValue still runs. With a
            // non-empty id and null vConfigParams, the method returns here and setVValue is
            // skipped as well.
            val params = tracker.vConfigParams ?: return
            params.setA(accountId)
            tracker.setVConfig(params)
        }
        tracker.setVValue(log.vvalues)
    }

    open fun enqueueLog(apiLog: VrApiLog) {
        // The lock makes the scope check and the send one step. Once externalScope is no longer
        // active, the log is dropped silently.
        synchronized(logQueue) {
            if(externalScope.isActive) {
                logQueue.trySend(apiLog)
            }
        }
    }

    open fun enqueueOptInEvent(event: OptInEvent) {
        synchronized(optInEventQueue) {
            if(externalScope.isActive) {
                optInEventQueue.trySend(event)
            }
        }
    }

    protected open suspend fun handleOptInEvent(
        tracker: VrInteractiveTracking,
        event: OptInEvent
    ) {
        Log.d(tag, "OptInEvent: $event")

        // UUIDが変更される場合は再取得が必要
        when (event.type) {
            // Only GAID_RESET asks the tracker for a new UUID; other events just read it again.
            OptInEvent.EventType.GAID_RESET -> tracker.replaceUUID()
            else -> {}
        }
        val prev = _uuidFlow.value
        val new = tracker.uuid
        Log.d(tag, "UUID: $prev -> $new")
        // StateFlow ignores a value equal to its current one, so collectors see an update only
        // when the UUID actually changed.
        _uuidFlow.emit(new)
    }
}
