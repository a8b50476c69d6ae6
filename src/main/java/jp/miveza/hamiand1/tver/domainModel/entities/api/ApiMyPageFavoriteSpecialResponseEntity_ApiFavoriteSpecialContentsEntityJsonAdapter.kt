/*
 * Maps one special favorite item between a JSON object and ApiFavoriteSpecialContentsEntity. It
 * reads type as a string, content through Moshi's ApiContentEntity adapter, and notify as an
 * optional boolean. fromJson collects the three keys in any order, skips unknown ones, and
 * constructs the item once the object has ended. type and content are required, while notify may
 * be absent or null. toJson always writes the three names in the same order: type, content,
 * notify.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteSpecialResponseEntity_ApiFavoriteSpecialContentsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMyPageFavoriteSpecialResponseEntity.ApiFavoriteSpecialContentsEntity>() {
    /**
     * Indices 0, 1 and 2 for type, content and notify match the when branches in fromJson, so the
     * two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "notify")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")
    /**
     * javaObjectType requests the boxed Boolean, so this adapter can carry null, matching the
     * nullable notify property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "notify")

    override fun toString(): String {
        // 93 is exactly the output length: 21 for the prefix, 71 for the nested class name
        // including its dot, and 1 for the parenthesis.
        return buildString(93) {
            append("GeneratedJsonAdapter(").append("ApiMyPageFavoriteSpecialResponseEntity.ApiFavor" +
                    "iteSpecialContentsEntity").append(')')
        }
    }

    override fun fromJson(reader: JsonReader):
            ApiMyPageFavoriteSpecialResponseEntity.ApiFavoriteSpecialContentsEntity {
        var type: String? = null
        var content: ApiContentEntity? = null
        var notify: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    content = apiContentEntityAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("content", "content", reader)
                }
                // There is no null check here, so a JSON null and a missing notify key both leave
                // notify null in the result.
                2 -> notify = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments tie each local to its constructor parameter. type and content throw if
        // they were never seen, while notify passes through as it is.
        return ApiMyPageFavoriteSpecialResponseEntity.ApiFavoriteSpecialContentsEntity(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content",
                reader),
            notify = notify
        )
    }

    override
    fun toJson(writer: JsonWriter,
        value_: ApiMyPageFavoriteSpecialResponseEntity.ApiFavoriteSpecialContentsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value_.content)
        // When notify is null, whether this name and a null value appear in the output depends on
        // the writer's serializeNulls setting.
        writer.name("notify")
        nullableBooleanAdapter.toJson(writer, value_.notify)
        writer.endObject()
    }
}
