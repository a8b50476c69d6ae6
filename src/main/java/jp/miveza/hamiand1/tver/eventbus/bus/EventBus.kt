/*
 * Process-wide event bus: publish pushes any Event into one shared subject, and each subscriber
 * gets only events of its class, on the Android main thread.
 */
package jp.miveza.hamiand1.tver.eventbus.bus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event
import timber.log.Timber

object EventBus {
    /**
     * toSerialized allows publish from several threads; subscribers see only events published
     * after they subscribe.
     */
    private val mBus: Subject<Event> = PublishSubject.create<Event>().toSerialized()

    fun <T : Event> subscribe(eventClass: Class<T>, onNext: (T) -> Unit): Disposable {
        return mBus.ofType(eventClass).observeOn(AndroidSchedulers.mainThread()).subscribe {
            onNext(it)
        }
    }

    fun publish(event: Event) {
        Timber.d("publish: $event")
        mBus.onNext(event)
    }
}
