/*
 * Relays events from publish, on any thread, to each subscribe callback whose class matches,
 * delivering them on the main thread.
 */
package jp.miveza.hamiand1.tver.core.common.eventbus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event
import timber.log.Timber

object EventBus {
  /**
   * PublishSubject: subscribers miss events published before they subscribed.
   */
  private val mBus: Subject<Event> = PublishSubject.create<Event>().toSerialized()

  fun <T : Event> subscribe(eventClass: Class<T>, onNext: (t: T) -> Unit): Disposable {
    // ofType also matches subclasses of eventClass.
    return mBus.ofType(eventClass)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          onNext.invoke(it)
        }
  }

  fun publish(event: Event) {
    Timber.d("publish: $event")
    mBus.onNext(event)
  }
}
