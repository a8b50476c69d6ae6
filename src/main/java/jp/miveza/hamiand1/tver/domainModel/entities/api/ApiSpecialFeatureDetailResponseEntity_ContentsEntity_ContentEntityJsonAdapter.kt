/*
 * Reads and writes ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity as a JSON
 * object with seven keys. fromJson collects each value into a local nullable, dispatching on the
 * index that selectName returns, and constructs the entity only after endObject, requiring all
 * seven keys. toJson emits the same keys in the order of the options list. One String adapter
 * serves all five text fields, one Int adapter serves version, and a list adapter handles the
 * nested contents array element by element.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiSpecialFeatureDetailResponseEntity_ContentsEntity_ContentEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity>() {
  /**
   * selectName returns the position in this list, from 0 for "id" to 6 for "contents", so
   * inserting or reordering a name shifts every when branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "title",
      "label", "specialMainID", "specialMainTitle", "contents")

  /**
   * This adapter is shared by id, title, label, specialMainID and specialMainTitle, even though it
   * was requested under the name "id".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "version")

  /**
   * MutableList::class.java is java.util.List, so Moshi supplies its collection adapter. That
   * adapter reads the array and converts each element with the adapter it holds for
   * SecondContentsEntity.
   */
  private val mutableListOfSecondContentsEntityAdapter: JsonAdapter<MutableList<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>>
      = moshi.adapter<MutableList<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>>(Types.newParameterizedType(MutableList::class.java,
      ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity::class.java),
      emptySet(), "contents")

  /**
   * The capacity 88 is 21 for the prefix, plus 66 for the nested type name, plus 1 for the closing
   * parenthesis, which is the exact built length.
   */
  override fun toString(): String = buildString(88) {
      append("GeneratedJsonAdapter(").append("ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity")
      append(')') }

  override fun fromJson(reader: JsonReader): ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity {
    var id: String? = null
    var version: Int? = null
    var title: String? = null
    var label: String? = null
    var specialMainID: String? = null
    var specialMainTitle: String? = null
    var contents: MutableList<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>? =
        null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // version goes through the Int adapter, so a number with a fractional part such as 1.5
        // fails rather than being truncated.
        1 -> version = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("version", "version", reader)
        2 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        3 -> label = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("label", "label", reader)
        4 -> specialMainID = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("specialMainID", "specialMainID", reader)
        5 -> specialMainTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("specialMainTitle", "specialMainTitle", reader)
        // An empty array is accepted and gives an empty list; only a JSON null or an absent key is
        // rejected.
        6 -> contents = mutableListOfSecondContentsEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contents", "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are checked in declaration order, so when several keys are absent the error names
    // the first one in this list, for example id before title.
    return ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        specialMainID = specialMainID ?: throw Util.missingProperty("specialMainID",
            "specialMainID", reader),
        specialMainTitle = specialMainTitle ?: throw Util.missingProperty("specialMainTitle",
            "specialMainTitle", reader),
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("specialMainID")
    stringAdapter.toJson(writer, value_.specialMainID)
    writer.name("specialMainTitle")
    stringAdapter.toJson(writer, value_.specialMainTitle)
    writer.name("contents")
    mutableListOfSecondContentsEntityAdapter.toJson(writer, value_.contents)
    writer.endObject()
  }
}
