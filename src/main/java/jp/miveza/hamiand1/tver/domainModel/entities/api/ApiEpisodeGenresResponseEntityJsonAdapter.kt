/*
 * Reads and writes ApiEpisodeGenresResponseEntity as a JSON object with the keys genres and
 * sub_genres. Both fields are handled by one GenreEntity list adapter obtained from Moshi at
 * construction. fromJson matches each key against the options table, skips unknown keys and
 * rejects explicit nulls. It also requires both keys to be present before it builds the entity.
 * toJson writes both keys in the same order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiEpisodeGenresResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiEpisodeGenresResponseEntity>() {
    /**
     * Index 0 maps to genres and index 1 to sub_genres, whose JSON name differs from the Kotlin
     * property subGenres.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("genres",
            "sub_genres")
    private val listOfGenreEntityAdapter: JsonAdapter<List<GenreEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GenreEntity::class.java),
            emptySet(),
            "genres")

    override fun toString(): String = "GeneratedJsonAdapter(ApiEpisodeGenresResponseEntity)"

    override fun fromJson(reader: JsonReader): ApiEpisodeGenresResponseEntity {
        var genres: List<GenreEntity>? = null
        var subGenres: List<GenreEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> genres = listOfGenreEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("genres", "genres", reader)
                // The error names both the property subGenres and the JSON key sub_genres, so the
                // message shows each side of the mapping.
                1 -> subGenres = listOfGenreEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subGenres", "sub_genres", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"genres": []} with no sub_genres key ends the loop with subGenres still
        // null, which throws a missing-property error naming subGenres.
        return ApiEpisodeGenresResponseEntity(
                genres ?: throw Util.missingProperty("genres", "genres", reader),
                subGenres ?: throw Util.missingProperty("subGenres", "sub_genres", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiEpisodeGenresResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("genres")
        listOfGenreEntityAdapter.toJson(writer, value_.genres)
        writer.name("sub_genres")
        listOfGenreEntityAdapter.toJson(writer, value_.subGenres)
        writer.endObject()
    }
}
