package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * ホームに戻る
 */
class BackToHomeEvent(val moveTarget: String = "") : Event
