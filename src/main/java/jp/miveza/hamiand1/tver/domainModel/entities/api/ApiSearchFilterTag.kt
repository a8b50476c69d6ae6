package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * 検索タグ.
 */

@JsonClass(generateAdapter = true)
data class ApiSearchFilterTag(

  val id: String,

  val name: String,

  @Json(name = "isSelected") var isSelected: Boolean = false

): Entity(), Serializable
