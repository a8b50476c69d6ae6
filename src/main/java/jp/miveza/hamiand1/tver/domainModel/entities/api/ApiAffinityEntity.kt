/*
 * Holds an existence flag together with a custom-parameters string, serializable for transfer.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

class ApiAffinityEntity constructor(
    val exists: Boolean,
    val customParams: String
): Entity(), Serializable
