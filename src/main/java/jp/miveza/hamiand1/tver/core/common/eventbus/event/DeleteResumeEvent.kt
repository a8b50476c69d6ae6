package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * 視聴途中リストの削除ボタンを押した際にマイページに視聴履歴が更新されたのを通知する
 */
object DeleteResumeEvent : Event
