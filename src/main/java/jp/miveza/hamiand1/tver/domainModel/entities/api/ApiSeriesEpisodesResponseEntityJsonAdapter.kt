/*
 * Converts ApiSeriesEpisodesResponseEntity to and from a JSON object that holds two arrays,
 * seasons and contents. Each array goes through a list adapter that the constructor obtains from
 * Moshi, so the elements are parsed by the adapters registered for their types. fromJson accepts
 * the keys in any order, skips unknown keys and builds the entity only after endObject. toJson
 * always writes seasons before contents.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiSeriesEpisodesResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSeriesEpisodesResponseEntity>() {
  /**
   * In fromJson's when, 0 maps to seasons and 1 maps to contents, so this list and those branches
   * must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seasons", "contents")

  private val listOfApiContentAndTypeEntityAdapter:
      JsonAdapter<List<ApiContentAndTypeEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          ApiContentAndTypeEntity::class.java), emptySet(), "seasons")

  private val listOfSeasonEpisodesEntityAdapter: JsonAdapter<List<SeasonEpisodesEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          SeasonEpisodesEntity::class.java), emptySet(), "contents")

  /**
   * 53 is the exact length of the result: 21 for the prefix, 31 for the class name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ApiSeriesEpisodesResponseEntity")
      .append(')') }

  override fun fromJson(reader: JsonReader): ApiSeriesEpisodesResponseEntity {
    var seasons: List<ApiContentAndTypeEntity>? = null
    var contents: List<SeasonEpisodesEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for either array is rejected at once by unexpectedNull. An absent key is
      // caught only after the loop, by missingProperty. An empty array is accepted.
      when (reader.selectName(options)) {
        0 -> seasons = listOfApiContentAndTypeEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("seasons", "seasons", reader)
        1 -> contents = listOfSeasonEpisodesEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contents", "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiSeriesEpisodesResponseEntity(
        seasons = seasons ?: throw Util.missingProperty("seasons", "seasons", reader),
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiSeriesEpisodesResponseEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seasons")
    listOfApiContentAndTypeEntityAdapter.toJson(writer, value.seasons)
    writer.name("contents")
    listOfSeasonEpisodesEntityAdapter.toJson(writer, value.contents)
    writer.endObject()
  }
}
