/*
 * Reads and writes ApiLiveChannelResponseEntity as JSON for Moshi, handing each field to a child
 * adapter fetched from the Moshi instance at construction. fromJson walks the object once,
 * collects the fields into locals and builds the entity only after the closing brace. toJson
 * always emits the three keys in the same fixed order. Only contents is mandatory; the status and
 * channel ID may be null or absent.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

public class ApiLiveChannelResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLiveChannelResponseEntity>() {
  /**
   * Each name's position in this list is the index selectName returns, so the branches of the when
   * in fromJson must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contents", "specialLiveStatus",
      "defaultChannelID")

  private val listOfLiveChannelContentAdapter:
      JsonAdapter<List<ApiLiveChannelResponseEntity.LiveChannelContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiLiveChannelResponseEntity.LiveChannelContent::class.java), emptySet(), "contents")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "specialLiveStatus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "defaultChannelID")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ApiLiveChannelResponseEntity").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): ApiLiveChannelResponseEntity {
    var contents: List<ApiLiveChannelResponseEntity.LiveChannelContent>? = null
    var specialLiveStatus: Int? = null
    var defaultChannelID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value wins, because each match just reassigns the local.
      when (reader.selectName(options)) {
        // An explicit null for contents fails here with unexpectedNull, while an absent key only
        // fails after endObject with missingProperty.
        0 -> contents = listOfLiveChannelContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents", "contents", reader)
        1 -> specialLiveStatus = nullableIntAdapter.fromJson(reader)
        2 -> defaultChannelID = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiLiveChannelResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        specialLiveStatus = specialLiveStatus,
        defaultChannelID = defaultChannelID
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: ApiLiveChannelResponseEntity?) {
    // A null entity is rejected; callers that need to write null must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    listOfLiveChannelContentAdapter.toJson(writer, value_.contents)
    writer.name("specialLiveStatus")
    nullableIntAdapter.toJson(writer, value_.specialLiveStatus)
    writer.name("defaultChannelID")
    nullableStringAdapter.toJson(writer, value_.defaultChannelID)
    writer.endObject()
  }
}
