/*
 * Converts the tags entry of the favorites response between JSON and
 * ApiMyPageFavoriteResponseEntity.Tags, and requires both a non-null "type" string and a non-null
 * "content" object. The two property adapters are resolved from the Moshi instance once, at
 * construction, and every read and write reuses them. fromJson gathers the fields into locals in
 * whatever order they arrive and builds the object only after the closing brace.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 共通の JsonAdapter pattern:
 *  - toJson: writer.beginObject() → name("...") → adapter.toJson(writer, value) → endObject()
 *  - fromJson: reader.beginObject() wrapper + hasNext ループ + 各 field の adapter.fromJson
 */
class ApiMyPageFavoriteResponseEntity_TagsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiMyPageFavoriteResponseEntity.Tags>() {

    /**
     * The order of this list matters: selectName returns 0 for "type" and 1 for "content", and
     * those numbers are the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    /**
     * The capacity of 58 is the exact output length: 21 characters for the prefix, 36 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(")
            append("ApiMyPageFavoriteResponseEntity.Tags")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiMyPageFavoriteResponseEntity.Tags {
        var type: String? = null
        var content: ApiContentEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. A repeated key
            // overwrites the earlier value.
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
        // An explicit JSON null already failed in the loop through unexpectedNull, while an absent
        // key fails here through missingProperty, so both properties are mandatory.
        return ApiMyPageFavoriteResponseEntity.Tags(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMyPageFavoriteResponseEntity.Tags?) {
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
