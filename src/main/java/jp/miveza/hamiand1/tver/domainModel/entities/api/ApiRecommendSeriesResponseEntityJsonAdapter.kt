/*
 * Reads and writes the recommended-series response through Moshi. fromJson walks one JSON object,
 * hands the "contents" value to a list adapter for the entry type and skips every other key, then
 * builds the entity. toJson writes the single "contents" key back. The list adapter is fetched
 * once at construction and reused, so the rules for each entry live in the entry adapter.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiRecommendSeriesResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiRecommendSeriesResponseEntity>() {
    /**
     * selectName returns 0 for "contents" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contents")

    private val mutableListOfRecommendContentEntityAdapter: JsonAdapter<MutableList<ApiRecommendSeriesResponseEntity.RecommendContentEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiRecommendSeriesResponseEntity.RecommendContentEntity::class.java), emptySet(),
            "contents")

    /**
     * 54 is the exact length of the result: a 21-character prefix, a 32-character type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ApiRecommendSeriesResponseEntity")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): ApiRecommendSeriesResponseEntity {
        var contents: MutableList<ApiRecommendSeriesResponseEntity.RecommendContentEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once; a repeated key overwrites the earlier
                // value.
                0 -> contents =
                        mutableListOfRecommendContentEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contents", "contents", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported only after the whole object has been consumed.
        return ApiRecommendSeriesResponseEntity(
                contents = contents ?:
                throw Util.missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRecommendSeriesResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        mutableListOfRecommendContentEntityAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
