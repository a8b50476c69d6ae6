/*
 * Holds the pager's selected page and channel and republishes them as resume or stop events
 * through LiveData. setCurrentPosition should run before resumeLiveTop or stopLiveTop, since both
 * post the stored pair; before that they post channel "" and position 0. onResume starts a
 * coroutine that raises requireRefreshDate at each midnight, and onPause lowers the flag and
 * cancels that coroutine.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.concurrent.TimeUnit
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.util.DateUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveTopPagerViewModel : ViewModel() {
    companion object {
        val Factory: ViewModelProvider.Factory = viewModelProviderFactoryOf { LiveTopPagerViewModel() }
    }

    private var _currentPosition = 0
    val currentPosition: Int
        get() {
            return _currentPosition
        }
    private var _channelID = ""
    /**
     * Loop started by onResume and cancelled by onPause.
     */
    private var timer: Job? = null

    private val _resumeMovieLiveData = MutableLiveData<Pair<String, Int>>()
    val resumeMovieLiveData: LiveData<Pair<String, Int>> = _resumeMovieLiveData

    private val _stopMovieLiveData = MutableLiveData<Pair<String, Int>>()
    val stopMovieLiveData: LiveData<Pair<String, Int>> = _stopMovieLiveData

    private val _requireRefreshDate = MutableLiveData(false)
    val requireRefreshDate: LiveData<Boolean> = _requireRefreshDate

    fun setCurrentPosition(position: Int, channelID: String) {
        this._currentPosition = position
        this._channelID = channelID
    }

    fun resumeLiveTop() {
        // postValue can be called from any thread and is delivered later on the main thread;
        // several posts before delivery leave only the last.
        _resumeMovieLiveData.postValue(Pair(_channelID, _currentPosition))
    }

    fun stopLiveTop() {
        _stopMovieLiveData.postValue(Pair(_channelID, _currentPosition))
    }

    fun onResume() {
        // Signals a date refresh each time the server clock passes midnight
        timer = viewModelScope.launch {
            while (true) {
                val now = TVer.getCurrentTime()
                // getCurrentTime is taken as seconds, so 1000 becomes 1,000,000 ms.
                val nowC = Calendar.getInstance().apply { this.timeInMillis = TimeUnit.SECONDS.toMillis(now) }
                val tomorrow = DateUtil.getTomorrow(nowC, 0, 0, 0, 0)
                val delayInMillis = tomorrow.timeInMillis - nowC.timeInMillis
                delay(delayInMillis)
                // Observers are told even when the value is already true, and the next pass reads
                // the clock again so it waits for the following midnight.
                _requireRefreshDate.value = true
            }
        }
    }

    fun onPause() {
        // Observers see false while paused, so a later true is a fresh signal.
        _requireRefreshDate.value = false
        timer?.cancel()
    }
}
