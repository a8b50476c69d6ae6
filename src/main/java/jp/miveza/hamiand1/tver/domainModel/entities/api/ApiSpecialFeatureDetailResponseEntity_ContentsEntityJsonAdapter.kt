/*
 * Converts between a JSON object and ApiSpecialFeatureDetailResponseEntity.ContentsEntity.
 * fromJson accepts the keys "type" and "content" in any order, skips unknown keys and builds the
 * entity once the object is closed. toJson writes both keys back in a fixed order. The content
 * value is handled by whatever adapter the supplied Moshi instance holds for ContentEntity.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSpecialFeatureDetailResponseEntity_ContentsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiSpecialFeatureDetailResponseEntity.ContentsEntity>() {
  /**
   * selectName returns 0 for "type" and 1 for "content", matching the when branches in fromJson,
   * so reordering these names would swap the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val contentEntityAdapter: JsonAdapter<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity>
      = moshi.adapter<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity>(ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity::class.java,
      emptySet(), "content")

  /**
   * The capacity 74 is the exact length of the result: 21 characters for the prefix, 52 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("ApiSpecialFeatureDetailResponseEntity.ContentsEntity")
      append(')') }

  override fun fromJson(reader: JsonReader): ApiSpecialFeatureDetailResponseEntity.ContentsEntity {
    var type: String? = null
    var content: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, while a repeated key simply overwrites the earlier
        // value, so the last one wins.
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        1 -> content = contentEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after the whole object is consumed, so an absent key is reported as
    // missing rather than as null.
    return ApiSpecialFeatureDetailResponseEntity.ContentsEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiSpecialFeatureDetailResponseEntity.ContentsEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    contentEntityAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
