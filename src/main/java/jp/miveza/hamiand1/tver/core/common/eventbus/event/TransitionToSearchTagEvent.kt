package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * 遷移先：タグ一覧
 */
class TransitionToSearchTagEvent(val target: String) : ChangeTabEvent(Tab.HOME)
