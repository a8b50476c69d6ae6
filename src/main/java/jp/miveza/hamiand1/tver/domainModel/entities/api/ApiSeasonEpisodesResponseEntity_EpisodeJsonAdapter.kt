/*
 * Converts ApiSeasonEpisodesResponseEntity.Episode to and from a JSON object with the keys type,
 * content, isLater and favoriteCount. fromJson reads the object key by key and passes each value
 * to the Moshi adapter that the constructor obtained for that field. It builds the Episode only
 * after endObject, so a missing required key fails only once the whole object has been read.
 * toJson writes the same four keys in a fixed order through the same adapters. isLater is the only
 * key that may be absent or null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSeasonEpisodesResponseEntity_EpisodeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSeasonEpisodesResponseEntity.Episode>() {
  /**
   * The position of each name here is the index that selectName returns, and it must match the
   * when branches in fromJson: 0 is type, 1 is content, 2 is isLater and 3 is favoriteCount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "isLater",
      "favoriteCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isLater")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "favoriteCount")

  /**
   * 61 is the exact length of the result: 21 for the prefix, 39 for the class name and 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ApiSeasonEpisodesResponseEntity.Episode").append(')') }

  override fun fromJson(reader: JsonReader): ApiSeasonEpisodesResponseEntity.Episode {
    var type: String? = null
    var content: ApiContentEntity? = null
    var isLater: Boolean? = null
    var favoriteCount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in options gives -1, and the name and its value are then skipped. If a
      // key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "content", "content", reader)
        2 -> isLater = nullableBooleanAdapter.fromJson(reader)
        3 -> favoriteCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "favoriteCount", "favoriteCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object without isLater yields isLater = null, but an object without
    // favoriteCount throws from missingProperty, naming that property.
    return ApiSeasonEpisodesResponseEntity.Episode(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        isLater = isLater,
        favoriteCount = favoriteCount ?: throw Util.missingProperty("favoriteCount",
            "favoriteCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiSeasonEpisodesResponseEntity.Episode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value.content)
    writer.name("isLater")
    nullableBooleanAdapter.toJson(writer, value.isLater)
    writer.name("favoriteCount")
    longAdapter.toJson(writer, value.favoriteCount)
    writer.endObject()
  }
}
