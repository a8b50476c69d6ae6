package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * ホーム画面を起動する
 */
class HomeDeepLinkEvent(val target: String?, val entryPoint: String?) : Event
