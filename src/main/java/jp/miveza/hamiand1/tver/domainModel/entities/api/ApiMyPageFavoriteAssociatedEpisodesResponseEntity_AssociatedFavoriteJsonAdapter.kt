/*
 * Converts AssociatedFavorite between JSON and objects, following the same read loop as the outer
 * adapter. favorite and contents are required: a null value throws during the loop, and a missing
 * key throws after the object closes. lastViewedTime and sortKey are optional, so both a JSON null
 * and an absent key leave them null. toJson writes all four keys in a fixed order and hands the
 * optional values to nullable adapters.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteAssociatedEpisodesResponseEntity.AssociatedFavorite
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent

class ApiMyPageFavoriteAssociatedEpisodesResponseEntity_AssociatedFavoriteJsonAdapter(moshi: Moshi) : JsonAdapter<AssociatedFavorite>() {
  /**
   * The indexes returned by selectName map to favorite (0), contents (1), lastViewedTime (2) and
   * sortKey (3), matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("favorite", "contents",
      "lastViewedTime", "sortKey")

  private val apiContentAndTypeEntityAdapter: JsonAdapter<ApiContentAndTypeEntity> =
      moshi.adapter(ApiContentAndTypeEntity::class.java, emptySet(), "favorite")

  private val mutableListOfFavoriteContentAdapter: JsonAdapter<List<FavoriteContent>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      FavoriteContent::class.java), emptySet(), "contents")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null can be represented instead of forcing a
   * primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "lastViewedTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sortKey")

  override fun toString(): String = buildString(90) {
      append("GeneratedJsonAdapter(").append("ApiMyPageFavoriteAssociatedEpisodesResponseEntity.AssociatedFavorite")
      append(')')
  }

  override fun fromJson(reader: JsonReader): AssociatedFavorite {
    var favorite: ApiContentAndTypeEntity? = null
    var contents: List<FavoriteContent>? = null
    var lastViewedTime: Long? = null
    var sortKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> favorite = apiContentAndTypeEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("favorite", "favorite", reader)
        1 -> contents = mutableListOfFavoriteContentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contents", "contents", reader)
        // No null check here: a null value simply stays null, as it does when the key is absent.
        2 -> lastViewedTime = nullableLongAdapter.fromJson(reader)
        3 -> sortKey = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"favorite":{…},"contents":[]} yields an entry whose time and sort key are
    // null, while leaving out favorite throws missingProperty.
    return AssociatedFavorite(
        favorite = favorite ?: throw Util.missingProperty("favorite", "favorite", reader),
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        lastViewedTime = lastViewedTime,
        sortKey = sortKey
    )
  }

  /**
   * Only non-null values can be written; a null argument throws before any output.
   */
  override fun toJson(writer: JsonWriter, value_: AssociatedFavorite?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favorite")
    apiContentAndTypeEntityAdapter.toJson(writer, value_.favorite)
    writer.name("contents")
    mutableListOfFavoriteContentAdapter.toJson(writer, value_.contents)
    writer.name("lastViewedTime")
    // Null optional values go to the nullable adapters, so whether the key appears depends on the
    // writer's null handling.
    nullableLongAdapter.toJson(writer, value_.lastViewedTime)
    writer.name("sortKey")
    nullableStringAdapter.toJson(writer, value_.sortKey)
    writer.endObject()
  }
}
