/*
 * Models the latest-news response as one required nested object holding an Int id and a Long
 * updatedAt, with JSON adapters requested through @JsonClass.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiNewsLatestResponseEntity(
    val latestNews: LatestNewsEntity,
): Serializable, Entity() {
    @JsonClass(generateAdapter = true)
    class LatestNewsEntity(
        val id: Int,
        val updatedAt: Long
    ) : Serializable, Entity()
}
