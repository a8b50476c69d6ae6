/*
 * Maps ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity to
 * and from a JSON object with the keys type, content, isLater and favoriteCount. fromJson fills
 * local nullables as the keys arrive and builds the entity after endObject. toJson writes the four
 * keys in that fixed order. Unlike the other properties, isLater is optional: it has its own
 * nullable Boolean adapter and no missing-key or null check.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSpecialFeatureDetailResponseEntity_ContentsEntity_ContentEntity_SecondContentsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>() {
  /**
   * Indices 0 to 3 follow this order and drive the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "isLater",
      "favoriteCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * content is delegated to whatever adapter the Moshi instance provides for ApiContentEntity.
   */
  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter<ApiContentEntity>(ApiContentEntity::class.java, emptySet(), "content")

  /**
   * Boolean::class.javaObjectType is java.lang.Boolean, the boxed type, so this adapter can return
   * null instead of failing on a JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isLater")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "favoriteCount")

  /**
   * The capacity 109 is 21 for the prefix, plus 87 for the type name, plus 1 for the closing
   * parenthesis, which is the exact built length.
   */
  override fun toString(): String = buildString(109) {
      append("GeneratedJsonAdapter(").append("ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity")
      append(')') }

  override fun fromJson(reader: JsonReader): ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity {
    var type: String? = null
    var content: ApiContentEntity? = null
    var isLater: Boolean? = null
    var favoriteCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        1 -> content = apiContentEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "content", reader)
        // Both a JSON null and an absent key leave isLater null, and neither raises an error.
        2 -> isLater = nullableBooleanAdapter.fromJson(reader)
        3 -> favoriteCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("favoriteCount", "favoriteCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        isLater = isLater,
        favoriteCount = favoriteCount ?: throw Util.missingProperty("favoriteCount",
            "favoriteCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value_.content)
    writer.name("isLater")
    // A null isLater is passed to the nullable adapter rather than skipped, so the key is still
    // named before its value.
    nullableBooleanAdapter.toJson(writer, value_.isLater)
    writer.name("favoriteCount")
    intAdapter.toJson(writer, value_.favoriteCount)
    writer.endObject()
  }
}
