/*
 * Reads and writes one Season element as an object with a string "type" and an ApiContentEntity
 * "content". fromJson collects both values in nullable locals while scanning keys in any order,
 * then checks them after endObject. toJson always emits "type" before "content". Parsing of the
 * nested content is delegated to the Moshi adapter for ApiContentEntity, so that adapter's rules
 * apply inside the value.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [ApiSeriesSeasonsResponseEntity.Season] に対する [JsonAdapter] 実装。
 *
 * `type` / `content` は必須プロパティで、どちらかが null または欠落した場合 [JsonDataException] を投げる。
 */
class ApiSeriesSeasonsResponseEntity_SeasonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSeriesSeasonsResponseEntity.Season>() {

    /**
     * Positions matter: selectName returns 0 for "type" and 1 for "content", which must match the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(TYPE, CONTENT)

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val contentAdapter: JsonAdapter<ApiContentEntity> = moshi.adapter(
        ApiContentEntity::class.java,
        emptySet(),
        "content",
    )

    /**
     * Capacity 59 equals the length of the appended text: a 21-character prefix, a 37-character
     * class name and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(59) { append("GeneratedJsonAdapter(ApiSeriesSeasonsResponseEntity.Season)") }

    override fun fromJson(reader: JsonReader): ApiSeriesSeasonsResponseEntity.Season {
        var type: String? = null
        var content: ApiContentEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(TYPE, TYPE, reader)
                }
                1 -> {
                    content = contentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(CONTENT, CONTENT, reader)
                }
                -1 -> {
                    // 未知キーは読み飛ばす
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value; a nested object or array value is skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null checks run in constructor argument order, so if both keys are absent the error
        // names "type".
        return ApiSeriesSeasonsResponseEntity.Season(
            type = type ?: throw Util.missingProperty(TYPE, TYPE, reader),
            content = content ?: throw Util.missingProperty(CONTENT, CONTENT, reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiSeriesSeasonsResponseEntity.Season?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(TYPE)
        stringAdapter.toJson(writer, value.type)
        writer.name(CONTENT)
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    private companion object {
        const val TYPE = "type"
        const val CONTENT = "content"
    }
}
