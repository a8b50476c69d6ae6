/*
 * Converts between JSON and ApiRecommendEpisodeResponseEntity.RecommendContentEntity with Moshi.
 * type and content are mandatory and non-null, while isLater, isFavorite and favoriteCount may be
 * missing or null and then stay null. fromJson gathers the five keys into locals and passes them
 * to the constructor after the object closes. toJson writes all five in the same order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRecommendEpisodeResponseEntity_RecommendContentEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiRecommendEpisodeResponseEntity.RecommendContentEntity>() {
  /**
   * Each position maps to a when arm in fromJson: type 0, content 1, isLater 2, isFavorite 3 and
   * favoriteCount 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "isLater",
      "isFavorite", "favoriteCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
    moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  /**
   * Uses the boxed Boolean class, so a JSON null is accepted and read as null. Shared by isLater
   * and isFavorite.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLater")

  /**
   * Uses the boxed Long for the same reason, so favoriteCount may be null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "favoriteCount")

  /**
   * Capacity 78 equals 21 for the prefix, 56 for the nested class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(78) {
    append("GeneratedJsonAdapter(")
    append("ApiRecommendEpisodeResponseEntity.RecommendContentEntity"
        ).append(')')
  }

  override fun fromJson(reader: JsonReader): ApiRecommendEpisodeResponseEntity.RecommendContentEntity {
    var type: String? = null
    var content: ApiContentEntity? = null
    var isLater: Boolean? = null
    var isFavorite: Boolean? = null
    var favoriteCount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          // A JSON null for type fails here, unlike the nullable keys below.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          content = apiContentEntityAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }
        // There is no null check: a JSON null leaves the local null, the same as an absent key.
        2 -> isLater = nullableBooleanAdapter.fromJson(reader)
        3 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
        4 -> favoriteCount = nullableLongAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only type and content are checked for absence, so an object with just those two builds an
    // item whose three optional values are null.
    return ApiRecommendEpisodeResponseEntity.RecommendContentEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        isLater = isLater,
        isFavorite = isFavorite,
        favoriteCount = favoriteCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiRecommendEpisodeResponseEntity.RecommendContentEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value_.content)

    // With Moshi's default settings, a null here is left out of the output rather than written as
    // null.
    writer.name("isLater")
    nullableBooleanAdapter.toJson(writer, value_.isLater)

    writer.name("isFavorite")
    nullableBooleanAdapter.toJson(writer, value_.isFavorite)

    writer.name("favoriteCount")
    nullableLongAdapter.toJson(writer, value_.favoriteCount)

    writer.endObject()
  }
}
