/*
 * Converts the ranking response object, whose single required key is contents, to and from
 * ApiRankingDetailResponseEntity. Parsing the nested Ranking is left to an adapter obtained from
 * the Moshi instance at construction. In fromJson a JSON null for contents throws at once, while a
 * missing key throws only after the object has closed. toJson writes contents back through the
 * same Ranking adapter.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiRankingDetailResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiRankingDetailResponseEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contents")

  private val rankingAdapter: JsonAdapter<ApiRankingDetailResponseEntity.Ranking> =
      moshi.adapter(ApiRankingDetailResponseEntity.Ranking::class.java, emptySet(), "contents")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ApiRankingDetailResponseEntity").append(')') }

  public override fun fromJson(reader: JsonReader): ApiRankingDetailResponseEntity {
    var contents: ApiRankingDetailResponseEntity.Ranking? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The null check runs when the value is read, so the error carries the reader's current
        // path before any later names are read.
        0 -> contents = rankingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
            "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"other": 1} skips other, closes the object with contents still null, and then
    // throws missingProperty for contents.
    return ApiRankingDetailResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiRankingDetailResponseEntity?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    rankingAdapter.toJson(writer, value_.contents)
    writer.endObject()
  }
}
