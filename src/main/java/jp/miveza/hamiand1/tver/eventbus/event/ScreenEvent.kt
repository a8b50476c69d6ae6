package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * The screen turned on or off (published by ScreenReceiver).
 */
class ScreenEvent(val action: Action) : Event {

    enum class Action {
        SCREEN_ON,
        SCREEN_OFF
    }
}
