/*
 * Tracks the user's opt-in state and publishes changes to it as OptInEvents. update() loads the
 * state from the Android service, compares it with the last kept state and emits the resulting
 * event to collectors, who also get recent events replayed. The comparison, the storing and the
 * emit run together under one mutex, while the load runs before the lock is taken.
 */
package jp.melrovio.streaksplayer.beaconlib.data.repository

import jp.melrovio.streaksplayer.beaconlib.data.source.optin.service.OptInAndroidService
import jp.melrovio.streaksplayer.beaconlib.model.OptInEvent
import jp.melrovio.streaksplayer.beaconlib.model.OptInEvent.EventType
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class OptInRepository(
    protected val androidService: OptInAndroidService
) {

    /**
     * Null until the first update. After that it is replaced only when the comparison yields an
     * event other than NONE, so a load that changes nothing keeps the old object.
     */
    protected var _optInState: OptInState? = null

    private val mutex = Mutex()
    /**
     * Replays up to 10 of the latest events, so a collector that starts after some updates still
     * receives the starting-state event.
     */
    private val _eventSharedFlow = MutableSharedFlow<OptInEvent>(replay = 10)

    val events: SharedFlow<OptInEvent> = _eventSharedFlow.asSharedFlow()
    val eventFlow: Flow<OptInEvent> get() = events


    /** ---- ---- ----
     * Update
     * ---- ---- ---- */

    open suspend fun update(): OptInEvent {
        val state = androidService.load()
        return mutex.withLock {
            _update(state).also {
                pushEvent(it)
            }
        }
    }

    protected open fun _update(curr: OptInState): OptInEvent {
        val state = _optInState
        return makeEvent(state, curr).also { ev ->
            if (state == null || ev.type != EventType.NONE) {
                _optInState = curr
            }
        }
    }

    protected open fun makeEvent(prev: OptInState?, curr: OptInState): OptInEvent {
        val type = when {
            prev == null -> EventType.NONE
            // Opt-out changes take priority over GAID changes. With prev optOut=false and gaid A,
            // and curr optOut=true and gaid B, the result is OPT_OUT only, and curr is stored.
            curr.optOut != prev.optOut -> {
                if (curr.optOut) EventType.OPT_OUT else EventType.OPT_IN
            }
            curr.gaid != prev.gaid -> EventType.GAID_RESET
            else -> EventType.NONE
        }
        return OptInEvent(type, curr)
    }


    /** ---- ---- ----
     * Event
     * ---- ---- ---- */

    suspend fun invokeEvent(event: OptInEvent) {
        this._eventSharedFlow.emit(event)
    }

    protected open suspend fun pushEvent(event: OptInEvent) {
        // NONE events are dropped unless nothing has been emitted yet. This lets the first update
        // deliver a starting state to subscribers.
        if (event.type != EventType.NONE || _eventSharedFlow.replayCache.isEmpty()) {
            invokeEvent(event)
        }
    }


}
