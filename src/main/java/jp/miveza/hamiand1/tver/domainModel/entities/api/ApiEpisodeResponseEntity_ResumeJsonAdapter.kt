/*
 * Converts the JSON object holding an episode's resume position to and from
 * ApiEpisodeResponseEntity.Resume with Moshi, reading both durations as Long. fromJson matches
 * each key against the precomputed options, decodes recognised values with the one shared Long
 * adapter and skips anything else, then builds the object only after the closing brace is
 * consumed. Both properties are required and non-null in either direction, and toJson writes them
 * back in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiEpisodeResponseEntity_ResumeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiEpisodeResponseEntity.Resume>() {
    /**
     * The position of each name is the index selectName returns, so the numbered branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastViewedDuration",
        "contentDuration",
    )

    /**
     * The property name passed here is only used in error messages; the same adapter decodes and
     * encodes both durations.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "lastViewedDuration",
    )

    /**
     * 53 is the exact length of the result: 21 for the prefix, 31 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ApiEpisodeResponseEntity.Resume").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiEpisodeResponseEntity.Resume {
        reader.beginObject()
        var lastViewedDuration: Long? = null
        var contentDuration: Long? = null
        while (reader.hasNext()) {
            // Keys may come in any order; a repeated key overwrites the earlier value, and a zero
            // duration is kept because only null or absence is rejected.
            when (reader.selectName(options)) {
                0 -> lastViewedDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastViewedDuration",
                    "lastViewedDuration",
                    reader,
                )

                1 -> contentDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentDuration",
                    "contentDuration",
                    reader,
                )

                else -> {
                    // Unmatched keys (index -1) are dropped together with their values, so extra
                    // fields in the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only here, after the whole object is read, and is thrown as a
        // JsonDataException naming the property and the reader's path.
        return ApiEpisodeResponseEntity.Resume(
            lastViewedDuration = lastViewedDuration ?: throw Util.missingProperty(
                "lastViewedDuration",
                "lastViewedDuration",
                reader,
            ),
            contentDuration = contentDuration ?: throw Util.missingProperty(
                "contentDuration",
                "contentDuration",
                reader,
            ),
        )
    }

    /**
     * Null is refused rather than written; a nullable use of this type needs the adapter wrapped
     * with nullSafe(), which writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: ApiEpisodeResponseEntity.Resume?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastViewedDuration")
        longAdapter.toJson(writer, value_.lastViewedDuration)
        writer.name("contentDuration")
        longAdapter.toJson(writer, value_.contentDuration)
        writer.endObject()
    }
}
