/*
 * Maps a JSON object with the keys type, content, startAt and endAt to an
 * ApiEnderDetailEntity.EnderDetailContents and back. fromJson walks the object's names, matches
 * each one against the options table and hands its value to the String, ApiContentEntity or Long
 * adapter taken from Moshi at construction. toJson writes the four properties back in the same
 * fixed order. All four keys are required and none may be JSON null, so reading fails with an
 * exception that names the property.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiEnderDetailEntity_EnderDetailContentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiEnderDetailEntity.EnderDetailContents>() {
  /**
   * selectName returns a name's index in this table, so the when branches in fromJson rely on this
   * order; for example "startAt" yields 2 and "endAt" yields 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content",
      "startAt", "endAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  /**
   * One Long adapter serves both startAt and endAt; the last argument only names the property used
   * in error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "startAt")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("ApiEnderDetailEntity.EnderDetailContents").append(')')
      }

  override fun fromJson(reader: JsonReader): ApiEnderDetailEntity.EnderDetailContents {
    // Each local starts null, so a value still null after the loop means its key never appeared; a
    // repeated key simply overwrites the earlier value.
    var type: String? = null
    var content: ApiContentEntity? = null
    var startAt: Long? = null
    var endAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name outside the table yields -1, and both that name and its whole value are skipped so
      // the reader stays on the next property.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        1 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
        2 -> startAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "startAt", reader)
        3 -> endAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt", "endAt", reader)
      }
    }
    reader.endObject()
    // Missing keys can only be reported here, once endObject has confirmed that no more names
    // follow.
    return ApiEnderDetailEntity.EnderDetailContents(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
        endAt = endAt ?: throw Util.missingProperty("endAt", "endAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiEnderDetailEntity.EnderDetailContents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value_.content)
    writer.name("startAt")
    longAdapter.toJson(writer, value_.startAt)
    writer.name("endAt")
    longAdapter.toJson(writer, value_.endAt)
    writer.endObject()
  }
}
