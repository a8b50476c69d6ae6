/*
 * Converts between JSON objects and ApiTalentLiveResponseEntity.ContentsEntity with Moshi. Each of
 * the three fields is handed to a string, content or int adapter obtained from Moshi at
 * construction. On read, keys may come in any order, and unknown keys are skipped. Values are
 * collected in nullable locals, and the entity is built after endObject, which is where absent
 * keys are reported. On write, "type", "content" and "favoriteCount" are always emitted in that
 * order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiTalentLiveResponseEntity_ContentsEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiTalentLiveResponseEntity.ContentsEntity>() {
  /**
   * The index of each name here must match the when branches below: "type" is 0, "content" 1 and
   * "favoriteCount" 2. An "isLater" key is not listed, so it falls to the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "favoriteCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter<ApiContentEntity>(ApiContentEntity::class.java, emptySet(), "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "favoriteCount")

  /**
   * The capacity 64 is the exact length: 21 for the prefix, 42 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ApiTalentLiveResponseEntity.ContentsEntity").append(')')
      }

  public override fun fromJson(reader: JsonReader): ApiTalentLiveResponseEntity.ContentsEntity {
    var type: String? = null
    var content: ApiContentEntity? = null
    var favoriteCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value replaces the earlier one. An explicit null for any
      // listed key throws at once.
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
        }
        2 -> {
          favoriteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favoriteCount",
              "favoriteCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both consumed, so the reader stays at the start of the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":"live","content":{}} reads without error in the loop but throws here
    // for favoriteCount.
    return ApiTalentLiveResponseEntity.ContentsEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        favoriteCount = favoriteCount ?: throw Util.missingProperty("favoriteCount",
            "favoriteCount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiTalentLiveResponseEntity.ContentsEntity?) {
    // Rejects null; wrap this adapter with nullSafe to write null output.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value.content)
    writer.name("favoriteCount")
    intAdapter.toJson(writer, value.favoriteCount)
    writer.endObject()
  }
}
