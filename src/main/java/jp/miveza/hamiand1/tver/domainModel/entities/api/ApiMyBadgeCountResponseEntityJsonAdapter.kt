/*
 * Converts ApiMyBadgeCountResponseEntity to and from a JSON object whose only known key is count.
 * fromJson skips every other key and fails if count is absent or null. toJson writes exactly that
 * one key.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMyBadgeCountResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiMyBadgeCountResponseEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "count")

    /**
     * Capacity 51 is 21 prefix characters, 29 for the class name and one closing parenthesis.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("ApiMyBadgeCountResponseEntity")
                .append(')').toString()
        }

    override fun fromJson(reader: JsonReader): ApiMyBadgeCountResponseEntity {
        // Null here marks count as not yet read; a JSON null never gets stored because the branch
        // below throws first.
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiMyBadgeCountResponseEntity(
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMyBadgeCountResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For a count of 3 this writes {"count":3}.
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
