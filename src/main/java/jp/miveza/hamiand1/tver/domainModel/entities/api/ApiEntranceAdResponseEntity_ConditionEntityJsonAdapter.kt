/*
 * Converts the ad condition between its class and a JSON object holding a "type" string and a
 * "fields" object. The fields object, with its lists of codes, genders, age groups and
 * questionnaire entries, goes through the adapter Moshi provides for the fields class. Reading
 * keeps each key in a nullable local. An explicit null fails as soon as it is read, and an absent
 * key fails only after the object closes. Writing always emits type first and then fields.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEntranceAdResponseEntity.ConditionEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEntranceAdResponseEntity.ConditionEntity.FieldsEntity

class ApiEntranceAdResponseEntity_ConditionEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConditionEntity>() {
  /**
   * The position in this list decides the selectName result: "type" is 0 and "fields" is 1, which
   * matches the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "fields")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val fieldsEntityAdapter: JsonAdapter<FieldsEntity> =
      moshi.adapter(FieldsEntity::class.java, emptySet(), "fields")

  override fun toString(): String = "GeneratedJsonAdapter(ApiEntranceAdResponseEntity.ConditionEntity)"

  override fun fromJson(reader: JsonReader): ConditionEntity {
    var type: String? = null
    var fields: FieldsEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          fields = fieldsEntityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fields", "fields", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Input like {"fields":null} already threw in the branch above, so a fields value that is
    // still null here means the key never appeared.
    reader.endObject()
    return ConditionEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConditionEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("fields")
    fieldsEntityAdapter.toJson(writer, value_.fields)
    writer.endObject()
  }
}
