/*
 * Converts ApiSearchTag to and from a JSON object with two required string properties, id and
 * name. fromJson matches each key by its position in options, skips unknown keys and builds the
 * tag only after the object closes; toJson writes id first, then name.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiTagSearchResponseEntity_ApiSearchTagJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiTagSearchResponseEntity.ApiSearchTag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * A single string delegate serves both id and name; the "id" label does not limit it to that
   * property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(ApiTagSearchResponseEntity.ApiSearchTag)"

  override fun fromJson(reader: JsonReader): ApiTagSearchResponseEntity.ApiSearchTag {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a null value fails here, inside the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here instead; for example, {"id":"x"} is rejected because
    // name is missing.
    return ApiTagSearchResponseEntity.ApiSearchTag(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiTagSearchResponseEntity.ApiSearchTag?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
