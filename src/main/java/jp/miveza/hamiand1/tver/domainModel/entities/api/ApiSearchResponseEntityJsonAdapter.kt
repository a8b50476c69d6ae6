/*
 * Maps a JSON search response with the keys contents, keyword and resultCount to
 * ApiSearchResponseEntity and back. fromJson scans the object once, routes each known key to the
 * list, string or int adapter obtained from Moshi at construction, and skips unknown keys. After
 * the object closes, it requires that all three keys were seen. toJson rejects a null entity and
 * writes the three keys in a fixed order, leaving the nested contents to the list adapter.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiSearchResponseEntityJsonAdapter(moshi: Moshi) :
  JsonAdapter<ApiSearchResponseEntity>() {

  private val options: JsonReader.Options = JsonReader.Options
      .of("contents", "keyword", "resultCount")

  /**
   * Parsing of each ApiSearchContent element is left to whatever adapter Moshi supplies for the
   * list and its element type.
   */
  private val listOfApiSearchContentAdapter:
      JsonAdapter<List<ApiSearchResponseEntity.ApiSearchContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiSearchResponseEntity.ApiSearchContent::class.java), emptySet(), "contents")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "keyword")
  private val intAdapter: JsonAdapter<Int> = moshi
      .adapter(Int::class.javaPrimitiveType, emptySet(), "resultCount")

  override fun toString(): String =
      "GeneratedJsonAdapter(ApiSearchResponseEntity)"

  override fun fromJson(reader: JsonReader): ApiSearchResponseEntity {
    reader.beginObject()
    var contents: List<ApiSearchResponseEntity.ApiSearchContent>? = null
    var keyword: String? = null
    var resultCount: Int? = null

    while (reader.hasNext()) {
      // Indices follow the order in options: 0 is contents, 1 is keyword and 2 is resultCount. A
      // JSON null for any of them throws at once instead of being treated as absent.
      when (reader.selectName(options)) {
        0 -> contents = listOfApiSearchContentAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contents", "contents", reader)
        1 -> keyword = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("keyword", "keyword", reader)
        2 -> resultCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("resultCount", "resultCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is still null here had no key in the input, so missingProperty throws and names
    // that field.
    return ApiSearchResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        keyword = keyword ?: throw Util.missingProperty("keyword", "keyword", reader),
        resultCount = resultCount ?: throw Util.missingProperty("resultCount",
            "resultCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiSearchResponseEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    listOfApiSearchContentAdapter.toJson(writer, value.contents)
    writer.name("keyword")
    stringAdapter.toJson(writer, value.keyword)
    writer.name("resultCount")
    intAdapter.toJson(writer, value.resultCount)
    writer.endObject()
  }
}
