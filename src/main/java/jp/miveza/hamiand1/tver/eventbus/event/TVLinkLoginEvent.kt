/*
 * Event wrapping an SDK LoginState for delivery over the event bus.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.co.renmeto.sdk.callback.LoginState
import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

class TVLinkLoginEvent(
    val state: LoginState
): Event
