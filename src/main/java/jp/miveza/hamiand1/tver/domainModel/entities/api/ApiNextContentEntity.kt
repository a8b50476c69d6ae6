/*
 * Wraps one nullable ApiContentAndTypeEntity as content, with a generated Moshi adapter and Java
 * serialization.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
data class ApiNextContentEntity(
    val content: ApiContentAndTypeEntity?,
) : Entity(), Serializable
