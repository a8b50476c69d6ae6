/*
 * Converts the watch-later response object to and from JSON by matching the "contents" key and
 * passing its array to a Moshi adapter for lists of WatchLater. Other keys are skipped whole. The
 * list is checked for both absence and JSON null before the entity is built, and serializing
 * requires a non-null value.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiMyPageWatchLaterResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMyPageWatchLaterResponseEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contents")
  /**
   * The element type is WatchLater, so each array entry is read by whatever adapter Moshi holds
   * for that class.
   */
  private val mutableListOfWatchLaterAdapter: JsonAdapter<List<WatchLater>> =
      moshi.adapter<List<WatchLater>>(Types.newParameterizedType(MutableList::class.java,
      WatchLater::class.java), emptySet(), "contents")

  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiMyPageWatchLaterResponseEntity)"
  }

  override fun fromJson(reader: JsonReader): ApiMyPageWatchLaterResponseEntity {
    var contents: List<WatchLater>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"contents":null} fails here, while {} passes the loop and fails at
        // missingProperty below.
        0 -> contents = mutableListOfWatchLaterAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contents", "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must run before construction so the reader leaves the object fully consumed.
    reader.endObject()
    return ApiMyPageWatchLaterResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: ApiMyPageWatchLaterResponseEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    mutableListOfWatchLaterAdapter.toJson(writer, value.contents)
    writer.endObject()
  }
}
