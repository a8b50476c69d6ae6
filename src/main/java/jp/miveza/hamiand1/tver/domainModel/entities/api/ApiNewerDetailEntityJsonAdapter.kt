/*
 * Reads and writes the JSON object {"contents": {...}} as an ApiNewerDetailEntity, handing the
 * inner object to whatever adapter Moshi supplies for ApiNewerDetailEntity.Newer. fromJson walks
 * the keys once and keeps the last non-null "contents" value. It builds the entity only after the
 * object is closed. toJson always emits exactly that one key.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ApiNewerDetailEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiNewerDetailEntity>() {

    /**
     * selectName returns a name's position in this list, so 0 means "contents" and -1 means any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contents")

    /**
     * The third argument names the field in Moshi's error message if no adapter can be found for
     * Newer.
     */
    private val newerAdapter: JsonAdapter<ApiNewerDetailEntity.Newer> =
        moshi.adapter(ApiNewerDetailEntity.Newer::class.java, emptySet(), "contents")

    override fun fromJson(reader: JsonReader): ApiNewerDetailEntity {
        var contents: ApiNewerDetailEntity.Newer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contents = newerAdapter.fromJson(reader)
                    ?: throw unexpectedNull("contents", "contents", reader)
                -1 -> {
                    // Unrecognized keys are consumed name first, then value, so extra fields are
                    // ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object, or one without "contents", reaches here with null and throws
        // missingProperty; an explicit JSON null was already rejected inside the loop.
        return ApiNewerDetailEntity(
            contents = contents
                ?: throw missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiNewerDetailEntity?) {
        if (value == null) {
            // Null is refused rather than written as JSON null; callers that need null must wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        newerAdapter.toJson(writer, value.contents)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 20
     * for the type name and 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ApiNewerDetailEntity").append(')')
    }
}
