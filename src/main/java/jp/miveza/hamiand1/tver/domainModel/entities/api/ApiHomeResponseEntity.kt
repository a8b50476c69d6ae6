/*
 * Holds the parsed home screen response together with its nested popup and shortcut types; the
 * classes marked with JsonClass are read and written by Moshi adapters such as the one for the
 * top-level response. The response's fields refer to the popup type but not to the shortcut types.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * Only popup is nullable, so a response without a popup is accepted, while latestNews, components
 * and categoryTabs must all be present.
 */
@JsonClass(generateAdapter = true)
data class ApiHomeResponseEntity(
    val latestNews: ApiNewsLatestResponseEntity.LatestNewsEntity,
    val popup: PopupEntity?,
    val components: List<ApiHomeComponentEntity>,
    val categoryTabs: List<CategoryTabEntity>
) : Entity(), Serializable {
    /**
     * Only thumbnailURL may be null; id, title, description and updatedAt are required.
     */
    @JsonClass(generateAdapter = true)
    class PopupEntity(
        val id: Int,
        val title: String,
        val description: String,
        val thumbnailURL: String?,
        val updatedAt: Long
    ) : Entity(), Serializable

    @JsonClass(generateAdapter = true)
    class ShortcutsEntity(
        val latestUpdatedAt: Long,
        val contents: List<Shortcut>
    ) {
        /**
         * label is computed once from name when a Shortcut is constructed; a name outside the
         * listed cases keeps its own text, so a name "news" gives the label "news".
         */
        @JsonClass(generateAdapter = true)
        class Shortcut(
            val id: Int,
            val name: String,
            val link: String,
            val isDefault: Boolean,
            val updatedAt: Int
        ) {
            // Known shortcut names map to fixed labels; any other name is used as is.
            val label: String = when (name) {
                "\u5831\u9053\u30fb\u30c9\u30ad\u30e5\u30e1\u30f3\u30bf\u30ea\u30fc" -> "news_documentary"
                "\u3042\u3068\u3067\u898b\u308b" -> "later"
                "\u30d0\u30e9\u30a8\u30c6\u30a3" -> "variety"
                "\u30e9\u30f3\u30ad\u30f3\u30b0" -> "ranking"
                "\u304a\u6c17\u306b\u5165\u308a" -> "fav"
                "\u307e\u3082\u306a\u304f\u914d\u4fe1\u7d42\u4e86" -> "ender"
                "\u65b0\u7740" -> "newer"
                "\u305d\u306e\u4ed6" -> "other"
                "\u30a2\u30cb\u30e1" -> "anime"
                "\u30c9\u30e9\u30de" -> "drama"
                "\u756a\u7d44\u8868" -> "program"
                "\u30b9\u30dd\u30fc\u30c4" -> "sports"
                else -> name
            }
        }
    }
}
