/*
 * Reads and writes ApiSeasonEpisodesResponseEntity as a JSON object whose only required key is
 * "contents". The episode list is decoded by a list adapter that Moshi resolves for List<Episode>.
 * Any other keys are skipped, and toJson writes back only "contents".
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiSeasonEpisodesResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSeasonEpisodesResponseEntity>() {
    /**
     * The single name is index 0. Every other key makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contents")

    /**
     * Each element of the list is handled by whatever adapter Moshi supplies for Episode, so the
     * rules for each episode are set there and not here.
     */
    private val listOfEpisodeAdapter: JsonAdapter<List<ApiSeasonEpisodesResponseEntity.Episode>> =
        moshi.adapter<List<ApiSeasonEpisodesResponseEntity.Episode>>(Types.newParameterizedType(List::class.java,
            ApiSeasonEpisodesResponseEntity.Episode::class.java), emptySet(), "contents")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ApiSeasonEpisodesResponseEntity")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): ApiSeasonEpisodesResponseEntity {
        var contents: List<ApiSeasonEpisodesResponseEntity.Episode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for "contents" fails at once, while an empty array [] is
                // accepted as an empty list.
                0 -> contents = listOfEpisodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contents", "contents", reader)
            }
        }
        reader.endObject()
        // If "contents" never appeared in the object, the missing-property error is raised here
        // after the object has been fully consumed.
        return ApiSeasonEpisodesResponseEntity(
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSeasonEpisodesResponseEntity?) {
        // Null is refused instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        listOfEpisodeAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
