/*
 * Moshi adapter that reads and writes ResumeEntity as a JSON object with "contentDuration",
 * "lastViewedDuration" and "completed". One primitive-long adapter serves both duration keys, and
 * a primitive-boolean adapter serves the flag. Both are fetched from the Moshi instance at
 * construction. Reading accepts keys in any order, skips unknown ones, and requires all three keys
 * with non-null values. Writing emits them in the declared order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResumeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ResumeEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contentDuration",
      "lastViewedDuration", "completed")

  /**
   * This one adapter decodes and encodes both duration fields, even though the lookup names only
   * "contentDuration".
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "contentDuration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "completed")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ResumeEntity").append(')')
    }

  /**
   * Trace: {"completed":true,"contentDuration":1500,"lastViewedDuration":1500} fills index 2, then
   * 0, then 1, and yields ResumeEntity(1500, 1500, true). Boxed nullable locals let a missing key
   * be told apart from a real 0 or false.
   */
  override fun fromJson(reader: JsonReader): ResumeEntity {
    var contentDuration: Long? = null
    var lastViewedDuration: Long? = null
    var completed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contentDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "contentDuration", "contentDuration", reader)
        1 -> lastViewedDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "lastViewedDuration", "lastViewedDuration", reader)
        2 -> completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
            "completed", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResumeEntity(
        contentDuration = contentDuration ?: throw Util.missingProperty("contentDuration",
            "contentDuration", reader),
        lastViewedDuration = lastViewedDuration ?: throw Util.missingProperty("lastViewedDuration",
            "lastViewedDuration", reader),
        completed = completed ?: throw Util.missingProperty("completed", "completed", reader)
    )
  }

  /**
   * A null entity throws here and needs nullSafe(). The field values are primitives, so they can
   * never be null.
   */
  override fun toJson(writer: JsonWriter, value_: ResumeEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentDuration")
    longAdapter.toJson(writer, value_.contentDuration)
    writer.name("lastViewedDuration")
    longAdapter.toJson(writer, value_.lastViewedDuration)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.endObject()
  }
}
