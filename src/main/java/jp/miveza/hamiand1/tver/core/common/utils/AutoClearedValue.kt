/*
 * Holds a value scoped to a fragment's view, dropped when that view's lifecycle is destroyed, so
 * each new view must set it again before reading. All wiring happens in the constructor: on the
 * fragment's onCreate it starts observing view lifecycle owners and hooks each one's onDestroy.
 */
package jp.miveza.hamiand1.tver.core.common.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that is cleared when the fragment's view lifecycle is destroyed.
 * Reading it while no value is set throws an [IllegalStateException].
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                // Each new view lifecycle owner gets its own destroy observer; a null owner,
                // emitted while there is no view, is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            _value = null
                        }
                    })
                })
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Reading before the first set, or after a view has been destroyed, throws.
        return _value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}
