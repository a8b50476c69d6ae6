/*
 * Reads and writes ApiSeasonEpisodesV2ResponseEntity as a JSON object with a boolean hasNext and
 * an array named contents. fromJson collects both values through the Boolean and list adapters
 * taken from the Moshi instance, then builds the entity after endObject. Both keys are required
 * and neither may be null. toJson writes hasNext and then contents.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiSeasonEpisodesV2ResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSeasonEpisodesV2ResponseEntity>() {
  /**
   * The position of each name is the result of selectName: 0 is hasNext and 1 is contents.
   * Reordering this list without changing the when branches would swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasNext", "contents")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasNext")

  /**
   * The adapter is looked up for MutableList<SeasonEpisodesEntity.Episode>, so each array element
   * is parsed by the adapter that Moshi has for Episode.
   */
  private val mutableListOfEpisodeAdapter: JsonAdapter<MutableList<SeasonEpisodesEntity.Episode>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, SeasonEpisodesEntity.Episode::class.java),
          emptySet(), "contents")

  /**
   * 55 is the exact length of the result: 21 for the prefix, 33 for the class name and 1 for the
   * bracket.
   */
  override fun toString(): String {
    return buildString(55) {
      append("GeneratedJsonAdapter(").append("ApiSeasonEpisodesV2ResponseEntity").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): ApiSeasonEpisodesV2ResponseEntity {
    var hasNext: Boolean? = null
    var contents: MutableList<SeasonEpisodesEntity.Episode>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
            "hasNext", reader)
        1 -> contents = mutableListOfEpisodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "contents", "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"hasNext":false} on its own reaches this point with contents still null, so
    // missingProperty throws for contents.
    return ApiSeasonEpisodesV2ResponseEntity(
        hasNext = hasNext ?: throw Util.missingProperty("hasNext", "hasNext", reader),
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiSeasonEpisodesV2ResponseEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value.hasNext)
    writer.name("contents")
    mutableListOfEpisodeAdapter.toJson(writer, value.contents)
    writer.endObject()
  }
}
