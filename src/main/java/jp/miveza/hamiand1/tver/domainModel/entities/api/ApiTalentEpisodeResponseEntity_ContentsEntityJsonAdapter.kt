/*
 * Converts between JSON objects and ApiTalentEpisodeResponseEntity.ContentsEntity with Moshi,
 * handing each field to an adapter taken from the Moshi instance at construction. Reading matches
 * each key against a fixed options table and stores the four values in nullable locals, in
 * whatever order they arrive. The entity is built only after the object closes, so every required
 * key is checked once all keys have been read. Writing always emits the same four keys in a fixed
 * order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiTalentEpisodeResponseEntity_ContentsEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiTalentEpisodeResponseEntity.ContentsEntity>() {
  /**
   * The index of each name here must match the when branches in fromJson: "type" is 0, "content"
   * 1, "isLater" 2 and "favoriteCount" 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "isLater", "favoriteCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter<ApiContentEntity>(ApiContentEntity::class.java, emptySet(), "content")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isLater")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "favoriteCount")

  /**
   * The capacity 67 is the exact length of the result: 21 for the prefix, 45 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("ApiTalentEpisodeResponseEntity.ContentsEntity").append(')')
      }

  public override fun fromJson(reader: JsonReader): ApiTalentEpisodeResponseEntity.ContentsEntity {
    var type: String? = null
    var content: ApiContentEntity? = null
    var isLater: Boolean? = null
    var favoriteCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          // A key present with an explicit JSON null throws here instead of being treated as
          // absent.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
        }
        2 -> {
          isLater = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLater",
              "isLater", reader)
        }
        3 -> {
          favoriteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favoriteCount",
              "favoriteCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value must be consumed, or the next hasNext and selectName
          // calls would land inside the skipped value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here, after endObject. For example,
    // {"type":"a","content":{},"isLater":true} passes the loop but throws for favoriteCount.
    return ApiTalentEpisodeResponseEntity.ContentsEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        isLater = isLater ?: throw Util.missingProperty("isLater", "isLater", reader),
        favoriteCount = favoriteCount ?: throw Util.missingProperty("favoriteCount",
            "favoriteCount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiTalentEpisodeResponseEntity.ContentsEntity?) {
    // A null value is rejected; a caller that needs null written out must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value.content)
    writer.name("isLater")
    booleanAdapter.toJson(writer, value.isLater)
    writer.name("favoriteCount")
    intAdapter.toJson(writer, value.favoriteCount)
    writer.endObject()
  }
}
