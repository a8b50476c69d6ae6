/*
 * Declares the deserialized shape of a response holding a list of Ender items, each built from a
 * type string and an ApiContentEntity through ApiContentAndTypeEntity. Ender also serves the
 * home-screen INewerEnderAdapter contract by exposing its content's title and id as the genre
 * title and id.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import jp.miveza.hamiand1.tver.ui.widgets.home.item.newerender.INewerEnderAdapter

@JsonClass(generateAdapter = true)
class ApiEnderEntity(val contents: List<Ender>) : Entity(), Serializable {

  @JsonClass(generateAdapter = true)
  class Ender(type: String,
              content: ApiContentEntity) : ApiContentAndTypeEntity(type, content), Serializable, INewerEnderAdapter {
    /**
     * Both genre properties are read from content on every access rather than stored, so they
     * always match the wrapped ApiContentEntity.
     */
    override val genreTitle: String?
      get() = content.title

    override val genreId: String
      get() = content.id
  }

}
