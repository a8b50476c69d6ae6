/*
 * Reads and writes one talent entry with three required fields: a string "type", an
 * ApiContentEntity "content" and a boolean "isFavorite". fromJson records each value in a nullable
 * local as its key appears, in any order, and skips other keys. After endObject it passes all
 * three values to the ContentsEntity constructor and throws JsonDataException for the first one
 * still missing. toJson writes the three keys in a fixed order, with each name call followed
 * immediately by its value, as JsonWriter requires.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [ApiSeriesTalentsResponseEntity.ContentsEntity] に対する [JsonAdapter] 実装。
 *
 * 必須プロパティ (`type` / `content` / `isFavorite`) が null または欠落した場合 [JsonDataException]。
 */
class ApiSeriesTalentsResponseEntity_ContentsEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSeriesTalentsResponseEntity.ContentsEntity>() {

    /**
     * Indexes 0, 1 and 2 of this table correspond to type, content and isFavorite, and must stay
     * aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(TYPE, CONTENT, IS_FAVORITE)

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
     * The adapter is requested for the primitive boolean class; the non-null assertion holds
     * because Boolean always has a primitive counterpart on the JVM.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isFavorite",
    )

    /**
     * Capacity 67 is the exact length of the text: 21 prefix characters, 45 class-name characters
     * and 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(67) { append("GeneratedJsonAdapter(ApiSeriesTalentsResponseEntity.ContentsEntity)") }

    override fun fromJson(reader: JsonReader): ApiSeriesTalentsResponseEntity.ContentsEntity {
        var type: String? = null
        var content: ApiContentEntity? = null
        var isFavorite: Boolean? = null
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
                2 -> {
                    // An explicit JSON null for this key is rejected, so a missing favourite flag
                    // cannot silently become false.
                    isFavorite = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(IS_FAVORITE, IS_FAVORITE, reader)
                }
                -1 -> {
                    // 未知キーは読み飛ばす
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only "type" and "content" is read in full and then fails
        // here, naming "isFavorite".
        return ApiSeriesTalentsResponseEntity.ContentsEntity(
            type = type ?: throw Util.missingProperty(TYPE, TYPE, reader),
            content = content ?: throw Util.missingProperty(CONTENT, CONTENT, reader),
            isFavorite = isFavorite
                ?: throw Util.missingProperty(IS_FAVORITE, IS_FAVORITE, reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiSeriesTalentsResponseEntity.ContentsEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(TYPE)
        stringAdapter.toJson(writer, value.type)
        writer.name(CONTENT)
        contentAdapter.toJson(writer, value.content)
        writer.name(IS_FAVORITE)
        // ContentsEntity が override した `isFavorite` を読み取る
        booleanAdapter.toJson(writer, value.isFavorite)
        writer.endObject()
    }

    private companion object {
        const val TYPE = "type"
        const val CONTENT = "content"
        const val IS_FAVORITE = "isFavorite"
    }
}
