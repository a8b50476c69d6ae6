/*
 * Maps a JSON object with the keys type and content to an ApiEnderEntity.Ender and back. fromJson
 * collects both values through the String and ApiContentEntity adapters obtained from Moshi, skips
 * any other key and then passes the values to the Ender constructor. toJson writes type before
 * content, reading the properties inherited from ApiContentAndTypeEntity.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiEnderEntity_EnderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiEnderEntity.Ender>() {
  /**
   * Only these two names map to indices 0 and 1; any other name, for instance a stray "contents",
   * yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiEnderEntity.Ender").append(')')
      }

  override fun fromJson(reader: JsonReader): ApiEnderEntity.Ender {
    var type: String? = null
    var content: ApiContentEntity? = null
    // Object order in the input does not matter: a content key that appears before type still
    // fills its own local.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
      }
    }
    reader.endObject()
    // Both checks run only after the object is fully consumed, so a JSON null for a key throws
    // unexpectedNull during the loop, while an absent key throws missingProperty here.
    return ApiEnderEntity.Ender(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  /**
   * A null value is rejected before anything is written, which leaves the writer untouched.
   */
  override fun toJson(writer: JsonWriter, value_: ApiEnderEntity.Ender?) {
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
