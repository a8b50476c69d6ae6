/*
 * Maps the Video object's three optional string identifiers to and from JSON. All three fields
 * share one nullable string adapter because they have the same type. A null or absent key just
 * leaves its field null, so parsing fails only on malformed JSON or non-string values.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveChannelResponseEntity.Video

public class ApiLiveChannelResponseEntity_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
  private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "mediaID", "projectID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "apiKey")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ApiLiveChannelResponseEntity.Video").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): Video {
    var apiKey: String? = null
    var mediaID: String? = null
    var projectID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys are matched by exact name. For example, "mediaId" with a lowercase d returns -1 and
      // is skipped, which leaves mediaID null without any error.
      when (reader.selectName(options)) {
        0 -> apiKey = nullableStringAdapter.fromJson(reader)
        1 -> mediaID = nullableStringAdapter.fromJson(reader)
        2 -> projectID = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Video(
        apiKey = apiKey,
        mediaID = mediaID,
        projectID = projectID
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiKey")
    nullableStringAdapter.toJson(writer, value_.apiKey)
    writer.name("mediaID")
    nullableStringAdapter.toJson(writer, value_.mediaID)
    writer.name("projectID")
    nullableStringAdapter.toJson(writer, value_.projectID)
    writer.endObject()
  }
}
