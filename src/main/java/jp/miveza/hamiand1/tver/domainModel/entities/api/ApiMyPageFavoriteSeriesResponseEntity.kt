/*
 * Holds the favorite-series list for My Page. Each item passes its type and content up to
 * ApiContentAndTypeEntity and adds its own optional notify flag.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * マイページお気に入りシリーズ一覧 レスポンス
 */
@JsonClass(generateAdapter = true)
class ApiMyPageFavoriteSeriesResponseEntity(
    val contents: List<ApiFavoriteSeriesContentsEntity>
) : Entity(), Serializable {

    /**
     * notify is nullable, so a missing or null value is accepted when the item is read.
     */
    @JsonClass(generateAdapter = true)
    class ApiFavoriteSeriesContentsEntity(
        type: String,
        content: ApiContentEntity,
        val notify: Boolean?
    ) : ApiContentAndTypeEntity(type, content), Serializable
}
