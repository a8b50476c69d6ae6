package jp.melrovio.streaksplayer.beaconlib.data.repository

import android.util.Log
import jp.melrovio.streaksplayer.beaconlib.model.OptInEvent
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class OptInSensitiveRepository(
    protected val tag: String,
    protected val optInRepository: OptInRepository,
    protected val externalScope: CoroutineScope
) {

    /**
     * Reading this before the first event arrives throws.
     */
    protected lateinit var _optInState: OptInState

    @Synchronized
    protected fun _setOptInState(optInState: OptInState) {_optInState = optInState}

    protected val optInState: OptInState @Synchronized get() {return _optInState}

    /**
     * Collection starts once the subclass starts this job at the end of its construction, so the
     * handler sees its fields set. Replayed events are delivered here too.
     */
    protected open val optInEventWatcher: Job = externalScope.launch(start = CoroutineStart.LAZY) {
        optInRepository.eventFlow.collect {
            Log.d(tag, "(flow)optin/out\u30a4\u30d9\u30f3\u30c8\u53d7\u4fe1")
            // The state is stored before the handler runs, so the handler sees the new state.
            _setOptInState(it.optInState)
            handleOptInEvent(it)
        }
    }

    protected abstract fun handleOptInEvent(event: OptInEvent)

}
