/*
 * Event carrying an item id and whether its alarm is now registered.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

class ChangeAlarmRegistrationEvent(val id: String, val isRegistered: Boolean) : Event {

}
