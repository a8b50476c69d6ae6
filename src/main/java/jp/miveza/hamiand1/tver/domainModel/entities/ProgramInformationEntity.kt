/*
 * Pairs one broadcaster with the list of its scheduled programs.
 */
package jp.miveza.hamiand1.tver.domainModel.entities

import java.io.Serializable

class ProgramInformationEntity(
    val broadcaster: BroadcasterEntity,
    val programs : List<ProgramScheduleContent>
): Entity(), Serializable
