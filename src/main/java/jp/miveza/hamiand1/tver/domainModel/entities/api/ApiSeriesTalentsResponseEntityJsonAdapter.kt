/*
 * Converts between JSON and ApiSeriesTalentsResponseEntity, an object holding one required list
 * under "contents". Each list element is handled by the Moshi adapter obtained for
 * List<ContentsEntity>, which delegates to the ContentsEntity adapter, so an error in any element
 * aborts the whole parse. Other keys are skipped, and the entity is built only after the closing
 * brace has been consumed.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [ApiSeriesTalentsResponseEntity] に対する [JsonAdapter] 実装。
 *
 * 内部の List は子 Adapter に委譲する。
 *
 * 必須プロパティ `contents` が null または欠落した場合 [JsonDataException]。未知キーは skip。
 */
class ApiSeriesTalentsResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSeriesTalentsResponseEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(CONTENTS)

    private val contentsListAdapter: JsonAdapter<List<ApiSeriesTalentsResponseEntity.ContentsEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiSeriesTalentsResponseEntity.ContentsEntity::class.java,
            ),
            emptySet(),
            "contents",
        )

    /**
     * Builder capacity 52 matches the text: 21 prefix characters, 30 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(ApiSeriesTalentsResponseEntity)") }

    override fun fromJson(reader: JsonReader): ApiSeriesTalentsResponseEntity {
        var contents: List<ApiSeriesTalentsResponseEntity.ContentsEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contents = contentsListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(CONTENTS, CONTENTS, reader)
                }
                -1 -> {
                    // 未知キーは読み飛ばす
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array passes and yields an empty list; an absent key throws here, while a
        // literal null has already thrown inside the loop.
        return ApiSeriesTalentsResponseEntity(
            contents = contents
                ?: throw Util.missingProperty(CONTENTS, CONTENTS, reader),
        )
    }

    /**
     * A null value fails before anything is written, so the writer is left untouched; callers that
     * need null output must wrap the adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiSeriesTalentsResponseEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(CONTENTS)
        contentsListAdapter.toJson(writer, value.contents)
        writer.endObject()
    }

    private companion object {
        const val CONTENTS = "contents"
    }
}
