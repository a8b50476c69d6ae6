/*
 * Holds an entrance ad response: a condition with a type and targeting field lists, plus the ad
 * URL. Moshi generates an adapter for each class.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiEntranceAdResponseEntity(
    val condition: ConditionEntity,
    val adURL: String
) : Entity(), Serializable {

  @JsonClass(generateAdapter = true)
  class ConditionEntity(
      val type: String,
      val fields: FieldsEntity
  ) : Entity(), Serializable {
    @JsonClass(generateAdapter = true)
    class FieldsEntity(
        val pcode: List<Int>,
        val gender: List<String>,
        val ageGroup: List<Int>,
        val questionnaire: List<Int>
    ) : Entity(), Serializable
  }

  companion object {
    /**
     * Maps "m" to 1 and "f" to 2, and any other string gives 0. Matching is case-sensitive, so "M"
     * also gives 0.
     */
    fun getGenderNumber(gender: String): Int {
      return when(gender) {
        "m" -> 1
        "f" -> 2
        else -> 0
      }
    }
  }
}
