/*
 * Helpers for posting values to MutableLiveData.
 */
package jp.miveza.hamiand1.tver.extension

import androidx.lifecycle.MutableLiveData

import jp.miveza.hamiand1.tver.core.common.utils.Event

/**
 * 再度、ライブデータをキックします
 */
internal fun <T> MutableLiveData<T>.repost() {
    // Posts the current value again so observers fire; does nothing while the value is null.
    this.value?.let { postValue(it) }
}

/**
 * 指定の値を Event に包んでポストします
 */
internal fun <T> MutableLiveData<Event<T>>.postEvent(value: T) {
    postValue(Event(value))
}
