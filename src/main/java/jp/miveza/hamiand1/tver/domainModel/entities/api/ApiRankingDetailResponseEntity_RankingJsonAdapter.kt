/*
 * Converts between JSON objects and ApiRankingDetailResponseEntity.Ranking values with Moshi,
 * handling the four keys type, content, thumbnailType and contents. fromJson collects each key
 * into a local and builds the Ranking only after the object closes. toJson writes the same four
 * fields back in that order. The field adapters are looked up once from the Moshi passed in and
 * reused on every call.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiRankingDetailResponseEntity_RankingJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiRankingDetailResponseEntity.Ranking>() {
  /**
   * The index order here is what selectName returns, so the when arms in fromJson depend on it:
   * "type" is 0 and "contents" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content",
      "thumbnailType", "contents")

  /**
   * Shared by type and thumbnailType, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  private val listOfRankingContentsAdapter:
      JsonAdapter<List<ApiRankingDetailResponseEntity.RankingContents>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiRankingDetailResponseEntity.RankingContents::class.java), emptySet(), "contents")

  /**
   * Capacity 60 is exactly the result's length: 21 for the prefix, 38 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ApiRankingDetailResponseEntity.Ranking").append(')')
    }

  override fun fromJson(reader: JsonReader): ApiRankingDetailResponseEntity.Ranking {
    var type: String? = null
    var content: ApiContentEntity? = null
    var thumbnailType: String? = null
    var contents: List<ApiRankingDetailResponseEntity.RankingContents>? = null
    reader.beginObject()
    // A key that appears twice overwrites the earlier value. An explicit JSON null for any of the
    // four keys throws at once rather than being kept.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> content = apiContentEntityAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("content", "content", reader)
        2 -> thumbnailType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("thumbnailType", "thumbnailType", reader)
        3 -> contents = listOfRankingContentsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contents", "contents", reader)
        -1 -> {
          // Unknown keys give -1 and are skipped, name and then value, so the loop moves on to the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object leaves its local null, which throws missingProperty here; for
    // example, an object with only type and content fails on thumbnailType.
    return ApiRankingDetailResponseEntity.Ranking(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        thumbnailType = thumbnailType
            ?: throw Util.missingProperty("thumbnailType", "thumbnailType", reader),
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiRankingDetailResponseEntity.Ranking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value_.content)

    writer.name("thumbnailType")
    stringAdapter.toJson(writer, value_.thumbnailType)

    writer.name("contents")
    listOfRankingContentsAdapter.toJson(writer, value_.contents)

    writer.endObject()
  }
}
