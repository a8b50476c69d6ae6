/*
 * Converts JSON objects to and from ApiTagSearchResponseEntity with Moshi. The constructor asks
 * the given Moshi instance for one delegate adapter per property type. fromJson walks the object's
 * keys, passes each known value to its delegate and builds the entity only after the object
 * closes. toJson writes the five properties back in a fixed order through the same delegates.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiTagSearchResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTagSearchResponseEntity>() {
  /**
   * selectName returns a key's position in this list, so fromJson's branch numbers depend on this
   * order: moving "tag" ahead of "resultCount" would swap the meaning of branches 0 and 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resultCount", "tag", "sortKey",
      "filterKey", "contents")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "resultCount")

  private val apiSearchTagAdapter: JsonAdapter<ApiTagSearchResponseEntity.ApiSearchTag> =
      moshi.adapter(ApiTagSearchResponseEntity.ApiSearchTag::class.java, emptySet(), "tag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sortKey")

  /**
   * This is the only delegate whose null result is accepted, which makes filterKey the one
   * optional property; its elements share the ApiSearchTag type with tag.
   */
  private val nullableListOfApiSearchTagAdapter:
      JsonAdapter<List<ApiTagSearchResponseEntity.ApiSearchTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiTagSearchResponseEntity.ApiSearchTag::class.java), emptySet(), "filterKey")

  private val listOfSearchContentAdapter: JsonAdapter<List<ApiTagSearchResponseEntity.SearchContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiTagSearchResponseEntity.SearchContent::class.java), emptySet(), "contents")

  override fun toString(): String = "GeneratedJsonAdapter(ApiTagSearchResponseEntity)"

  override fun fromJson(reader: JsonReader): ApiTagSearchResponseEntity {
    // Each local stays null until its key is read. A key repeated in the object overwrites the
    // earlier value, so the last occurrence wins.
    var resultCount: Int? = null
    var tag: ApiTagSearchResponseEntity.ApiSearchTag? = null
    var sortKey: String? = null
    var filterKey: List<ApiTagSearchResponseEntity.ApiSearchTag>? = null
    var contents: List<ApiTagSearchResponseEntity.SearchContent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property fails here at once, while an absent key is
        // caught only after the loop.
        0 -> resultCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCount",
            "resultCount", reader)
        1 -> tag = apiSearchTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
            reader)
        2 -> sortKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortKey",
            "sortKey", reader)
        // With no null check, both a JSON null and an absent key leave filterKey null in the
        // result.
        3 -> filterKey = nullableListOfApiSearchTagAdapter.fromJson(reader)
        4 -> contents = listOfSearchContentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contents", "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here means its key never appeared, so missingProperty fails
    // the read; for example, an object with tag, sortKey and contents but no resultCount fails on
    // resultCount.
    return ApiTagSearchResponseEntity(
        resultCount = resultCount ?: throw Util.missingProperty("resultCount", "resultCount",
            reader),
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        sortKey = sortKey ?: throw Util.missingProperty("sortKey", "sortKey", reader),
        filterKey = filterKey,
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiTagSearchResponseEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resultCount")
    intAdapter.toJson(writer, value.resultCount)
    writer.name("tag")
    apiSearchTagAdapter.toJson(writer, value.tag)
    writer.name("sortKey")
    stringAdapter.toJson(writer, value.sortKey)
    // The filterKey name is written whatever its value, and the value goes to the list delegate
    // unchanged.
    writer.name("filterKey")
    nullableListOfApiSearchTagAdapter.toJson(writer, value.filterKey)
    writer.name("contents")
    listOfSearchContentAdapter.toJson(writer, value.contents)
    writer.endObject()
  }
}
