/*
 * Converts a JSON object holding three lists of episodes, keyed series, talent and special, into
 * an ApiMyPageFavoriteResponseEntity.Favorite and back. fromJson stores each list in a local
 * variable as its key appears and requires all three once the object closes. toJson writes all
 * three lists in that same order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteResponseEntity_FavoriteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMyPageFavoriteResponseEntity.Favorite>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "series",
        "talent",
        "special",
    )

    /**
     * One list adapter serves all three keys because each holds List<Episode>, and every element
     * is decoded through the Episode adapter that this Moshi instance supplies.
     */
    private val listOfEpisodeAdapter: JsonAdapter<List<ApiMyPageFavoriteResponseEntity.Episode>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiMyPageFavoriteResponseEntity.Episode::class.java),
            emptySet(),
            "series",
        )

    override fun fromJson(reader: JsonReader): ApiMyPageFavoriteResponseEntity.Favorite {
        var series: List<ApiMyPageFavoriteResponseEntity.Episode>? = null
        var talent: List<ApiMyPageFavoriteResponseEntity.Episode>? = null
        var special: List<ApiMyPageFavoriteResponseEntity.Episode>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An empty array gives an empty list, but a JSON null for any of the three keys fails
            // at once, and unknown keys are skipped.
            when (reader.selectName(options)) {
                0 -> series = listOfEpisodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("series", "series", reader)
                1 -> talent = listOfEpisodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("talent", "talent", reader)
                2 -> special = listOfEpisodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("special", "special", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each list is checked only here, so an object holding just series and talent passes the
        // loop and then throws a missing-property error for special.
        return ApiMyPageFavoriteResponseEntity.Favorite(
            series = series ?: throw Util.missingProperty("series", "series", reader),
            talent = talent ?: throw Util.missingProperty("talent", "talent", reader),
            special = special ?: throw Util.missingProperty("special", "special", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMyPageFavoriteResponseEntity.Favorite?) {
        val v = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("series"); listOfEpisodeAdapter.toJson(writer, v.series)
        writer.name("talent"); listOfEpisodeAdapter.toJson(writer, v.talent)
        writer.name("special"); listOfEpisodeAdapter.toJson(writer, v.special)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiMyPageFavoriteResponseEntity.Favorite)"
}
