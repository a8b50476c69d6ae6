package jp.miveza.hamiand1.tver.core.common.eventbus.event

import jp.co.renmeto.sdk.callback.LoginState

/**
 * tvlinkのログインをする
 */
class TVLinkLoginEvent(val state: LoginState) : Event
