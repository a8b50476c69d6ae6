/*
 * Converts ApiSearchTag to and from JSON with Moshi. The tags list holds more ApiSearchTag values,
 * so its element type is this same class and nested tag trees are read and written recursively.
 * fromJson requires id and name, and leaves tags null when the key is missing or null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiKeywordSearchResponseEntity_ApiSearchTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiKeywordSearchResponseEntity.ApiSearchTag>() {
  /**
   * Indices 0 to 2 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfApiSearchTagAdapter: JsonAdapter<List<ApiKeywordSearchResponseEntity.ApiSearchTag>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiKeywordSearchResponseEntity.ApiSearchTag::class.java), emptySet(), "tags")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("ApiKeywordSearchResponseEntity.ApiSearchTag")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ApiKeywordSearchResponseEntity.ApiSearchTag {
    var id: String? = null
    var name: String? = null
    var tags: List<ApiKeywordSearchResponseEntity.ApiSearchTag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // Recursion happens here: each array element is parsed as another ApiSearchTag, to
        // whatever depth the JSON nests.
        2 -> tags = nullableListOfApiSearchTagAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"x","name":"y"} yields a tag whose tags is null. {"id":"x"} throws
    // missingProperty for name at this point.
    return ApiKeywordSearchResponseEntity.ApiSearchTag(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        tags = tags
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiKeywordSearchResponseEntity.ApiSearchTag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("tags")
    nullableListOfApiSearchTagAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
