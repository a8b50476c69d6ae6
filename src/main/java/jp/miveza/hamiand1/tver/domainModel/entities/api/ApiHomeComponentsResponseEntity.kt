/*
 * Top-level home components response holding a required list of ApiHomeComponentEntity groups.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ApiHomeComponentsResponseEntity(

    /** コンテンツグループ */
    val components: List<ApiHomeComponentEntity>
) : Entity(), Serializable
