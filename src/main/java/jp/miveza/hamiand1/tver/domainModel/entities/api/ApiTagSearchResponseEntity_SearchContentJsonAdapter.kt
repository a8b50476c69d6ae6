/*
 * Converts SearchContent to and from a JSON object with three required properties: a nested
 * ApiContentEntity, a type string and an isLater flag. fromJson matches each key by its position
 * in options and skips unknown keys. A later duplicate key overwrites an earlier one, and the item
 * is built only after the object closes. toJson writes content, type and isLater in that order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiTagSearchResponseEntity_SearchContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiTagSearchResponseEntity.SearchContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "type", "isLater")

  /**
   * Delegates the whole nested content object to the ApiContentEntity adapter that Moshi supplies,
   * so that adapter's rules apply inside this value.
   */
  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * This delegate is looked up for the primitive boolean type, matching the non-null isLater
   * property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isLater")

  override fun toString(): String = "GeneratedJsonAdapter(ApiTagSearchResponseEntity.SearchContent)"

  override fun fromJson(reader: JsonReader): ApiTagSearchResponseEntity.SearchContent {
    var content: ApiContentEntity? = null
    var type: String? = null
    var isLater: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When the delegate returns null, the read fails right away with the property's name,
        // rather than leaving the local empty.
        0 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> isLater = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLater",
            "isLater", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required: an object with only content and type fails here on isLater.
    return ApiTagSearchResponseEntity.SearchContent(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        isLater = isLater ?: throw Util.missingProperty("isLater", "isLater", reader)
    )
  }

  /**
   * A null item is rejected, so a nullable SearchContent has to be written through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ApiTagSearchResponseEntity.SearchContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value.content)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("isLater")
    booleanAdapter.toJson(writer, value.isLater)
    writer.endObject()
  }
}
