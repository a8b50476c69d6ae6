/*
 * Converts one ranked item, with the required keys rank, type and content, to and from
 * RankingContents. rank and type go through int and String adapters, and the nested content object
 * through an ApiContentEntity adapter, all fetched from Moshi at construction. fromJson accepts
 * the names in any order, fails at once on a JSON null and, after the object ends, on a missing
 * key. toJson writes rank, type and content in that fixed order, the same order as the options
 * list.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiRankingDetailResponseEntity_RankingContentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiRankingDetailResponseEntity.RankingContents>() {
  /**
   * The indices 0, 1 and 2 that selectName returns for these names are the when branches in
   * fromJson, so this order and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rank", "type", "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rank")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("ApiRankingDetailResponseEntity.RankingContents").append(')') }

  public override
      /**
       * Example: {"type": "x", "rank": 3, "content": {...}} is matched by index and not by
       * position, so type takes branch 1, rank branch 0 and content branch 2, giving rank 3. A
       * repeated key overwrites the earlier value.
       */
      fun fromJson(reader: JsonReader): ApiRankingDetailResponseEntity.RankingContents {
    var rank: Int? = null
    var type: String? = null
    var content: ApiContentEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank",
            reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown value, nested structures included, so the loop resumes
          // at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until endObject, and the missing fields are checked in the order rank,
    // type, content, so the first one absent names the error.
    return ApiRankingDetailResponseEntity.RankingContents(
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: ApiRankingDetailResponseEntity.RankingContents?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    // The nested object is written by the ApiContentEntity adapter inside this object's braces.
    apiContentEntityAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
