/*
 * Reads and writes CdnSeriesContentDataEntity.Information, a JSON object whose text is a string
 * and whose startAt and endAt are integers held as Long. On read, all three keys are required and
 * must be non-null, and toJson writes them in the same order as the options table.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnSeriesContentDataEntity_InformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CdnSeriesContentDataEntity.Information>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "startAt", "endAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * startAt and endAt go through a Long adapter. Values beyond the Int range, for example
   * 3000000000, therefore parse here, where the Int-based viewStartAt in the parent adapter would
   * fail.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "startAt")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CdnSeriesContentDataEntity.Information").append(')')
       }

  override fun fromJson(reader: JsonReader): CdnSeriesContentDataEntity.Information {
    reader.beginObject()
    var text: String? = null
    var startAt: Long? = null
    var endAt: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                "text", reader)
        }
        1 -> {
            startAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt",
                "startAt", reader)
        }
        2 -> {
            // Nothing relates endAt to startAt, so an endAt earlier than startAt is accepted as
            // given.
            endAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt",
                "endAt", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together pass over an unknown key and its value, which keeps
          // the loop aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CdnSeriesContentDataEntity.Information(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
        endAt = endAt ?: throw Util.missingProperty("endAt", "endAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CdnSeriesContentDataEntity.Information?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("startAt")
    longAdapter.toJson(writer, value_.startAt)
    writer.name("endAt")
    longAdapter.toJson(writer, value_.endAt)
    writer.endObject()
  }
}
