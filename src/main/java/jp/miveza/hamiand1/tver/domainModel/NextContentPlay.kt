/*
 * Runs the next-episode autoplay flow as a state machine published through a StateFlow of
 * NextContentPlayEvent. fetchNextContent looks up the following episode and moves to Finished,
 * Error, Confirm or StandBy, and from StandBy a five-second timer emits StandByCount ticks until
 * Ready. play, stop, cancel and dispose each cancel countDownJob and move on from the current
 * state. They also reset a counter of automatic advances that, once above three, turns a countdown
 * into a Confirm.
 */
package jp.miveza.hamiand1.tver.domainModel

import java.util.concurrent.CancellationException

import jp.miveza.hamiand1.tver.domain.usecase.GetVodNextContentUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class NextContentPlay(private val useCase: GetVodNextContentUseCase) {
    private val _nextContentPlayState = MutableStateFlow<NextContentPlayEvent>(NextContentPlayEvent.Initialized)
    val nextContentPlayEvent: StateFlow<NextContentPlayEvent> = _nextContentPlayState.asStateFlow()

    var countDownJob: Job? = null

    suspend fun fetchNextContent(episodeId: String, enableAutoNextPlay: Boolean) = withContext(Dispatchers.Default) {
        _nextContentPlayState.emit(NextContentPlayEvent.Fetching)
        val result = try {
            useCase(episodeId).first()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            _nextContentPlayState.emit(NextContentPlayEvent.Error(ex))
            return@withContext
        }
        // A successful lookup whose content is null means there is no next episode.
        if (result.content == null) {
            // 次のコンテンツがない場合
            _nextContentPlayState.emit(NextContentPlayEvent.Finished)
        } else {
            if (!enableAutoNextPlay) {
                _nextContentPlayState.emit(NextContentPlayEvent.Confirm(result))
                return@withContext
            } else {
                // The counter starts at 1 and rises before each check. The first two advances
                // without a reset reach 2 and 3 and count down, and the third reaches 4 and gets
                // Confirm.
                updateRemainCountViewingConfirm()
                // StandBy must be set before countDown, which reads it from the current state
                // value.
                _nextContentPlayState.emit(
                    NextContentPlayEvent.StandBy(
                        result,
                        REMAIN_MAX_SEC_FOR_PLAY
                    )
                )

                if (isShowViewingConfirm().not()) {
                    // This suspends the fetch until the timer's progress flow stops being
                    // collected.
                    countDown(createTimer())
                } else {
                    _nextContentPlayState.emit(NextContentPlayEvent.Confirm(result))
                }
            }
        }
    }

    private suspend fun countDown(timer: Timer) {
        // If the state has already left StandBy, for example after stop or cancel, no countdown
        // starts.
        val standByEvent = nextContentPlayEvent.value as? NextContentPlayEvent.StandBy ?: return
        if (!timer.isStarted()) {
            timer.start()
        }
        // Each progress value is cut to whole seconds and subtracted from 5. For example, 2300
        // gives 2 and a count of 3. A value of 5000 or more gives 0 or less, which stops the timer
        // and emits Ready.
        timer.progress()
            .map { (it / 1000).toInt() }
            .collect { remain ->
                val current = REMAIN_MAX_SEC_FOR_PLAY - remain
                if (current <= REMAIN_MIN_SEC_FOR_PLAY) {
                    timer.stop()
                    // The flag is false here and true in play, so collectors can tell a finished
                    // countdown from an explicit play.
                    _nextContentPlayState.tryEmit(NextContentPlayEvent.Ready(standByEvent.nextContent, false))
                } else {
                    _nextContentPlayState.tryEmit(
                        NextContentPlayEvent.StandByCount(
                            standByEvent.nextContent, current
                        )
                    )
                }
            }
    }

    fun play() {
        resetRemainCountViewingConfirm()
        countDownJob?.cancel()
        // Only StandBy, StandByCount and Confirm lead to Ready, so a paused, canceled or finished
        // state ignores play.
        when (val eventState = nextContentPlayEvent.value) {
            is NextContentPlayEvent.StandBy -> {
                _nextContentPlayState.tryEmit(NextContentPlayEvent.Ready(eventState.nextContent, true))
            }
            is NextContentPlayEvent.StandByCount -> {
                _nextContentPlayState.tryEmit(NextContentPlayEvent.Ready(eventState.nextContent, true))
            }
            is NextContentPlayEvent.Confirm -> {
                _nextContentPlayState.tryEmit(NextContentPlayEvent.Ready(eventState.nextContent, true))
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun stop() {
        resetRemainCountViewingConfirm()
        countDownJob?.cancel()
        // Only a countdown state is paused. Confirm is left as it is.
        when (val eventState = nextContentPlayEvent.value) {
            is NextContentPlayEvent.StandBy -> {
                _nextContentPlayState.tryEmit(NextContentPlayEvent.StandByPaused(eventState.nextContent))
            }
            is NextContentPlayEvent.StandByCount -> {
                _nextContentPlayState.tryEmit(NextContentPlayEvent.StandByPaused(eventState.nextContent))
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun cancel() {
        resetRemainCountViewingConfirm()
        countDownJob?.cancel()
        // Canceled is emitted whatever the current state is.
        _nextContentPlayState.tryEmit(NextContentPlayEvent.Canceled)
    }

    fun dispose() {
        resetRemainCountViewingConfirm()
        countDownJob?.cancel()
        _nextContentPlayState.tryEmit(NextContentPlayEvent.Finished)
    }

    private var remainCountViewingConfirm = MIN_COUNT_FOR_VIEWING_CONFIRM

    fun updateRemainCountViewingConfirm() {
        remainCountViewingConfirm++
    }

    fun resetRemainCountViewingConfirm() {
        remainCountViewingConfirm = MIN_COUNT_FOR_VIEWING_CONFIRM
    }

    fun isShowViewingConfirm(): Boolean {
        return remainCountViewingConfirm > MAX_COUNT_FOR_VIEWING_CONFIRM
    }

    companion object {
        private const val REMAIN_MIN_SEC_FOR_PLAY = 0
        val REMAIN_MAX_SEC_FOR_PLAY = 5
        private const val MAX_COUNT_FOR_VIEWING_CONFIRM = 3
        private const val MIN_COUNT_FOR_VIEWING_CONFIRM = 1

        /**
         * Each call builds a fresh timer of 5 × 1000 = 5000 units.
         */
        fun createTimer(): Timer {
            return SystemTimer(REMAIN_MAX_SEC_FOR_PLAY * 1_000L, 25L)
        }
    }
}
