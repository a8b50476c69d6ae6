/*
 * Converts one recommended-content entry between JSON and
 * ApiRecommendSeriesResponseEntity.RecommendContentEntity. fromJson collects the five known keys
 * into local variables and skips unknown keys. It then passes type and content, which must be
 * present and non-null, to the constructor along with the three optional values. toJson writes the
 * same five keys in a fixed order and reads type and content back from the entity. Each value
 * adapter is fetched from Moshi once, when the adapter is built.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRecommendSeriesResponseEntity_RecommendContentEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiRecommendSeriesResponseEntity.RecommendContentEntity>() {
    /**
     * The key order here fixes the indices matched in fromJson: type 0, content 1, isLater 2,
     * isFavorite 3, favoriteCount 4.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("type", "content", "isLater", "isFavorite", "favoriteCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
            moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    /**
     * The boxed Boolean type lets a JSON null decode to null; this one adapter serves both isLater
     * and isFavorite.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLater")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "favoriteCount")

    /**
     * 77 is the exact length of the result: a 21-character prefix, a 55-character nested type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(77) {
        append("GeneratedJsonAdapter(").append("ApiRecommendSeriesResponseEntity.RecommendContentEntity")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): ApiRecommendSeriesResponseEntity.RecommendContentEntity {
        var type: String? = null
        var content: ApiContentEntity? = null
        // Optional fields stay null both when their key is absent and when it holds JSON null, so
        // the two cases cannot be told apart after parsing.
        var isLater: Boolean? = null
        var isFavorite: Boolean? = null
        var favoriteCount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("content", "content", reader)
                2 -> isLater = nullableBooleanAdapter.fromJson(reader)
                3 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
                4 -> favoriteCount = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the closing brace is read; a missing type is
        // reported before a missing content.
        reader.endObject()
        return ApiRecommendSeriesResponseEntity.RecommendContentEntity(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                isLater = isLater,
                isFavorite = isFavorite,
                favoriteCount = favoriteCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRecommendSeriesResponseEntity.RecommendContentEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value_.content)
        writer.name("isLater")
        nullableBooleanAdapter.toJson(writer, value_.isLater)
        writer.name("isFavorite")
        nullableBooleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("favoriteCount")
        nullableLongAdapter.toJson(writer, value_.favoriteCount)
        writer.endObject()
    }
}
