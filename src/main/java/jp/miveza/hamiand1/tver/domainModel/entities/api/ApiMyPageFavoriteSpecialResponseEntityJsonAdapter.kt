/*
 * Reads and writes ApiMyPageFavoriteSpecialResponseEntity as a JSON object whose only known key is
 * contents. The array is handed to a list adapter, which uses Moshi's adapter for
 * ApiFavoriteSpecialContentsEntity for each element. Any other key is skipped together with its
 * value, so extra fields in the input do not stop parsing.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteSpecialResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMyPageFavoriteSpecialResponseEntity>() {
    /**
     * With a single name, selectName can only return 0 for contents or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contents")

    private val listOfApiFavoriteSpecialContentsEntityAdapter:
        JsonAdapter<List<ApiMyPageFavoriteSpecialResponseEntity.ApiFavoriteSpecialContentsEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                ApiMyPageFavoriteSpecialResponseEntity.ApiFavoriteSpecialContentsEntity::class.java),
                emptySet(), "contents")

    override fun toString(): String {
        // 60 is the 21-character prefix, plus the 38-character class name, plus the closing
        // parenthesis.
        return buildString(60) {
            append("GeneratedJsonAdapter(").append("ApiMyPageFavoriteSpecialResponseEntity")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiMyPageFavoriteSpecialResponseEntity {
        var contentsEntity: List<ApiMyPageFavoriteSpecialResponseEntity.ApiFavoriteSpecialContentsEntity>? =
            null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here. An empty array is accepted and produces an empty
                // list.
                0 -> contentsEntity = listOfApiFavoriteSpecialContentsEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("contents", "contents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return ApiMyPageFavoriteSpecialResponseEntity(
            contentsEntity ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    /**
     * The single contents key is written, and the list adapter writes every element through the
     * element adapter.
     */
    override fun toJson(writer: JsonWriter,
        value_: ApiMyPageFavoriteSpecialResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("contents")
        listOfApiFavoriteSpecialContentsEntityAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
