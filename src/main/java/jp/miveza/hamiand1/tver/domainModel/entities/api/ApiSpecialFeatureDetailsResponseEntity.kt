/*
 * Declares the special-feature response shape as nested Serializable classes whose properties are
 * all non-null, so a JSON null or a missing key for any of them fails Moshi parsing instead of
 * yielding null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiSpecialFeatureDetailsResponseEntity(

        val specialMain: SpecialMain,

        val specials: List<SpecialsEntity>

) : Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class SpecialMain (

            val type: String,

            val content: ApiContentEntity,

            val isFavorite: Boolean
    ) : Entity(), Serializable

    @JsonClass(generateAdapter = true)
    class SpecialsEntity (

            val type: String,

            val content: FirstContentEntity
    ) : Entity(), Serializable {

        /**
         * Holds the feature's own metadata plus its item list; an empty contents array is allowed.
         */
        @JsonClass(generateAdapter = true)
        class FirstContentEntity (

                val id: String,

                val version: Int,

                val title: String,

                val specialMainID: String,

                val specialMainTitle: String,

                val contents: List<ApiContentAndTypeEntity>
        ) : Entity(), Serializable

    }
}
