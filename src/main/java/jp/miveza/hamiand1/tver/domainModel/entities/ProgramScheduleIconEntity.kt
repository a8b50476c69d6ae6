/*
 * Carries three flags that mark a scheduled program as new, revival or last.
 */
package jp.miveza.hamiand1.tver.domainModel.entities

import java.io.Serializable

class ProgramScheduleIconEntity(
    val new: Boolean,
    val revival: Boolean,
    val last: Boolean
): Entity(), Serializable {
}
