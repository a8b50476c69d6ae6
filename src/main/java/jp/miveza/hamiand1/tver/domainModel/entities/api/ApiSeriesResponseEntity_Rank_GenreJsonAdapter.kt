/*
 * Maps ApiSeriesResponseEntity.Rank.Genre to and from a JSON object with an integer rank and a
 * string name. fromJson collects both values in nullable locals, skips keys it does not know, and
 * builds the value only when both were present; toJson writes rank then name.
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
class ApiSeriesResponseEntity_Rank_GenreJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSeriesResponseEntity.Rank.Genre>() {
    /**
     * Index 0 is rank and 1 is name; fromJson's branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rank", "name")

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "rank")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Capacity 56 equals the 21 + 34 + 1 characters of the result.
     */
    override fun toString(): String = StringBuilder(56)
        .append("GeneratedJsonAdapter(")
        .append("ApiSeriesResponseEntity.Rank.Genre")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ApiSeriesResponseEntity.Rank.Genre {
        var rank: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for rank or name throws immediately rather than counting as absent.
                0 -> rank = intAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("rank", "rank", reader)
                1 -> name = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"rank":3} the loop ends with name still null, so this throws a
        // missing-property error for name.
        return ApiSeriesResponseEntity.Rank.Genre(
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Null input throws NullPointerException; wrap with nullSafe() to emit JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: ApiSeriesResponseEntity.Rank.Genre?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank")
        intAdapter.toJson(writer, value_.rank)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
