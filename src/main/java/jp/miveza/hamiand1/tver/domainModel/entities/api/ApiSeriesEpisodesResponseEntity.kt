/*
 * Carries seasons as ApiContentAndTypeEntity items and contents as SeasonEpisodesEntity items, and
 * has a Moshi-generated JSON adapter.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiSeriesEpisodesResponseEntity (
    val seasons:List<ApiContentAndTypeEntity>,
    val contents:List<SeasonEpisodesEntity>,
): Entity(), Serializable
