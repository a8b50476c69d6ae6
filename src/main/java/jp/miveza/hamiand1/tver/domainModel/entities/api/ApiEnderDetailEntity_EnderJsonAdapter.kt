/*
 * Maps a JSON object with the keys type, content and contents to an ApiEnderDetailEntity.Ender and
 * back. The String and ApiContentEntity values are read by their own adapters, and the contents
 * array is read by a list adapter that handles each element as an EnderDetailContents. Unknown
 * keys are skipped. A key that is absent or explicitly null makes fromJson throw an exception
 * naming that property. toJson emits the three keys in the order of the options table.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiEnderDetailEntity_EnderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiEnderDetailEntity.Ender>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content",
      "contents")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  /**
   * The parameterized type List<EnderDetailContents> lets Moshi supply a collection adapter that
   * delegates every array element to the EnderDetailContents adapter, so any element missing
   * startAt, for example, fails the whole read.
   */
  private val listOfEnderDetailContentsAdapter: JsonAdapter<List<ApiEnderDetailEntity.EnderDetailContents>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiEnderDetailEntity.EnderDetailContents::class.java), emptySet(), "contents")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ApiEnderDetailEntity.Ender").append(')')
      }

  override fun fromJson(reader: JsonReader): ApiEnderDetailEntity.Ender {
    var type: String? = null
    var content: ApiContentEntity? = null
    var contents: List<ApiEnderDetailEntity.EnderDetailContents>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
        // An empty JSON array is accepted and gives an empty list; only a null for contents is
        // rejected.
        2 -> contents = listOfEnderDetailContentsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contents", "contents", reader)
      }
    }
    reader.endObject()
    return ApiEnderDetailEntity.Ender(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  /**
   * A null value is refused outright, so callers that may pass null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ApiEnderDetailEntity.Ender?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value_.content)
    writer.name("contents")
    listOfEnderDetailContentsAdapter.toJson(writer, value_.contents)
    writer.endObject()
  }
}
