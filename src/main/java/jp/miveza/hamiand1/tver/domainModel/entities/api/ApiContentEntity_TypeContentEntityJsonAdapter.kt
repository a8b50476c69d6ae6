/*
 * Converts a content entity tagged with a type string to and from a JSON object with "type" and
 * "content" keys. The nested content goes to whatever adapter Moshi supplies for the content
 * entity class. Unlike the DVR state fields, both keys are required and non-null. Reading
 * therefore fails on a JSON null or a missing key.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity.TypeContentEntity

class
ApiContentEntity_TypeContentEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<TypeContentEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  override fun toString(): String = "GeneratedJsonAdapter(ApiContentEntity.TypeContentEntity)"

  override fun fromJson(reader: JsonReader): TypeContentEntity {
    var type: String? = null
    var content: ApiContentEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws unexpectedNull at once and names the key, while an absent key is
          // only detected after the loop, by missingProperty.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          content = apiContentEntityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("content", "content", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unknown keys are skipped, so {"type":"x","extra":1} with no "content" still fails here with
    // missingProperty for "content".
    return TypeContentEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TypeContentEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
