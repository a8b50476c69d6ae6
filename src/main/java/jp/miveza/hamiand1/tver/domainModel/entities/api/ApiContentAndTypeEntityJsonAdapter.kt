/*
 * Converts ApiContentAndTypeEntity to and from JSON objects with Moshi. Field names are matched
 * through a prebuilt options table. The type string goes through a String adapter, and the content
 * object goes through an ApiContentEntity adapter, both obtained from the same Moshi instance.
 * Reading accepts keys in any order and ignores unknown ones, while writing always emits type
 * first and then content.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiContentAndTypeEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiContentAndTypeEntity>() {
    /**
     * selectName returns 0 for type and 1 for content, so this order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
            moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ApiContentAndTypeEntity").append(')')
    }

    /**
     * Both fields must be present and non-null. A JSON null throws unexpectedNull at once, and an
     * absent key throws missingProperty after the object closes. If a key repeats, its last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): ApiContentAndTypeEntity {
        var type: String? = null
        var content: ApiContentEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiContentAndTypeEntity(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    /**
     * Null input is rejected because this adapter does not handle null by itself.
     */
    override fun toJson(writer: JsonWriter, value_: ApiContentAndTypeEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
