/*
 * Models a response whose contents are associated favorites, with a required last-viewed time and
 * sort key. Moshi reads and writes it through the adapter classes for this type and for its nested
 * class.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiMyPageFavoriteAssociatedEpisodesResponseEntity(
    val contents: List<AssociatedFavorite>,
    val lastViewedTime: Long,
    val sortKey: String
) : Entity(), Serializable {

    /**
     * Extends the episode response, so each entry holds its own episode list plus the favorite it
     * belongs to. Unlike the outer class, its time and sort key may be null.
     */
    @JsonClass(generateAdapter = true)
    class AssociatedFavorite(
        val favorite: ApiContentAndTypeEntity,
        contents: List<ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent>,
        lastViewedTime: Long? = null,
        sortKey: String? = null
    ) : ApiMyPageFavoriteEpisodesResponseEntity(
        contents,
        lastViewedTime,
        sortKey
    )
}
