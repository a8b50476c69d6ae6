package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * Navigate back to home, optionally towards the given target
 */
class BackToHomeEvent(
    val moveTarget: String = ""
): Event
