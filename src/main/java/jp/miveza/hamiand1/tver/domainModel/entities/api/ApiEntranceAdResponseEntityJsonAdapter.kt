/*
 * Reads and writes the top-level entrance ad response as a JSON object with a "condition" object
 * and an "adURL" string. The condition goes to the adapter Moshi returns for the condition class,
 * which handles its own "type" and "fields" keys. Both keys here are required. fromJson collects
 * them in any order, skips unknown keys, and builds the response only after endObject, throwing if
 * either key is null or missing.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEntranceAdResponseEntity.ConditionEntity

class ApiEntranceAdResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiEntranceAdResponseEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("condition", "adURL")

  private val conditionEntityAdapter: JsonAdapter<ConditionEntity> =
      moshi.adapter(ConditionEntity::class.java, emptySet(), "condition")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adURL")

  override fun toString(): String = "GeneratedJsonAdapter(ApiEntranceAdResponseEntity)"

  /**
   * For input {"adURL":"u","condition":{...}}, the order does not matter: the second branch fills
   * adURL, the first fills condition, and the constructor runs afterwards.
   */
  override fun fromJson(reader: JsonReader): ApiEntranceAdResponseEntity {
    var condition: ConditionEntity? = null
    var adURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          condition = conditionEntityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("condition", "condition", reader)
        }
        1 -> {
          adURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adURL", "adURL",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiEntranceAdResponseEntity(
        condition = condition ?: throw Util.missingProperty("condition", "condition", reader),
        adURL = adURL ?: throw Util.missingProperty("adURL", "adURL", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiEntranceAdResponseEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written as condition first and then adURL, whatever order the input had.
    writer.beginObject()
    writer.name("condition")
    conditionEntityAdapter.toJson(writer, value_.condition)
    writer.name("adURL")
    stringAdapter.toJson(writer, value_.adURL)
    writer.endObject()
  }
}
