/*
 * Converts single LiveChannelContent entries to and from JSON, called once per element by the list
 * adapter of the response adapter. type and content are passed up to ApiContentAndTypeEntity and
 * video is the subclass's own field. All three are required, so a null value or a missing key
 * stops parsing with an exception that names the field.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveChannelResponseEntity.LiveChannelContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveChannelResponseEntity.Video

public class ApiLiveChannelResponseEntity_LiveChannelContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveChannelContent>() {
  /**
   * The order here must match the branch indices of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "video")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  /**
   * Video is resolved through Moshi, so its parsing rules come from whatever adapter Moshi holds
   * for that class rather than from this file.
   */
  private val videoAdapter: JsonAdapter<Video> = moshi.adapter(Video::class.java, emptySet(),
      "video")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("ApiLiveChannelResponseEntity.LiveChannelContent").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): LiveChannelContent {
    var type: String? = null
    var content: ApiContentEntity? = null
    var video: Video? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names that are not in options give -1; the entry's name and value are then both skipped,
      // so extra server fields do no harm.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
        2 -> video = videoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run only after the whole object has been consumed, so a missing field is
    // reported at the object's end rather than where it would have appeared.
    return LiveChannelContent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        video = video ?: throw Util.missingProperty("video", "video", reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: LiveChannelContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value_.content)
    writer.name("video")
    videoAdapter.toJson(writer, value_.video)
    writer.endObject()
  }
}
