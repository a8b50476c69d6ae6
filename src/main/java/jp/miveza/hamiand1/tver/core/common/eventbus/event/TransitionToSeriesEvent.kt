package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * 遷移先：シリーズ詳細
 */
class TransitionToSeriesEvent(val seriesId: String, val version: Int) : ChangeTabEvent(Tab.HOME)
