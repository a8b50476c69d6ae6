/*
 * Converts between JSON and ApiEnderDetailEntity using a single "contents" key, whose value is
 * handed to the Moshi adapter for Ender. Other keys are skipped on input. The contents key is
 * required and must not be null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiEnderDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiEnderDetailEntity>() {
  /**
   * "contents" is the only name that matches, at index 0; every other key makes selectName return
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contents")

  private val enderAdapter: JsonAdapter<ApiEnderDetailEntity.Ender> =
      moshi.adapter(ApiEnderDetailEntity.Ender::class.java, emptySet(), "contents")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiEnderDetailEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): ApiEnderDetailEntity {
    var ender: ApiEnderDetailEntity.Ender? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here with unexpectedNull, while an absent key fails after
        // endObject with missingProperty. A repeated key keeps its last value.
        0 -> ender = enderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
            "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiEnderDetailEntity(
        contents = ender ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  /**
   * Rejects a null entity; the output object always holds exactly one key, contents.
   */
  override fun toJson(writer: JsonWriter, value_: ApiEnderDetailEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    enderAdapter.toJson(writer, value_.contents)
    writer.endObject()
  }
}
