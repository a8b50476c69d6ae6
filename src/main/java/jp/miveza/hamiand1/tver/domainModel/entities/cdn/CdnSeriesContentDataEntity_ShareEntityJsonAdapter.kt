/*
 * Reads and writes a CdnSeriesContentDataEntity.ShareEntity as a JSON object holding two required
 * strings, "text" and "url". Keys may come in any order and unknown keys are skipped. A null value
 * throws as soon as it is read, while a key that never appears throws only after endObject.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * このクラスは、Moshi の注釈プロセッサによって生成されています。
 */
internal class CdnSeriesContentDataEntity_ShareEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CdnSeriesContentDataEntity.ShareEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

  /**
   * "text" is only the field name passed with the request; the same adapter also serves url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * 60 is the exact result length: 21 for the prefix, 38 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CdnSeriesContentDataEntity.ShareEntity").append(')') }

  override fun fromJson(reader: JsonReader): CdnSeriesContentDataEntity.ShareEntity {
    var text: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CdnSeriesContentDataEntity.ShareEntity(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CdnSeriesContentDataEntity.ShareEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
