/*
 * Converts between JSON objects and ApiSeriesResponseEntity values. fromJson reads keys one by
 * one, matches each against the options table, decodes its value with the adapter for its type and
 * holds it in a local; after the closing brace it builds the entity, failing on any key that never
 * appeared. toJson writes the same five keys in fixed order through the same adapters, which are
 * fetched once from Moshi when this adapter is built.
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
class ApiSeriesResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSeriesResponseEntity>() {
    /**
     * A key's position here is the number its branch in fromJson tests, so reordering names
     * without renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "content",
        "isFavorite",
        "favoriteCount",
        "activeContentsCount"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity?> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isFavorite")

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "favoriteCount")

    /**
     * Capacity 45 is the exact length of the result: 21 for the prefix, 23 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(45)
        .append("GeneratedJsonAdapter(").append("ApiSeriesResponseEntity").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ApiSeriesResponseEntity {
        var type: String? = null
        var content: ApiContentEntity? = null
        var isFavorite: Boolean? = null
        var favoriteCount: Int? = null
        var activeContentsCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options or -1 if it is not listed; a repeated
            // key is decoded again and the later value wins.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> content = apiContentEntityAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> isFavorite = booleanAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("isFavorite", "isFavorite", reader)
                3 -> favoriteCount = intAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("favoriteCount", "favoriteCount", reader)
                4 -> activeContentsCount = intAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("activeContentsCount", "activeContentsCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too leaves the reader on the next name; an extra pair
                    // such as "foo":[1,2] is dropped whole, nested array included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after the object is closed: a key that is absent throws,
        // while a key present with null already threw inside the loop.
        return ApiSeriesResponseEntity(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            isFavorite = isFavorite ?: throw Util.missingProperty(
                "isFavorite",
                "isFavorite",
                reader
            ),
            favoriteCount = favoriteCount ?: throw Util.missingProperty(
                "favoriteCount",
                "favoriteCount",
                reader
            ),
            activeContentsCount = activeContentsCount ?: throw Util.missingProperty(
                "activeContentsCount",
                "activeContentsCount",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSeriesResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value_.content)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("favoriteCount")
        intAdapter.toJson(writer, value_.favoriteCount)
        writer.name("activeContentsCount")
        intAdapter.toJson(writer, value_.activeContentsCount)
        writer.endObject()
    }
}
