/*
 * Declares the nested response shape for a special-feature detail: a top-level sortKey plus a
 * contents wrapper. That wrapper's ContentEntity carries the feature's identity fields and a list
 * of SecondContentsEntity items, each wrapping an ApiContentEntity. Every level extends Entity,
 * implements Serializable and is marked with JsonClass for Moshi conversion. The top-level adapter
 * hands contents, as a whole, to a ContentsEntity adapter.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiSpecialFeatureDetailResponseEntity(
    /**
     * ContentsEntity
     *
     * @Json contents
     */
    val contents: ContentsEntity,
    /**
     * String
     *
     * @Json sortKey
     */
    val sortKey: String
) : Entity(), Serializable {

    /**
     * type is a plain String rather than an enum, so whatever string the JSON holds is kept as it
     * is.
     */
    @JsonClass(generateAdapter = true)
    class ContentsEntity(
        /**
         * String
         *
         * @Json type
         */
        val type: String,
        /**
         * ContentEntity
         *
         * @Json content
         */
        val content: ContentEntity
    ) : Entity(), Serializable {

        /**
         * contents is declared as a MutableList, so callers can add or remove items on the parsed
         * object without copying the list.
         */
        @JsonClass(generateAdapter = true)
        class ContentEntity(
            /**
             * String
             *
             * @Json id
             */
            val id: String,
            /**
             * Int
             *
             * @Json version
             */
            val version: Int,
            /**
             * String
             *
             * @Json title
             */
            val title: String,
            /**
             * String
             *
             * @Json label
             */
            val label: String,
            /**
             * String
             *
             * @Json specialMainID
             */
            val specialMainID: String,
            /**
             * String
             *
             * @Json specialMainTitle
             */
            val specialMainTitle: String,
            /**
             * List<SecondContentsEntity>
             *
             * @Json contents
             */
            val contents: MutableList<SecondContentsEntity>
        ) : Entity(), Serializable {

            /**
             * isLater is the only var and the only nullable property in this tree, so it may hold
             * null and can be reassigned after the object is built.
             */
            @JsonClass(generateAdapter = true)
            class SecondContentsEntity(
                /**
                 * String
                 *
                 * @Json type
                 */
                val type: String,
                /**
                 * ApiContentEntity
                 *
                 * @Json content
                 */
                val content: ApiContentEntity,
                /**
                 * Boolean
                 *
                 * @Json isLater
                 */
                var isLater: Boolean?,
                /**
                 * Int
                 *
                 * @Json favoriteCount
                 */
                val favoriteCount: Int
            ) : Entity(), Serializable
        }
    }
}
