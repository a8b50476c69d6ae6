/*
 * Reads and writes ApiHomeRankingResponseEntity as a JSON object with a single contents key
 * holding an array of Ranking objects. Each element is parsed by the adapter that Moshi returns
 * for Ranking, so this adapter only checks the outer object. Unknown keys are skipped, and a
 * missing or null contents fails.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ApiHomeRankingResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiHomeRankingResponseEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("contents")

  /**
   * The parameterised List<Ranking> type lets Moshi pick the Ranking adapter for each element, and
   * the contents name is used only in its error messages.
   */
  private val listOfRankingAdapter:
      JsonAdapter<List<ApiHomeRankingResponseEntity.Ranking>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ApiHomeRankingResponseEntity.Ranking::class.java),
      emptySet(), "contents")

  override fun toString(): String = "GeneratedJsonAdapter(ApiHomeRankingResponseEntity)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiHomeRankingResponseEntity {
    var contents: List<ApiHomeRankingResponseEntity.Ranking>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contents = listOfRankingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contents", "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the presence check, so a missing contents is reported only after the
    // whole object has been consumed.
    reader.endObject()
    return ApiHomeRankingResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ApiHomeRankingResponseEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    listOfRankingAdapter.toJson(writer, value.contents)
    writer.endObject()
  }
}
