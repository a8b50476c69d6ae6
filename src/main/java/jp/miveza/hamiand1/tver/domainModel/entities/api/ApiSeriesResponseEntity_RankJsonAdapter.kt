/*
 * Reads and writes ApiSeriesResponseEntity.Rank as a JSON object holding a total and a genre
 * entry. Each entry is decoded and encoded by the adapter that the Moshi instance supplies for its
 * class, so this adapter only routes keys to those two nested adapters and checks that both
 * arrived.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated moshi adapter (Generated JsonAdapter)
 */
class ApiSeriesResponseEntity_RankJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSeriesResponseEntity.Rank>() {
    /**
     * Index 0 maps to total and 1 to genre in fromJson's when branches, so the order here must
     * match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "genre")

    private val totalAdapter: JsonAdapter<ApiSeriesResponseEntity.Rank.Total?> =
        moshi.adapter(ApiSeriesResponseEntity.Rank.Total::class.java, emptySet(), "total")

    private val genreAdapter: JsonAdapter<ApiSeriesResponseEntity.Rank.Genre?> =
        moshi.adapter(ApiSeriesResponseEntity.Rank.Genre::class.java, emptySet(), "genre")

    /**
     * Capacity 50 matches the output length: 21 + 28 + 1.
     */
    override fun toString(): String = StringBuilder(50)
        .append("GeneratedJsonAdapter(").append("ApiSeriesResponseEntity.Rank").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ApiSeriesResponseEntity.Rank {
        var total: ApiSeriesResponseEntity.Rank.Total? = null
        var genre: ApiSeriesResponseEntity.Rank.Genre? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key throws at once, naming the key and the reader's
                // path.
                0 -> total = totalAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("total", "total", reader)
                1 -> genre = genreAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("genre", "genre", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required; an object missing either one throws here, so an empty object {}
        // fails on total first.
        return ApiSeriesResponseEntity.Rank(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            genre = genre ?: throw Util.missingProperty("genre", "genre", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSeriesResponseEntity.Rank?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        totalAdapter.toJson(writer, value_.total)
        writer.name("genre")
        genreAdapter.toJson(writer, value_.genre)
        writer.endObject()
    }
}
