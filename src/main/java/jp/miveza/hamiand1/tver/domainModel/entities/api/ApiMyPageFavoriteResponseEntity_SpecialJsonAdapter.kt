/*
 * Converts a JSON object holding type and content into an ApiMyPageFavoriteResponseEntity.Special
 * and back, with the same two-key shape as the Series adapter. fromJson walks the object once,
 * keeps the last value seen for each known key, discards unknown pairs, and then builds the
 * Special. toJson emits type followed by content.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteResponseEntity_SpecialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMyPageFavoriteResponseEntity.Special>() {

    /**
     * Each key's position in this list is the number selectName returns, which the when branches
     * in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "content",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): ApiMyPageFavoriteResponseEntity.Special {
        var type: String? = null
        var content: ApiContentEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // The value must be skipped along with the name, or the reader would be left
                    // on the value instead of the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"type":"x"} alone passes the loop but throws here because content was
        // never set.
        return ApiMyPageFavoriteResponseEntity.Special(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMyPageFavoriteResponseEntity.Special?) {
        val v = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type"); stringAdapter.toJson(writer, v.type)
        writer.name("content"); apiContentEntityAdapter.toJson(writer, v.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiMyPageFavoriteResponseEntity.Special)"
}
