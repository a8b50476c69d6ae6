package jp.miveza.hamiand1.tver.core.common.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * ライブデータをobserveする際に、nullの初期値をスキップする
 *
 * @param owner The LifecycleOwner which controls the observer
 * @param observer The observer that will receive the events
 */
fun <T> LiveData<T>.observeSkipFirstNull(
   owner: LifecycleOwner,
   observer: (T) -> Unit
) {
  // Kept per call. Only the first delivered value may be skipped, and only when null. Later nulls
  // reach the observer.
  var isFirst = true
  observe(owner,
      Observer {
        if (isFirst) {
          isFirst = false
          if (it == null) return@Observer
        }
        observer(it)
      })
}
