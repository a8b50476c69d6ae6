/*
 * Converts the system screen-on and screen-off broadcasts into ScreenEvent values published on
 * EventBus. A null intent, or any other action, is ignored without logging or publishing.
 */
package jp.miveza.hamiand1.tver.eventbus.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.ScreenEvent
import timber.log.Timber

/**
 * Registered by the application for the screen turning on and off; publishes a ScreenEvent for each.
 */
class ScreenReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // intent?.action is null for a null intent, so neither branch runs.
        when (intent?.action) {
            Intent.ACTION_SCREEN_ON -> {
                Timber.d("ScreenReceiver screen on")
                EventBus.publish(ScreenEvent(ScreenEvent.Action.SCREEN_ON))
            }
            Intent.ACTION_SCREEN_OFF -> {
                Timber.d("ScreenReceiver screen off")
                EventBus.publish(ScreenEvent(ScreenEvent.Action.SCREEN_OFF))
            }
        }
    }
}
