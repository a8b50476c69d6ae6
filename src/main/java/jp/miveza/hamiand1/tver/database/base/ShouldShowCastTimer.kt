/*
 * A ten-second countdown whose tick does nothing; when it finishes it posts a one-off Event(Unit)
 * to DataRepository.shouldShowCast.
 */
package jp.miveza.hamiand1.tver.database.base

import android.os.CountDownTimer

import jp.miveza.hamiand1.tver.core.common.utils.Event

class ShouldShowCastTimer : CountDownTimer(10_000L, 10_000L) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        DataRepository.shouldShowCast.postValue(Event(Unit))
    }
}
