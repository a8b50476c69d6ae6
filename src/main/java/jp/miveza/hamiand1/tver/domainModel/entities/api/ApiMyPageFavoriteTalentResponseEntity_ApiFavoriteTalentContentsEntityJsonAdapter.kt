/*
 * Converts one favorite-talent item between JSON and
 * ApiMyPageFavoriteTalentResponseEntity.ApiFavoriteTalentContentsEntity using Moshi. The
 * constructor takes one delegate adapter per field from the supplied Moshi instance. fromJson
 * matches each key against a fixed options table by index, keeps values in locals, and builds the
 * entity only after the object closes. toJson writes the three keys in a fixed order through the
 * same delegates.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteTalentResponseEntity_ApiFavoriteTalentContentsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMyPageFavoriteTalentResponseEntity.ApiFavoriteTalentContentsEntity>() {
  /**
   * selectName returns the position in this list, so 0, 1 and 2 in fromJson depend on this order;
   * reordering the names means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "notify")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter<ApiContentEntity>(ApiContentEntity::class.java, emptySet(), "content")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "notify")

  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiMyPageFavoriteTalentResponseEntity.ApiFavoriteTalentContentsEntity)"
  }

  override fun fromJson(reader: JsonReader): ApiMyPageFavoriteTalentResponseEntity.ApiFavoriteTalentContentsEntity {
    var type: String? = null
    var content: ApiContentEntity? = null
    var notify: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so two "type" keys leave the last one read.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "content", "content", reader)
        // notify may be absent or an explicit JSON null, and both leave it null.
        2 -> notify = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing type or content throws with the reader's path instead of building a partial
    // entity.
    return ApiMyPageFavoriteTalentResponseEntity.ApiFavoriteTalentContentsEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        notify = notify
        )
  }

  override fun toJson(writer: JsonWriter,
      value: ApiMyPageFavoriteTalentResponseEntity.ApiFavoriteTalentContentsEntity?) {
    // Null input is rejected because this adapter always writes an object.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value.content)
    writer.name("notify")
    nullableBooleanAdapter.toJson(writer, value.notify)
    writer.endObject()
  }
}
