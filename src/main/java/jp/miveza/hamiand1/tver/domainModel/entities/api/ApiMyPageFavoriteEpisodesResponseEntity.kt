/*
 * Holds a favorite-episodes response: typed contents, each with a new flag and optional resume
 * data, plus an optional time and sort key. It is open so the associated variant can extend it.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
open class ApiMyPageFavoriteEpisodesResponseEntity(
    val contents: List<FavoriteContent>,
    val lastViewedTime: Long?,
    val sortKey: String?
) : Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class FavoriteContent(
        type: String,
        content: ApiContentEntity,
        val isNew: Boolean,
        val resume: ResumeEntity?
    ) : ApiContentAndTypeEntity(
        type,
        content
    )
}
