/*
 * Converts one JSON object into an ApiMyPageFavoriteResponseEntity.Episode and back using Moshi.
 * fromJson matches each key against options by position and passes its value to that field's
 * delegate adapter. It keeps the results in local nullable variables and builds the Episode only
 * after the object closes. toJson writes the five keys in a fixed order through the same
 * delegates. type, content, isNew and favoriteCount are required and non-null, while endAt may be
 * left out.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteResponseEntity_EpisodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMyPageFavoriteResponseEntity.Episode>() {

    /**
     * The order of this list sets the indices that fromJson's when branches test, from "type" at 0
     * to "endAt" at 4, so reordering it without renumbering the branches sends values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "content",
        "isNew",
        "favoriteCount",
        "endAt",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isNew")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "favoriteCount")
    /**
     * Built from the boxed Long class so endAt can hold null, unlike favoriteCount, which must be
     * present.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "endAt")

    override fun fromJson(reader: JsonReader): ApiMyPageFavoriteResponseEntity.Episode {
        var type: String? = null
        var content: ApiContentEntity? = null
        var isNew: Boolean? = null
        var favoriteCount: Long? = null
        var endAt: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key or -1 for any other key, so keys may
            // arrive in any order, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> isNew = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isNew", "isNew", reader)
                3 -> favoriteCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("favoriteCount", "favoriteCount", reader)
                4 -> endAt = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // An unknown pair, such as "extra": 1, has both its name and value consumed
                    // and ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key that never appeared leaves its variable null, and that is reported here
        // as a missing property; endAt needs no such check.
        val missingType = type ?: throw Util.missingProperty("type", "type", reader)
        val missingContent = content ?: throw Util.missingProperty("content", "content", reader)
        val missingIsNew = isNew ?: throw Util.missingProperty("isNew", "isNew", reader)
        val missingFavoriteCount = favoriteCount ?: throw Util.missingProperty("favoriteCount", "favoriteCount", reader)

        return ApiMyPageFavoriteResponseEntity.Episode(
            type = missingType,
            content = missingContent,
            isNew = missingIsNew,
            favoriteCount = missingFavoriteCount,
            endAt = endAt,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMyPageFavoriteResponseEntity.Episode?) {
        val v = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type"); stringAdapter.toJson(writer, v.type)
        writer.name("content"); apiContentEntityAdapter.toJson(writer, v.content)
        writer.name("isNew"); booleanAdapter.toJson(writer, v.isNew)
        writer.name("favoriteCount"); longAdapter.toJson(writer, v.favoriteCount)
        writer.name("endAt"); nullableLongAdapter.toJson(writer, v.endAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiMyPageFavoriteResponseEntity.Episode)"
}
