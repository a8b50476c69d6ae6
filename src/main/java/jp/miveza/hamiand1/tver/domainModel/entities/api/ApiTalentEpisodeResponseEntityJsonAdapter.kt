/*
 * Converts ApiTalentEpisodeResponseEntity to and from a JSON object whose only recognized key is
 * contents. fromJson hands that array to a list delegate, which reads each ContentsEntity. It
 * skips every other key and builds the entity after the object closes. toJson writes the list back
 * under the same key.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiTalentEpisodeResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiTalentEpisodeResponseEntity>() {
  /**
   * Because this list holds a single name, selectName returns either 0 for contents or -1 for
   * anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contents")

  private val listOfContentsEntityAdapter:
      JsonAdapter<List<ApiTalentEpisodeResponseEntity.ContentsEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiTalentEpisodeResponseEntity.ContentsEntity::class.java), emptySet(), "contents")

  override fun toString(): String = "GeneratedJsonAdapter(ApiTalentEpisodeResponseEntity)"

  override fun fromJson(reader: JsonReader): ApiTalentEpisodeResponseEntity {
    var contents: List<ApiTalentEpisodeResponseEntity.ContentsEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A contents value of null fails at once. An empty array is accepted and yields an empty
        // list.
        0 -> contents = listOfContentsEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contents", "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a contents key, even an empty {}, fails here as a missing property.
    return ApiTalentEpisodeResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiTalentEpisodeResponseEntity?) {
    // Writing a null entity throws, so any caller that needs JSON null must wrap this adapter in
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    listOfContentsEntityAdapter.toJson(writer, value.contents)
    writer.endObject()
  }
}
