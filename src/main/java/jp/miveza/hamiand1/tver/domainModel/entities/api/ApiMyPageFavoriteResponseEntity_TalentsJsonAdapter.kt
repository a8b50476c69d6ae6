/*
 * Same shape as the Tags adapter, but for Talents entries: it reads and writes an object with a
 * required "type" string and a required "content" object. Each value is delegated to an adapter
 * looked up once from Moshi. Keys may come in any order and unknown ones are skipped, and the
 * entity is built only after the whole object has been consumed.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteResponseEntity_TalentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiMyPageFavoriteResponseEntity.Talents>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    /**
     * 61 is the exact length of the result: a 21-character prefix, a 39-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(61) {
            append("GeneratedJsonAdapter(")
            append("ApiMyPageFavoriteResponseEntity.Talents")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiMyPageFavoriteResponseEntity.Talents {
        var type: String? = null
        var content: ApiContentEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If "type" appears twice, the second value wins, because each match just reassigns
            // the local.
            when (reader.selectName(options)) {
                0 -> type =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> content =
                    apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content", "content", reader
                    )
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Absent keys fail here through missingProperty; values that were present but null were
        // already rejected in the loop.
        return ApiMyPageFavoriteResponseEntity.Talents(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    /**
     * Keys are always written in the fixed order type, then content, whatever order the input
     * used.
     */
    override fun toJson(writer: JsonWriter, value_: ApiMyPageFavoriteResponseEntity.Talents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
