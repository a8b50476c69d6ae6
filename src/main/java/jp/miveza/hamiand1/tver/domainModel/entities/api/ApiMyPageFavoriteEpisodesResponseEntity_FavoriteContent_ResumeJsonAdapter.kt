/*
 * Converts the JSON object holding a favourite episode's resume state to and from
 * ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent.Resume with Moshi. fromJson reads the
 * two durations through a shared Int adapter and the completed flag through a Boolean adapter,
 * selecting the branch by the key's index in the precomputed options and skipping unknown keys.
 * The object is built only after the closing brace, and each of the three properties must be
 * present and non-null. toJson writes all three keys back in the same fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteEpisodesResponseEntity_FavoriteContent_ResumeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent.Resume>() {
    /**
     * The indices 0, 1 and 2 used in fromJson follow this list, so adding or reordering names must
     * be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastViewedDuration",
        "contentDuration",
        "completed",
    )

    /**
     * One Int adapter serves both durations; its property name appears only in error messages,
     * even when contentDuration is the one being read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "lastViewedDuration",
    )

    /**
     * completed must be a JSON boolean; a string such as "true" or a number is rejected by this
     * adapter rather than converted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "completed",
    )

    /**
     * 84 is the exact length: 21 for the prefix, 62 for the nested type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(84) {
        append("GeneratedJsonAdapter(").append("ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent.Resume").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent.Resume {
        reader.beginObject()
        var lastViewedDuration: Int? = null
        var contentDuration: Int? = null
        var completed: Boolean? = null
        // Keys may arrive in any order and a repeated key keeps its last value; each local stays
        // null until its key is seen.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lastViewedDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastViewedDuration",
                    "lastViewedDuration",
                    reader,
                )

                1 -> contentDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentDuration",
                    "contentDuration",
                    reader,
                )

                // A JSON null for completed throws instead of being treated as false, so false
                // must be sent explicitly.
                2 -> completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "completed",
                    "completed",
                    reader,
                )

                else -> {
                    // Unrecognised names are skipped with their values, keeping the reader aligned
                    // for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so when several keys are missing the exception names
        // the first, for example lastViewedDuration before completed.
        return ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent.Resume(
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
            completed = completed ?: throw Util.missingProperty(
                "completed",
                "completed",
                reader,
            ),
        )
    }

    /**
     * Writes lastViewedDuration, contentDuration and completed in that order, whatever order they
     * had when read.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent.Resume?,
    ) {
        // A null value throws here; wrapping the adapter with nullSafe() is what allows a null to
        // be written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastViewedDuration")
        intAdapter.toJson(writer, value_.lastViewedDuration)
        writer.name("contentDuration")
        intAdapter.toJson(writer, value_.contentDuration)
        writer.name("completed")
        booleanAdapter.toJson(writer, value_.completed)
        writer.endObject()
    }
}
