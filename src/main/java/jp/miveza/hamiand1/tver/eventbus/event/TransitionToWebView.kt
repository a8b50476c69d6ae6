package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * webViewへの遷移イベント
 */
class TransitionToWebView(val targetUrl: String) : Event
