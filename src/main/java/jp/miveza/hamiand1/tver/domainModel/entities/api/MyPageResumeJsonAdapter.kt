/*
 * Moshi adapter for MyPageResume, mapping it to a JSON object with "type", "content" and "resume".
 * Each value goes to the String, ApiContentEntity or ResumeEntity adapter looked up from the Moshi
 * instance when this adapter is built, so the nested objects are parsed by their own adapters. All
 * three fields are required and non-null, and unknown keys are ignored on read. Writing produces
 * the three keys in that fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyPageResumeJsonAdapter(moshi: Moshi) : JsonAdapter<MyPageResume>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "resume")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  private val resumeEntityAdapter: JsonAdapter<ResumeEntity> =
      moshi.adapter(ResumeEntity::class.java, emptySet(), "resume")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MyPageResume").append(')')
    }

  /**
   * Example: {"type":"a","extra":1,"content":{…},"resume":{…}} skips "extra" and builds the
   * object. If "resume" is left out, a missing-property error is thrown, but only after endObject.
   */
  override fun fromJson(reader: JsonReader): MyPageResume {
    var type: String? = null
    var content: ApiContentEntity? = null
    var resume: ResumeEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "content", "content", reader)
        // An explicit JSON null for any key throws at once via unexpectedNull. A key that never
        // appears is reported by missingProperty below instead.
        2 -> resume = resumeEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resume",
            "resume", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyPageResume(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        resume = resume ?: throw Util.missingProperty("resume", "resume", reader)
    )
  }

  /**
   * A null value throws rather than writing JSON null. Otherwise all three keys are always
   * written, because none of the fields can be null.
   */
  override fun toJson(writer: JsonWriter, value_: MyPageResume?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value_.content)
    writer.name("resume")
    resumeEntityAdapter.toJson(writer, value_.resume)
    writer.endObject()
  }
}
