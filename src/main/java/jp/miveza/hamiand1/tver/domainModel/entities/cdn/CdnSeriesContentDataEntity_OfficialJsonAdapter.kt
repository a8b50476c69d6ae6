/*
 * Converts between a JSON object with the string keys "siteURL" and "twitterURL" and a
 * CdnSeriesContentDataEntity.Official, using one Moshi string adapter for both fields. fromJson
 * gathers values into nullable locals in any key order and builds the object only after the whole
 * JSON object is read, while toJson always writes both keys in a fixed order.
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
internal class CdnSeriesContentDataEntity_OfficialJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CdnSeriesContentDataEntity.Official>() {
  /**
   * Names are matched by position, with index 0 for siteURL and 1 for twitterURL, so reordering
   * this list means reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("siteURL", "twitterURL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "siteURL")

  /**
   * The capacity 57 is the exact result length: 21 characters of prefix, 35 of type name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("CdnSeriesContentDataEntity.Official").append(')') }

  override fun fromJson(reader: JsonReader): CdnSeriesContentDataEntity.Official {
    var siteURL: String? = null
    var twitterURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> siteURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteURL",
            "siteURL", reader)
        1 -> twitterURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("twitterURL",
            "twitterURL", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CdnSeriesContentDataEntity.Official(
        siteURL = siteURL ?: throw Util.missingProperty("siteURL", "siteURL", reader),
        twitterURL = twitterURL ?: throw Util.missingProperty("twitterURL", "twitterURL", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CdnSeriesContentDataEntity.Official?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("siteURL")
    stringAdapter.toJson(writer, value_.siteURL)
    writer.name("twitterURL")
    stringAdapter.toJson(writer, value_.twitterURL)
    writer.endObject()
  }
}
