/*
 * Converts the latest-news wrapper object to and from ApiNewsLatestResponseEntity. Its single
 * latestNews property is handed to the adapter Moshi resolves for LatestNewsEntity. fromJson
 * requires that property to be present and non-null and ignores any other keys. toJson writes the
 * one key and passes the value back to the same delegate.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiNewsLatestResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiNewsLatestResponseEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latestNews")

    /**
     * Resolved once at construction. The nested object's own required-field checks run inside this
     * delegate, so their errors surface through this fromJson.
     */
    private val latestNewsEntityAdapter: JsonAdapter<ApiNewsLatestResponseEntity.LatestNewsEntity> =
            moshi.adapter(ApiNewsLatestResponseEntity.LatestNewsEntity::class.java, emptySet(),
            "latestNews")

    /**
     * 49 = 21 characters for "GeneratedJsonAdapter(" + 27 for the type name + 1 for ')'.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ApiNewsLatestResponseEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiNewsLatestResponseEntity {
        var latestNews: ApiNewsLatestResponseEntity.LatestNewsEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latestNews = latestNewsEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("latestNews", "latestNews", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any key other than latestNews is dropped, both name and value, so only
                    // latestNews affects the result.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after the whole object is read. An empty {} fails here as a missing property, while
        // "latestNews": null has already failed inside the loop.
        return ApiNewsLatestResponseEntity(
            latestNews = latestNews ?: throw Util.missingProperty("latestNews", "latestNews",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiNewsLatestResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latestNews")
        latestNewsEntityAdapter.toJson(writer, value_.latestNews)
        writer.endObject()
    }
}
