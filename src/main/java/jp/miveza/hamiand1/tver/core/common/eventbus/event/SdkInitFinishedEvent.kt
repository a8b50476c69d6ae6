package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * SDK初期化などの終了
 */
class SdkInitFinishedEvent : Event
