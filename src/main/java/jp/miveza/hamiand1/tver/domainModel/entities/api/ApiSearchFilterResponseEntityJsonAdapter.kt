/*
 * Converts JSON objects with the keys "contents" and "suggestVersion" to and from
 * ApiSearchFilterResponseEntity. fromJson walks the object once and sends each value to the list
 * or int adapter taken from Moshi at construction. toJson writes both keys back in a fixed order.
 * Both fields are required, so a null value or a missing key throws instead of producing a partial
 * entity.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiSearchFilterResponseEntityJsonAdapter(moshi: Moshi) :
  JsonAdapter<ApiSearchFilterResponseEntity>() {
  /**
   * selectName returns the index of a matched key in this order, 0 for contents and 1 for
   * suggestVersion, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contents",
      "suggestVersion")

  private val listOfApiSearchFilterContentAdapter:
      JsonAdapter<List<ApiSearchFilterContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiSearchFilterContent::class.java), emptySet(), "contents")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "suggestVersion")

  override fun toString(): String = "GeneratedJsonAdapter(ApiSearchFilterResponseEntity)"

  override fun fromJson(reader: JsonReader): ApiSearchFilterResponseEntity {
    reader.beginObject()
    var contents: List<ApiSearchFilterContent>? = null
    var suggestVersion: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contents = listOfApiSearchFilterContentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contents", "contents", reader)
        1 -> suggestVersion = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("suggestVersion", "suggestVersion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both locals start as null, so one that is still null here means its key never appeared, and
    // missingProperty throws. A repeated key keeps its last value.
    return ApiSearchFilterResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        suggestVersion = suggestVersion ?: throw Util.missingProperty("suggestVersion",
            "suggestVersion", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiSearchFilterResponseEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    listOfApiSearchFilterContentAdapter.toJson(writer, value.contents)
    writer.name("suggestVersion")
    intAdapter.toJson(writer, value.suggestVersion)
    writer.endObject()
  }
}
