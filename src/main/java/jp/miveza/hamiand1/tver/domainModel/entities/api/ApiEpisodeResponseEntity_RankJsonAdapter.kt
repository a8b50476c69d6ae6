/*
 * Reads and writes a Rank object holding two optional RankItem values under "total" and "genre".
 * Each nested object is passed to whatever adapter Moshi supplies for RankItem. Either key may be
 * absent or null without error, so an empty object yields a Rank with both values null. Unknown
 * keys are skipped.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiEpisodeResponseEntity_RankJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiEpisodeResponseEntity.Rank>() {

    private val options: JsonReader.Options = JsonReader.Options.of("total", "genre")

    /**
     * One adapter serves both total and genre, since they share the RankItem type.
     */
    private val nullableRankItemAdapter: JsonAdapter<ApiEpisodeResponseEntity.RankItem?> =
        moshi.adapter(ApiEpisodeResponseEntity.RankItem::class.java, emptySet(), "total")

    /**
     * Has no null or presence checks, because both constructor arguments accept null.
     */
    override fun fromJson(reader: JsonReader): ApiEpisodeResponseEntity.Rank {
        var total: ApiEpisodeResponseEntity.RankItem? = null
        var genre: ApiEpisodeResponseEntity.RankItem? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = nullableRankItemAdapter.fromJson(reader)
                }
                1 -> {
                    genre = nullableRankItemAdapter.fromJson(reader)
                }
                -1 -> {
                    // Discards an unlisted name together with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiEpisodeResponseEntity.Rank(
            total = total,
            genre = genre,
        )
    }

    /**
     * Writes both keys on every call, even when the value passed for a key is null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiEpisodeResponseEntity.Rank?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        nullableRankItemAdapter.toJson(writer, value_.total)
        writer.name("genre")
        nullableRankItemAdapter.toJson(writer, value_.genre)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is the prefix (21), plus "ApiEpisodeResponseEntity.Rank" (29), plus ")" (1).
        return StringBuilder(51)
            .append("GeneratedJsonAdapter(")
            .append("ApiEpisodeResponseEntity.Rank")
            .append(')')
            .toString()
    }
}
