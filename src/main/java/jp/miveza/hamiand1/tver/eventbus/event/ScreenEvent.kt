package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * 画面（ディスプレイ）のON/OFFが切り替わったという通知
 *
 * @param action ONになったかOFFになったか
 */
class ScreenEvent(
    val action: Action
) : Event {
    enum class Action {
        SCREEN_ON,
        SCREEN_OFF
    }

    override fun toString(): String {
        return this.javaClass.simpleName + " action=" + action
    }
}
