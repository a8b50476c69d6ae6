package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * 遷移先：スペシャル詳細画面
 */
class TransitionToSpecialDetailEvent(val specialMainID: String, val id: String?) :
    ChangeTabEvent(Tab.HOME)
