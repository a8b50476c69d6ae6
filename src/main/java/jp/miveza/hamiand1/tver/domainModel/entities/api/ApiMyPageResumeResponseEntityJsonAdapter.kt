/*
 * Reads and writes an object whose only known key is "contents", and passes the list body to a
 * Moshi list adapter for MyPageResume. fromJson keeps the list in a local, skips any other key,
 * and builds the entity only after endObject. toJson rejects a null value and writes the single
 * key.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiMyPageResumeResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMyPageResumeResponseEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contents")
  /**
   * The parameterized type lets Moshi find an element adapter for MyPageResume instead of reading
   * an untyped list.
   */
  private val mutableListOfMyPageResumeAdapter: JsonAdapter<List<MyPageResume>> =
      moshi.adapter<List<MyPageResume>>(Types.newParameterizedType(MutableList::class.java,
      MyPageResume::class.java), emptySet(), "contents")

  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiMyPageResumeResponseEntity)"
  }

  override fun fromJson(reader: JsonReader): ApiMyPageResumeResponseEntity {
    var contents: List<MyPageResume>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here throws straight away, while a missing key throws later at
        // construction, so the two failures report different messages.
        0 -> contents = mutableListOfMyPageResumeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contents", "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys need both calls, because skipName moves past the key and skipValue moves
          // past its whole value, including nested objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiMyPageResumeResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
  }

  /**
   * Writing null needs the nullSafe wrapper named in the exception message.
   */
  override fun toJson(writer: JsonWriter, value: ApiMyPageResumeResponseEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    mutableListOfMyPageResumeAdapter.toJson(writer, value.contents)
    writer.endObject()
  }
}
