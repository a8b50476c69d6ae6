/*
 * Converts a JSON object carrying a type string and a content object into an
 * ApiMyPageFavoriteResponseEntity.Series and back. fromJson reads the two keys in any order into
 * local variables, skips any other key, and builds the Series once the object closes. toJson
 * writes type and then content.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteResponseEntity_SeriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMyPageFavoriteResponseEntity.Series>() {

    /**
     * Index 0 is "type" and index 1 is "content", and fromJson's branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "content",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): ApiMyPageFavoriteResponseEntity.Series {
        var type: String? = null
        var content: ApiContentEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws immediately, while a key that never appears is
                // caught only after the loop by missingProperty.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiMyPageFavoriteResponseEntity.Series(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMyPageFavoriteResponseEntity.Series?) {
        // Writing a null Series throws, and both fields are always written because neither can be
        // null.
        val v = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type"); stringAdapter.toJson(writer, v.type)
        writer.name("content"); apiContentEntityAdapter.toJson(writer, v.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiMyPageFavoriteResponseEntity.Series)"
}
