/*
 * Converts the outer response between JSON and objects with Moshi. fromJson walks the object's
 * keys and matches each by its index in options. It hands each value to a per-type adapter built
 * once in the constructor, then builds the entity after the object closes. All three properties
 * are required: an explicit JSON null fails at once, while a missing key fails only after the
 * whole object is read. toJson writes the three fields in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteAssociatedEpisodesResponseEntity.AssociatedFavorite

class ApiMyPageFavoriteAssociatedEpisodesResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMyPageFavoriteAssociatedEpisodesResponseEntity>() {
  /**
   * selectName returns an index into this list, so the order must match the when branches in
   * fromJson (0 contents, 1 lastViewedTime, 2 sortKey).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contents", "lastViewedTime",
      "sortKey")

  /**
   * Each list item is parsed by the adapter moshi resolves for AssociatedFavorite; the property
   * name is used in error messages.
   */
  private val mutableListOfAssociatedFavoriteAdapter: JsonAdapter<List<AssociatedFavorite>>
      = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      AssociatedFavorite::class.java), emptySet(), "contents")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "lastViewedTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sortKey")

  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("ApiMyPageFavoriteAssociatedEpisodesResponseEntity")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ApiMyPageFavoriteAssociatedEpisodesResponseEntity {
    // Each local stays null until its key is seen, so null after the loop means the key never
    // appeared.
    var contents: List<AssociatedFavorite>? = null
    var lastViewedTime: Long? = null
    var sortKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value throws here, before the rest of the object is read.
        0 -> contents = mutableListOfAssociatedFavoriteAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contents", "contents", reader)
        1 -> lastViewedTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastViewedTime",
            "lastViewedTime", reader)
        2 -> sortKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortKey", "sortKey",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value are consumed, so the reader lands on the next key and the loop
          // stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"contents":[],"sortKey":"a"} is read completely and then throws
    // missingProperty for lastViewedTime.
    return ApiMyPageFavoriteAssociatedEpisodesResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        lastViewedTime = lastViewedTime ?: throw Util.missingProperty("lastViewedTime",
            "lastViewedTime", reader),
        sortKey = sortKey ?: throw Util.missingProperty("sortKey", "sortKey", reader)
    )
  }

  /**
   * Only non-null values can be written; a null argument throws before anything reaches the
   * writer.
   */
  override fun toJson(writer: JsonWriter, value_: ApiMyPageFavoriteAssociatedEpisodesResponseEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is always contents, lastViewedTime, sortKey, whatever order the input had.
    writer.beginObject()
    writer.name("contents")
    mutableListOfAssociatedFavoriteAdapter.toJson(writer, value_.contents)
    writer.name("lastViewedTime")
    longAdapter.toJson(writer, value_.lastViewedTime)
    writer.name("sortKey")
    stringAdapter.toJson(writer, value_.sortKey)
    writer.endObject()
  }
}
