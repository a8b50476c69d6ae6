/*
 * Maps an AreaInfo to its id, giving a comparable key for ordering areas by id.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import jp.miveza.hamiand1.tver.domainModel.entities.AreaInfo

internal object AreaIdSelector : Function1<AreaInfo, Comparable<*>> {
	override fun invoke(area: AreaInfo): Comparable<*> = area.id
}
