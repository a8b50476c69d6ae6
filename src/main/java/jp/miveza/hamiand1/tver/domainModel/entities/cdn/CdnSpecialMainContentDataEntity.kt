/*
 * Holds a special-main record with an id, a version, a title and nested share and official
 * sections, all required.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class CdnSpecialMainContentDataEntity(
    val id: String,
    val version: Int,
    val title: String,
    val share: ShareEntity,
    val official: OfficialEntity
) : Entity(), Serializable {

    /**
     * The nested types also implement Serializable, because Java serialization of the outer object
     * needs every field to be serializable.
     */
    @JsonClass(generateAdapter = true)
    class OfficialEntity(
            val siteURL: String,
            val twitterURL: String
    ) : Entity(), Serializable

    @JsonClass(generateAdapter = true)
    class ShareEntity(
        val text: String,
        val url: String
    ) : Entity(), Serializable
}
