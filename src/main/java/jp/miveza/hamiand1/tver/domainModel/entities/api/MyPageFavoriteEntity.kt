/*
 * A favorite item from the my-page API: a type string paired with its content, read and written as
 * JSON by Moshi.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class MyPageFavoriteEntity(
    val type: String,
    val content: ApiContentEntity
) : Entity(), Serializable
