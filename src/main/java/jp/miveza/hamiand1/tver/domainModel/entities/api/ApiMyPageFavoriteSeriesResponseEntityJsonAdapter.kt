/*
 * Reads and writes the favorite-series response, whose only property is the "contents" array. The
 * list adapter comes from Moshi for a parameterized List<ApiFavoriteSeriesContentsEntity> type, so
 * Moshi's collection adapter walks the array and hands each element to that class's own adapter.
 * fromJson ignores any other top-level keys and requires "contents" to be present and non-null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteSeriesResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiMyPageFavoriteSeriesResponseEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("contents")

    /**
     * Types.newParameterizedType keeps the element type at runtime; a raw List class would lose it
     * to erasure, and the elements could not be mapped to the entity class.
     */
    private val listOfApiFavoriteSeriesContentsEntityAdapter:
        JsonAdapter<List<ApiMyPageFavoriteSeriesResponseEntity.ApiFavoriteSeriesContentsEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiMyPageFavoriteSeriesResponseEntity.ApiFavoriteSeriesContentsEntity::class.java
            ),
            emptySet(),
            "contents"
        )

    /**
     * 59 = 21 for the prefix + 37 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(")
            append("ApiMyPageFavoriteSeriesResponseEntity")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiMyPageFavoriteSeriesResponseEntity {
        var contents: List<ApiMyPageFavoriteSeriesResponseEntity.ApiFavoriteSeriesContentsEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a null or absent
                // "contents" fails.
                0 -> contents = listOfApiFavoriteSeriesContentsEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contents", "contents", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ApiMyPageFavoriteSeriesResponseEntity(
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMyPageFavoriteSeriesResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        // The list is written through the same parameterized adapter, so each element is
        // serialized by its own element adapter.
        listOfApiFavoriteSeriesContentsEntityAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
