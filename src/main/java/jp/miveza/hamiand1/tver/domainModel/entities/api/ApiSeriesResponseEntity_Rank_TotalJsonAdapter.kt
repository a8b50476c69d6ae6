/*
 * Maps ApiSeriesResponseEntity.Rank.Total to and from a JSON object with the same rank and name
 * keys as the genre entry. Values pass through an Int and a String adapter obtained from Moshi at
 * construction; unknown keys are skipped, and both keys must be present and non-null for fromJson
 * to succeed.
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
class ApiSeriesResponseEntity_Rank_TotalJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSeriesResponseEntity.Rank.Total>() {
    /**
     * Positions 0 and 1 are the numbers the when in fromJson tests for rank and name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rank", "name")

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "rank")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * 56 characters: 21 for the prefix, 34 for the class name, 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(56)
        .append("GeneratedJsonAdapter(").append("ApiSeriesResponseEntity.Rank.Total").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ApiSeriesResponseEntity.Rank.Total {
        var rank: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rank = intAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("rank", "rank", reader)
                1 -> name = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown pair such as "id":7 is consumed whole so the loop resumes at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws a missing-property error naming it.
        return ApiSeriesResponseEntity.Rank.Total(
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSeriesResponseEntity.Rank.Total?) {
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
