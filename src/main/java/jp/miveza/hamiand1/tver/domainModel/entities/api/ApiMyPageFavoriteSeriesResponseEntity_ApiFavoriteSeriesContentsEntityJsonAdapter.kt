/*
 * Maps one favorite-series entry between JSON and ApiFavoriteSeriesContentsEntity. As in the other
 * adapters here, "type" and "content" are required, while "notify" is optional: an absent key and
 * an explicit null both leave it null, and neither throws. The three property adapters are looked
 * up once per adapter instance. fromJson keeps the values in locals until the object ends and then
 * calls the constructor with named arguments.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteSeriesResponseEntity_ApiFavoriteSeriesContentsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiMyPageFavoriteSeriesResponseEntity.ApiFavoriteSeriesContentsEntity>() {

    /**
     * Positions 0, 1 and 2 in this list are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "notify")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    // 参照型 java.lang.Boolean の adapter (null 値を許容)
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "notify")

    /**
     * 91 = 21 for the prefix + 69 for the nested class name + 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(91) {
            append("GeneratedJsonAdapter(")
            append("ApiMyPageFavoriteSeriesResponseEntity.ApiFavoriteSeriesContentsEntity")
            append(')')
        }

    override fun fromJson(
        reader: JsonReader,
    ): ApiMyPageFavoriteSeriesResponseEntity.ApiFavoriteSeriesContentsEntity {
        var type: String? = null
        var content: ApiContentEntity? = null
        var notify: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                // There is no null check here, unlike type and content, so "notify": null simply
                // stores null.
                2 -> notify = nullableBooleanAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // notify is passed through unchanged, so a missing key and a null value produce the same
        // entity.
        return ApiMyPageFavoriteSeriesResponseEntity.ApiFavoriteSeriesContentsEntity(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            notify = notify,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiMyPageFavoriteSeriesResponseEntity.ApiFavoriteSeriesContentsEntity?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value_.content)
        writer.name("notify")
        // A null notify goes through the boxed Boolean adapter as a JSON null. Whether the name
        // and the null appear in the output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.notify)
        writer.endObject()
    }
}
