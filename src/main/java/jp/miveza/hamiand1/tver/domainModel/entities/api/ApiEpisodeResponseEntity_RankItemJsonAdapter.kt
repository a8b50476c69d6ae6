/*
 * Reads and writes a RankItem as a JSON object with two required keys: rank is decoded as a Long
 * and name as a String. Each key must be present and non-null. Unknown keys are skipped, and a
 * repeated key keeps its last value.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiEpisodeResponseEntity_RankItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiEpisodeResponseEntity.RankItem>() {

    /**
     * Index 0 routes to rank and index 1 to name in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rank", "name")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(java.lang.Long.TYPE, emptySet(), "rank")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Both locals stay null until their key appears. Reading {} therefore reports rank as missing
     * first, because presence is checked rank then name.
     */
    override fun fromJson(reader: JsonReader): ApiEpisodeResponseEntity.RankItem {
        var rank: Long? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rank = longAdapter.fromJson(reader)
                    if (rank == null) {
                        throw Util.unexpectedNull("rank", "rank", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null for name is rejected here, rather than being treated
                    // as absent.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    // The unlisted name and its entire value are discarded, so unknown keys do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiEpisodeResponseEntity.RankItem(
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    /**
     * Always emits both keys in the order rank, then name.
     */
    override fun toJson(writer: JsonWriter, value_: ApiEpisodeResponseEntity.RankItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank")
        longAdapter.toJson(writer, value_.rank)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        // 55 equals 21 characters of prefix, plus 33 for "ApiEpisodeResponseEntity.RankItem", plus
        // 1 for the closing parenthesis.
        return StringBuilder(55)
            .append("GeneratedJsonAdapter(")
            .append("ApiEpisodeResponseEntity.RankItem")
            .append(')')
            .toString()
    }
}
