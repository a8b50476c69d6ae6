/*
 * Event holding a search target string that is empty unless given.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

class SearchEvent(
    val target: String = "",
): Event
