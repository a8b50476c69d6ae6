/*
 * Converts the my-page favorite response between JSON and ApiMyPageFavoriteResponseEntity with
 * Moshi. Only the contents key is recognised, and it must be present as a non-null array of
 * Episode objects. Each element is decoded by the adapter Moshi resolves for Episode. Other keys
 * are skipped on read, and toJson writes only contents.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMyPageFavoriteResponseEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contents")
    private val listOfEpisodeAdapter: JsonAdapter<List<ApiMyPageFavoriteResponseEntity.Episode>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ApiMyPageFavoriteResponseEntity.Episode::class.java), emptySet(), "contents")

    /**
     * The capacity 53 equals the exact result length: 21 for the prefix, 31 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ApiMyPageFavoriteResponseEntity").append(')')
    }

    /**
     * Example: {"contents":[]} gives an entity with an empty list, and {"contents":null} fails at
     * once with unexpectedNull. {} fails with missingProperty only after endObject, because
     * presence is checked when the entity is built.
     */
    override fun fromJson(reader: JsonReader): ApiMyPageFavoriteResponseEntity {
        var contents: List<ApiMyPageFavoriteResponseEntity.Episode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contents = listOfEpisodeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("contents", "contents", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiMyPageFavoriteResponseEntity(contents = contents ?: throw
                Util.missingProperty("contents", "contents", reader))
    }

    /**
     * value_ must be non-null. The only output is a single contents array written through the list
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ApiMyPageFavoriteResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        listOfEpisodeAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
