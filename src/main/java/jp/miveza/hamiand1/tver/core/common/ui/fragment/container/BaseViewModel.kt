/*
 * One LiveData slot holds the latest ReplaceFragmentEvent. Each update replaces the previous one,
 * and resetFragmentEventBuffer sets null, which observers also receive and must skip.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition.eTransition

/**
 * Holds the fragment transaction that [BaseFragment] asked for until its view can commit it.
 */
class BaseViewModel : ViewModel() {

    class ReplaceFragmentEvent(
        val targetID: Int,
        val fragment: Fragment,
        val animation: eTransition,
        val useAdd: Boolean,
        val tag: String?
    )

    private val _replaceFragmentEventBuffer = MutableLiveData<ReplaceFragmentEvent?>()
    val replaceFragmentEventBuffer: LiveData<ReplaceFragmentEvent?> get() = _replaceFragmentEventBuffer

    fun updateReplaceFragmentEvent(
        targetID: Int,
        fragment: Fragment,
        animation: eTransition,
        useAdd: Boolean,
        tag: String?
    ) {
        // Setting value must happen on the main thread; an event not yet read is overwritten, not
        // queued.
        _replaceFragmentEventBuffer.value = ReplaceFragmentEvent(targetID, fragment, animation, useAdd, tag)
    }

    fun resetFragmentEventBuffer() {
        // Clearing keeps a view that observes again from getting the old transaction.
        _replaceFragmentEventBuffer.value = null
    }
}
