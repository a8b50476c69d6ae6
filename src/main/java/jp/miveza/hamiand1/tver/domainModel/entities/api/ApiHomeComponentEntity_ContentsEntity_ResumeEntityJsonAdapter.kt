/*
 * Converts the JSON object holding a home-screen item's resume position to and from
 * ApiHomeComponentEntity.ContentsEntity.ResumeEntity with Moshi, reading both durations as Int.
 * fromJson walks the object's keys, maps known names to indices through the precomputed options,
 * decodes their values with one shared Int adapter and skips the rest. The entity is constructed
 * only after the object is closed, and a missing or null duration stops parsing with an exception;
 * toJson emits the same two keys in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiHomeComponentEntity_ContentsEntity_ResumeEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiHomeComponentEntity.ContentsEntity.ResumeEntity>() {
    /**
     * Index 0 is lastViewedDuration and index 1 is contentDuration; reordering these names changes
     * which branch in fromJson receives each value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastViewedDuration",
        "contentDuration",
    )

    /**
     * Reading with an Int adapter means a number outside the Int range, such as 3000000000, or a
     * fractional value fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "lastViewedDuration",
    )

    /**
     * 72 is the exact length: 21 for the prefix, 50 for the nested type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("ApiHomeComponentEntity.ContentsEntity.ResumeEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiHomeComponentEntity.ContentsEntity.ResumeEntity {
        reader.beginObject()
        var lastViewedDuration: Int? = null
        var contentDuration: Int? = null
        while (reader.hasNext()) {
            // An explicit JSON null for either key throws at once, while a value of 0 is accepted
            // as a real duration.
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

                else -> {
                    // Names that match neither option are consumed along with their values so the
                    // reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave the locals null, so the first missing property in argument order is
        // reported, lastViewedDuration before contentDuration.
        return ApiHomeComponentEntity.ContentsEntity.ResumeEntity(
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
     * The output key order is fixed here regardless of the order the keys had when read.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ApiHomeComponentEntity.ContentsEntity.ResumeEntity?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastViewedDuration")
        intAdapter.toJson(writer, value_.lastViewedDuration)
        writer.name("contentDuration")
        intAdapter.toJson(writer, value_.contentDuration)
        writer.endObject()
    }
}
