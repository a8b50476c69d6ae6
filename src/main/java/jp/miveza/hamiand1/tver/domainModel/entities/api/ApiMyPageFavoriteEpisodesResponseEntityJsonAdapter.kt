/*
 * Converts the favorite-episodes response between JSON and
 * ApiMyPageFavoriteEpisodesResponseEntity. fromJson walks the object once and matches each key
 * against the options table. It hands each value to a per-field adapter that the Moshi instance
 * resolved at construction, then builds the entity. toJson writes the three keys back in a fixed
 * order. Each list element is decoded by whatever adapter Moshi supplies for FavoriteContent.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent

class ApiMyPageFavoriteEpisodesResponseEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiMyPageFavoriteEpisodesResponseEntity>() {
  /**
   * The order here must match the when branches in fromJson: index 0 is contents, 1 is
   * lastViewedTime and 2 is sortKey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contents", "lastViewedTime",
      "sortKey")

  private val listOfFavoriteContentAdapter: JsonAdapter<List<FavoriteContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FavoriteContent::class.java), emptySet(), "contents")

  /**
   * javaObjectType selects the boxed Long, so a JSON null decodes to a Kotlin null instead of
   * failing as a primitive long would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "lastViewedTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sortKey")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ApiMyPageFavoriteEpisodesResponseEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiMyPageFavoriteEpisodesResponseEntity {
    var contents: List<FavoriteContent>? = null
    var lastViewedTime: Long? = null
    var sortKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options, so extra fields from the server are
      // skipped rather than causing a failure; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for contents fails here at once, whereas null or absent
          // lastViewedTime and sortKey are simply left null.
          contents = listOfFavoriteContentAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("contents", "contents", reader)
        }
        1 -> lastViewedTime = nullableLongAdapter.fromJson(reader)
        2 -> sortKey = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only contents is required. For example {"sortKey":"a"} throws missingProperty, while
    // {"contents":[]} yields an empty list with both other fields null.
    return ApiMyPageFavoriteEpisodesResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        lastViewedTime = lastViewedTime,
        sortKey = sortKey
    )
  }

  /**
   * Whether a null lastViewedTime or sortKey is written as a JSON null or dropped along with its
   * name depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ApiMyPageFavoriteEpisodesResponseEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    listOfFavoriteContentAdapter.toJson(writer, value_.contents)
    writer.name("lastViewedTime")
    nullableLongAdapter.toJson(writer, value_.lastViewedTime)
    writer.name("sortKey")
    nullableStringAdapter.toJson(writer, value_.sortKey)
    writer.endObject()
  }
}
