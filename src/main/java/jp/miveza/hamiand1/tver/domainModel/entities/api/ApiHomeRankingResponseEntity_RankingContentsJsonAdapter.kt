/*
 * Reads and writes one RankingContents entry, which has an optional integer rank and a required
 * type string and content object. fromJson loops over the object's keys in any order, keeping each
 * value in a local, then checks the required ones after endObject. toJson writes rank, type and
 * content in that order. Three adapters from the Moshi instance handle the values.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ApiHomeRankingResponseEntity_RankingContentsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiHomeRankingResponseEntity.RankingContents>() {

  private val options: JsonReader.Options = JsonReader.Options.of("rank", "type", "content")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null rank reads as
   * null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "rank")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  override fun toString(): String =
      "GeneratedJsonAdapter(ApiHomeRankingResponseEntity.RankingContents)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiHomeRankingResponseEntity.RankingContents {
    var rank: Int? = null
    var type: String? = null
    var content: ApiContentEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike type and content, rank has no null check, so {"rank": null} and an absent rank
        // both end as null.
        0 -> rank = nullableIntAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        2 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiHomeRankingResponseEntity.RankingContents(
        rank = rank,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ApiHomeRankingResponseEntity.RankingContents?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rank")
    // A null rank is passed through as is. Whether the key then appears as null or is dropped
    // depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value.rank)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
