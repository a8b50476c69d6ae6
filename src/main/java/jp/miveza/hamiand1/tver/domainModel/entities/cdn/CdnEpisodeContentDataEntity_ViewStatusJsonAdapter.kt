/*
 * Converts between JSON objects and CdnEpisodeContentDataEntity.ViewStatus using Moshi. fromJson
 * keeps startAt and endAt in nullable locals while it scans the object and skips unknown names. It
 * builds the ViewStatus only after endObject, and both fields must be present as non-null numbers.
 * toJson writes startAt, then endAt.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnEpisodeContentDataEntity_ViewStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CdnEpisodeContentDataEntity.ViewStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("startAt", "endAt")

  /**
   * This adapter is requested for the primitive long type and shared by both fields; its fromJson
   * returns null for a JSON null, which the branches below reject.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "startAt")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CdnEpisodeContentDataEntity.ViewStatus").append(')')
      }

  public override fun fromJson(reader: JsonReader): CdnEpisodeContentDataEntity.ViewStatus {
    var startAt: Long? = null
    var endAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> startAt = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt",
            "startAt", reader)
        1 -> endAt = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt", "endAt",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"startAt":1,"endAt":2,"x":3} gives ViewStatus(1, 2) with x skipped, while
    // {"startAt":1} throws here because endAt is missing.
    return CdnEpisodeContentDataEntity.ViewStatus(
        startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
        endAt = endAt ?: throw Util.missingProperty("endAt", "endAt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CdnEpisodeContentDataEntity.ViewStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startAt")
    this.longAdapter.toJson(writer, value_.startAt)
    writer.name("endAt")
    this.longAdapter.toJson(writer, value_.endAt)
    writer.endObject()
  }
}
