/*
 * Converts between JSON objects and CdnEpisodeContentDataEntity.Video using Moshi. fromJson
 * matches each field name against the options table and reads the value with the string adapter
 * for that field. It builds the Video only after the whole object is read, so the order of fields
 * in the JSON does not matter. videoID and videoRefID may be absent or null, but accountID,
 * playerID and channelID must be present and non-null. toJson writes all five fields in a fixed
 * order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnEpisodeContentDataEntity_VideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CdnEpisodeContentDataEntity.Video>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoID", "videoRefID",
      "accountID", "playerID", "channelID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "videoID")

  /**
   * This adapter is shared by the three required fields, and a JSON null read through it comes
   * back as null, which fromJson then rejects.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountID")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CdnEpisodeContentDataEntity.Video").append(')') }

  public override fun fromJson(reader: JsonReader): CdnEpisodeContentDataEntity.Video {
    var videoID: String? = null
    var videoRefID: String? = null
    var accountID: String? = null
    var playerID: String? = null
    var channelID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> videoID = this.nullableStringAdapter.fromJson(reader)
        1 -> videoRefID = this.nullableStringAdapter.fromJson(reader)
        // An explicit JSON null throws at once, while an absent key is caught later by
        // missingProperty; a repeated key simply overwrites the earlier value.
        2 -> accountID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountID",
            "accountID", reader)
        3 -> playerID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerID",
            "playerID", reader)
        4 -> channelID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelID",
            "channelID", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"accountID":"a","playerID":"p","channelID":"c"} yields a Video with videoID and
    // videoRefID null, while the same JSON without channelID throws here.
    return CdnEpisodeContentDataEntity.Video(
        videoID = videoID,
        videoRefID = videoRefID,
        accountID = accountID ?: throw Util.missingProperty("accountID", "accountID", reader),
        playerID = playerID ?: throw Util.missingProperty("playerID", "playerID", reader),
        channelID = channelID ?: throw Util.missingProperty("channelID", "channelID", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CdnEpisodeContentDataEntity.Video?) {
    if (value_ == null) {
      // Nullable values are not written here; a null Video must go through a nullSafe wrapper
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoID")
    this.nullableStringAdapter.toJson(writer, value_.videoID)
    writer.name("videoRefID")
    this.nullableStringAdapter.toJson(writer, value_.videoRefID)
    writer.name("accountID")
    this.stringAdapter.toJson(writer, value_.accountID)
    writer.name("playerID")
    this.stringAdapter.toJson(writer, value_.playerID)
    writer.name("channelID")
    this.stringAdapter.toJson(writer, value_.channelID)
    writer.endObject()
  }
}
