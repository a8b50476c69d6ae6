/*
 * Holds a hasNext flag and a mutable list of SeasonEpisodesEntity.Episode items, and has a
 * Moshi-generated JSON adapter.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiSeasonEpisodesV2ResponseEntity(
    val hasNext: Boolean,
    val contents: MutableList<SeasonEpisodesEntity.Episode>,
) : Entity(), Serializable
