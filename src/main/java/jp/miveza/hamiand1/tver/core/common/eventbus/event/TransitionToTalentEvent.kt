package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * 遷移先：タレント画面
 */
class TransitionToTalentEvent(val talentId: String) : ChangeTabEvent(Tab.HOME)
