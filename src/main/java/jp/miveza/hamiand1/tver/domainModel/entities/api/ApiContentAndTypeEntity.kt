package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * ApiContentAndType
 */
@JsonClass(generateAdapter = true)
open class ApiContentAndTypeEntity(
    val type: String,
    val content: ApiContentEntity
) : Entity(), Serializable {

    // The raw type string resolved to its enum value
    val contentType : ApiContentEntity.Type?
        get() = ApiContentEntity.Type.getType(type)

}
