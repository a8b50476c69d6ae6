/*
 * Reads and writes ApiEnderEntity as a JSON object whose only recognized key is contents, an array
 * of ApiEnderEntity.Ender objects. Each array element goes through the Ender adapter that Moshi
 * resolves for the parameterized list type. Other keys are skipped with their values. Reading
 * fails if contents is absent or null, while an empty array gives an entity with an empty list.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiEnderEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiEnderEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contents")

  private val listOfEnderAdapter: JsonAdapter<List<ApiEnderEntity.Ender>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiEnderEntity.Ender::class.java),
      emptySet(), "contents")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ApiEnderEntity").append(')')
      }

  override fun fromJson(reader: JsonReader): ApiEnderEntity {
    var contents: List<ApiEnderEntity.Ender>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A failure in any single Ender element, such as a missing type, propagates here and
        // aborts reading the whole entity.
        0 -> contents = listOfEnderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contents", "contents", reader)
      }
    }
    reader.endObject()
    return ApiEnderEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  /**
   * Emits exactly one key, contents; a null value throws, so nullable use needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ApiEnderEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    listOfEnderAdapter.toJson(writer, value_.contents)
    writer.endObject()
  }
}
