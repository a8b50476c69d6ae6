package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import jp.miveza.hamiand1.tver.domainModel.entities.AreaInfo

/**
 * Returns the area's prefecture code as a Comparable, usable as a sort key.
 */
internal object PrefectureCodeSelector : Function1<AreaInfo, Comparable<*>> {
	override fun invoke(area: AreaInfo): Comparable<*> = area.prefectureCode
}
