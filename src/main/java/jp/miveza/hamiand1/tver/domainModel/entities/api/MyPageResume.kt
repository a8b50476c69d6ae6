/*
 * A resume entry from the my-page API: a type string, its content, and the playback resume state
 * for it.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class MyPageResume(
    val type: String,
    val content: ApiContentEntity,
    val resume: ResumeEntity
) : Entity(), Serializable
