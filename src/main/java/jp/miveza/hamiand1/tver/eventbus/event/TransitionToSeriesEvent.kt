package jp.miveza.hamiand1.tver.eventbus.event

/**
 * navigate to Series Main when Series is selected
 */
class TransitionToSeriesEvent(val seriesId: String, val version: Int): ChangeTabEvent(
    tab = Tab.HOME
)
