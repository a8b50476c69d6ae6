/*
 * Playback resume state from the API: the content's total duration, the last viewed duration, and
 * whether viewing completed.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ResumeEntity(
    val contentDuration: Long,
    val lastViewedDuration: Long,
    val completed: Boolean
) : Entity(), Serializable
