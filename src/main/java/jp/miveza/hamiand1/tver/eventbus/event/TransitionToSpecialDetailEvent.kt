package jp.miveza.hamiand1.tver.eventbus.event

/**
 * navigate to Special when Special is selected
 */
class TransitionToSpecialDetailEvent(val specialMainID: String, val id: String?): ChangeTabEvent(
    tab = Tab.HOME
)
