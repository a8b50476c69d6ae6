/*
 * Has the same body as TvLinkLoginStateListener1: each onChange publishes a TVLinkLoginEvent
 * carrying the new state on EventBus for any subscriber.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import jp.co.renmeto.sdk.callback.LoginState
import jp.co.renmeto.sdk.callback.LoginStateChangeListener
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TVLinkLoginEvent

class TvLinkLoginStateListener2 : LoginStateChangeListener {
    override fun onChange(state: LoginState) {
        EventBus.publish(TVLinkLoginEvent(state))
    }
}
