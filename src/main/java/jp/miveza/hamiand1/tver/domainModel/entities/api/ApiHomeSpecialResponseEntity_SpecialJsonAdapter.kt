/*
 * Converts one ApiHomeSpecialResponseEntity.Special to and from a JSON object with the keys type
 * and content. fromJson decodes the two values in any order with their own adapters, skips other
 * keys, and only then builds the Special, whose constructor passes both values to
 * ApiContentAndTypeEntity. toJson reads type and content back from the value and writes them as
 * type then content.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiHomeSpecialResponseEntity_SpecialJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiHomeSpecialResponseEntity.Special>() {

    /**
     * Index 0 is type and index 1 is content, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )
    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> = moshi.adapter(
        ApiContentEntity::class.java,
        emptySet(),
        "content"
    )

    override fun fromJson(reader: JsonReader): ApiHomeSpecialResponseEntity.Special {
        // Both slots start null so that the constructor call can detect a key that never appeared.
        var _type: String? = null
        var _content: ApiContentEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> _content = apiContentEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    // Skipping the value as well keeps the reader positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments go in constructor order (type, content); a missing key throws only here, after
        // endObject.
        return ApiHomeSpecialResponseEntity.Special(
            _type ?: throw Util.missingProperty("type", "type", reader),
            _content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiHomeSpecialResponseEntity.Special?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 58 equals the label's length: 21 + 28 for the class name + 8 for
        // .Special + 1.
        val result = StringBuilder(58)
            .append("GeneratedJsonAdapter(ApiHomeSpecialResponseEntity.Special)")
            .toString();
        return result;
    }
}
