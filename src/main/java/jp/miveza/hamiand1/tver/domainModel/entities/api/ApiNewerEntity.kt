/*
 * Declares ApiNewerEntity, a list of Newer items that each pair a type string with an
 * ApiContentEntity and expose that content's title and id as genre values for INewerEnderAdapter.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import jp.miveza.hamiand1.tver.ui.widgets.home.item.newerender.INewerEnderAdapter

@JsonClass(generateAdapter = true)
class ApiNewerEntity(
        val contents: List<Newer>
): Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class Newer(
        type: String,
        content: ApiContentEntity
    ): ApiContentAndTypeEntity(type, content) , Serializable, INewerEnderAdapter {

        /**
         * Computed from the inherited content on every access; nothing is stored here.
         */
        override val genreTitle: String?
            get() = content.title

        override val genreId: String
            get() = content.id
    }
}
