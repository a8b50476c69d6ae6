/*
 * Converts ApiKeywordSearchResponseEntity to and from JSON with Moshi, passing each field to a
 * delegate adapter that is looked up once in the constructor. fromJson reads the fields in any
 * order into nullable locals and builds the entity only after the object closes. resultCount,
 * keyword, sortKey and contents must be present and non-null, while filterKey may be missing or
 * null. toJson writes all five names in a fixed order, each through the same delegate that reads
 * it.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiKeywordSearchResponseEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiKeywordSearchResponseEntity>() {
  /**
   * The position of each name is the index that selectName returns, so 0 is resultCount and 4 is
   * contents, matching the when branches in fromJson. Reordering this list without the branches
   * puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resultCount", "keyword",
      "sortKey", "filterKey", "contents")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "resultCount")

  /**
   * One String adapter serves both keyword and sortKey. The last argument only names the property
   * for Moshi's lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "keyword")

  private val nullableListOfApiSearchTagAdapter: JsonAdapter<List<ApiKeywordSearchResponseEntity.ApiSearchTag>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiKeywordSearchResponseEntity.ApiSearchTag::class.java), emptySet(), "filterKey")

  private val mutableListOfSearchContentAdapter: JsonAdapter<MutableList<ApiKeywordSearchResponseEntity.SearchContent>>
      = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      ApiKeywordSearchResponseEntity.SearchContent::class.java), emptySet(), "contents")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ApiKeywordSearchResponseEntity")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ApiKeywordSearchResponseEntity {
    var resultCount: Int? = null
    var keyword: String? = null
    var sortKey: String? = null
    var filterKey: List<ApiKeywordSearchResponseEntity.ApiSearchTag>? = null
    var contents: MutableList<ApiKeywordSearchResponseEntity.SearchContent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws here at once. A field that is missing entirely
        // is caught only after the loop.
        0 -> resultCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCount",
            "resultCount", reader)
        1 -> keyword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyword",
            "keyword", reader)
        2 -> sortKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortKey",
            "sortKey", reader)
        // There is no null check here, so an explicit null and a missing key both leave filterKey
        // null.
        3 -> filterKey = nullableListOfApiSearchTagAdapter.fromJson(reader)
        4 -> contents = mutableListOfSearchContentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contents", "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, because each branch overwrites its local. Example:
    // {"resultCount":3,"keyword":"a","sortKey":"b"} with no contents finishes the loop and then
    // throws missingProperty for contents here.
    return ApiKeywordSearchResponseEntity(
        resultCount = resultCount ?: throw Util.missingProperty("resultCount", "resultCount",
            reader),
        keyword = keyword ?: throw Util.missingProperty("keyword", "keyword", reader),
        sortKey = sortKey ?: throw Util.missingProperty("sortKey", "sortKey", reader),
        filterKey = filterKey,
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiKeywordSearchResponseEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resultCount")
    intAdapter.toJson(writer, value_.resultCount)
    writer.name("keyword")
    stringAdapter.toJson(writer, value_.keyword)
    writer.name("sortKey")
    stringAdapter.toJson(writer, value_.sortKey)
    writer.name("filterKey")
    nullableListOfApiSearchTagAdapter.toJson(writer, value_.filterKey)
    writer.name("contents")
    mutableListOfSearchContentAdapter.toJson(writer, value_.contents)
    writer.endObject()
  }
}
