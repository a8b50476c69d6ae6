/*
 * Holds a talent record with eight required fields, including a nested ShareEntity with text and
 * url; @JsonClass tells Moshi to read and write both through their own adapter classes.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class CdnTalentContentDataEntity(
    val id: String,
    val version: Int,
    val name: String,
    val kana: String,
    val birthday: String,
    val profile: String,
    val gender: String,
    val share: ShareEntity
): Entity(), Serializable {
    @JsonClass(generateAdapter = true)
    class ShareEntity(
        val text: String,
        val url: String
    ): Entity(), Serializable
}
