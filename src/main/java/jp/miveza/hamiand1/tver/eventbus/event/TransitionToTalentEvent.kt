package jp.miveza.hamiand1.tver.eventbus.event

/**
 * navigates to Talent Page when clicked on
 */
class TransitionToTalentEvent(val talentId: String): ChangeTabEvent(
    tab = Tab.HOME
)
