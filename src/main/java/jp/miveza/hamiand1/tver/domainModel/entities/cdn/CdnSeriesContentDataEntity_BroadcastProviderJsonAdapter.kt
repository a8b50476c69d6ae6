package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnSeriesContentDataEntity_BroadcastProviderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CdnSeriesContentDataEntity.BroadcastProvider>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "copyright")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("CdnSeriesContentDataEntity.BroadcastProvider").append(')')
       }

  override fun fromJson(reader: JsonReader): CdnSeriesContentDataEntity.BroadcastProvider {
    reader.beginObject()
    var name: String? = null
    var copyright: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null throws unexpectedNull even though the key is present, so an object like
            // {"name": null} never yields an entity.
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                "name", reader)
        }
        1 -> {
            copyright = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("copyright",
                "copyright", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CdnSeriesContentDataEntity.BroadcastProvider(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        copyright = copyright ?: throw Util.missingProperty("copyright", "copyright", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CdnSeriesContentDataEntity.BroadcastProvider?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("copyright")
    stringAdapter.toJson(writer, value_.copyright)
    writer.endObject()
  }
}
