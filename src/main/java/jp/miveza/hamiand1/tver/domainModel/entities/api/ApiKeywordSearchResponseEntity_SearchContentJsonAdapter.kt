/*
 * Converts SearchContent to and from JSON with Moshi. fromJson collects score, content, type and
 * isLater in any order and hands content to the ApiContentEntity adapter. It then passes all four
 * to the SearchContent constructor, which forwards type and content to ApiContentAndTypeEntity.
 * score, content and type are required and non-null, while isLater may be missing or null. toJson
 * reads the same four properties back, two of them inherited, and writes them in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiKeywordSearchResponseEntity_SearchContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiKeywordSearchResponseEntity.SearchContent>() {
  /**
   * Indices 0 to 3 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("score", "content", "type",
      "isLater")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * javaObjectType asks for the boxed Boolean, so the adapter can return null instead of needing a
   * primitive value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isLater")

  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("ApiKeywordSearchResponseEntity.SearchContent")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ApiKeywordSearchResponseEntity.SearchContent {
    var score: Int? = null
    var content: ApiContentEntity? = null
    var type: String? = null
    var isLater: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for score throws here, and the error carries the reader's path.
        0 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        1 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // There is no null check here, so a missing or null isLater simply stays null.
        3 -> isLater = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"score":5,"type":"episode","content":{…}} builds an item with isLater null, while
    // dropping "type" throws missingProperty for type here.
    return ApiKeywordSearchResponseEntity.SearchContent(
        score = score ?: throw Util.missingProperty("score", "score", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        isLater = isLater
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiKeywordSearchResponseEntity.SearchContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value_.content)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("isLater")
    nullableBooleanAdapter.toJson(writer, value_.isLater)
    writer.endObject()
  }
}
