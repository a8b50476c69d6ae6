/*
 * Holds a watch-later content record with a type and content, plus its resume data.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class WatchLater(
    type: String,
    content: ApiContentEntity,
    val resume: ResumeEntity
) : ApiContentAndTypeEntity(type, content), Serializable
