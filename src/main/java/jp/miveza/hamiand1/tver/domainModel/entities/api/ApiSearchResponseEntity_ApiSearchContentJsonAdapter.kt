/*
 * Reads and writes ApiSearchResponseEntity.ApiSearchContent as a JSON object through Moshi,
 * handing each field to a sub-adapter that the Moshi instance supplies when this adapter is
 * constructed. fromJson matches each key against a fixed name table and keeps each value in a
 * nullable local. It builds the object only after the closing brace, so the order of keys in the
 * input does not matter. toJson writes the same five keys in a fixed order with the same
 * sub-adapters. All five fields are required and must not be null when read.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiSearchResponseEntity_ApiSearchContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSearchResponseEntity.ApiSearchContent>() {
    /**
     * The position of each name here is the branch number used in fromJson's when, so reordering
     * these strings without renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "tags",
        "favoriteCount", "isLater")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter<ApiContentEntity>(ApiContentEntity::class.java, emptySet(), "content")

    /**
     * The list adapter is requested for the parameterized type List<ApiSearchTag>, so Moshi
     * decodes each element with the adapter it resolves for ApiSearchTag.
     */
    private val listOfApiSearchTagAdapter:
            JsonAdapter<List<ApiSearchResponseEntity.ApiSearchTag>> =
        moshi.adapter<List<ApiSearchResponseEntity.ApiSearchTag>>(Types.newParameterizedType(List::class.java,
            ApiSearchResponseEntity.ApiSearchTag::class.java), emptySet(), "tags")

    /**
     * Requested as the primitive long type, so favoriteCount is read as a JSON number and has no
     * nullable form here.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "favoriteCount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isLater")

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("ApiSearchResponseEntity.ApiSearchContent").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiSearchResponseEntity.ApiSearchContent {
        var type: String? = null
        var content: ApiContentEntity? = null
        var tags: List<ApiSearchResponseEntity.ApiSearchTag>? = null
        var favoriteCount: Long? = null
        var isLater: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed. For
            // example, an extra key "id" gives -1, and its whole value, including nested objects
            // or arrays, is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key fails right here instead of being treated
                // as an absent key.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "content", "content", reader)
                2 -> tags = listOfApiSearchTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tags", "tags", reader)
                3 -> favoriteCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "favoriteCount", "favoriteCount", reader)
                4 -> isLater = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLater",
                    "isLater", reader)
            }
        }
        // The object is closed before the result is built, which leaves the reader positioned
        // after this object for whoever called the adapter.
        reader.endObject()
        // A key absent from the input leaves its local null and raises a missing-property error.
        // If a key appears twice, the last value read wins.
        return ApiSearchResponseEntity.ApiSearchContent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
            favoriteCount = favoriteCount ?: throw Util.missingProperty("favoriteCount",
                "favoriteCount", reader),
            isLater = isLater ?: throw Util.missingProperty("isLater", "isLater", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_:
    ApiSearchResponseEntity.ApiSearchContent?) {
        // Null is refused instead of being written, so callers that need to write null must use
        // the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value_.content)
        writer.name("tags")
        listOfApiSearchTagAdapter.toJson(writer, value_.tags)
        writer.name("favoriteCount")
        longAdapter.toJson(writer, value_.favoriteCount)
        writer.name("isLater")
        booleanAdapter.toJson(writer, value_.isLater)
        writer.endObject()
    }
}
