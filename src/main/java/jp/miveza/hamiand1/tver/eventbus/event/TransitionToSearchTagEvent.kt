package jp.miveza.hamiand1.tver.eventbus.event

/**
 * Navigate to a search for the given tag
 */
class TransitionToSearchTagEvent(val target: String): ChangeTabEvent(
    tab = Tab.HOME
)
