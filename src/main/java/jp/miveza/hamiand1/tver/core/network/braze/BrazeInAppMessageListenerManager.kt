/*
 * Implements Braze's in-app message manager listener as a singleton. It holds messages back until
 * initialize() has run and exposes whether a message view is showing as a Boolean flow. It also
 * forwards each view lifecycle callback, after the default behaviour, to the listeners added
 * through addListener. The open callback sets the flow to true and the after-close callback sets
 * it back to false.
 */
package jp.miveza.hamiand1.tver.core.network.braze

import android.view.View
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object BrazeInAppMessageListenerManager : IInAppMessageManagerListener {

    /**
     * Marked volatile so that the write in initialize() is visible to beforeInAppMessageDisplayed
     * when that runs on another thread.
     */
    @Volatile
    private var isInit = false

    private var listenerList: MutableList<IInAppMessageManagerListener> = mutableListOf()

    private val _isDisplayingMessageFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDisplayingMessageFlow: Flow<Boolean>
        get() = _isDisplayingMessageFlow

    fun initialize() {
        isInit = true
    }

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        // Before initialize(), messages are requested to be shown later rather than dropped. Once
        // initialized, every message is displayed immediately.
        if (!isInit) {
            return InAppMessageOperation.DISPLAY_LATER
        }
        return InAppMessageOperation.DISPLAY_NOW
    }

    override fun beforeInAppMessageViewOpened(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
    ) {
        // Dispatchers.Unconfined starts the emit on the calling thread, and emitting to a
        // MutableStateFlow never suspends, so the flag is already true before the listeners below
        // are notified.
        CoroutineScope(Dispatchers.Unconfined).launch {
            _isDisplayingMessageFlow.emit(true)
        }
        super.beforeInAppMessageViewOpened(inAppMessageView, inAppMessage)
        listenerList.forEach {
            it.beforeInAppMessageViewOpened(inAppMessageView, inAppMessage)
        }
    }

    override fun beforeInAppMessageViewClosed(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
    ) {
        super.beforeInAppMessageViewClosed(inAppMessageView, inAppMessage)
        listenerList.forEach {
            it.beforeInAppMessageViewClosed(inAppMessageView, inAppMessage)
        }
    }

    override fun afterInAppMessageViewOpened(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
    ) {
        super.afterInAppMessageViewOpened(inAppMessageView, inAppMessage)
        listenerList.forEach {
            it.afterInAppMessageViewOpened(inAppMessageView, inAppMessage)
        }
    }

    override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
        CoroutineScope(Dispatchers.Unconfined).launch {
            _isDisplayingMessageFlow.emit(false)
        }
        super.afterInAppMessageViewClosed(inAppMessage)
        listenerList.forEach {
            it.afterInAppMessageViewClosed(inAppMessage)
        }
    }

    fun addListener(listener: IInAppMessageManagerListener) {
        listenerList.add(listener)
    }

    fun removeListener(listener: IInAppMessageManagerListener) {
        listenerList.remove(listener)
    }
}
