/*
 * Reads and writes the live-episode response object field by field through Moshi's streaming
 * reader and writer. fromJson collects the five values into local nullables while it scans keys.
 * It builds the entity only after the object closes, so a missing key is reported once the whole
 * object has been read. toJson writes the same five keys in a fixed order, and one content adapter
 * is shared by the episode, series and season fields.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [ApiLiveEpisodeResponseEntity].
 */
class ApiLiveEpisodeResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiLiveEpisodeResponseEntity>() {
    /**
     * Resolved once at construction and reused for episode, series and season, which all share the
     * ApiContentAndTypeEntity type.
     */
    private val contentAdapter: JsonAdapter<ApiContentAndTypeEntity> =
        moshi.adapter(ApiContentAndTypeEntity::class.java, emptySet(), "episode")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFavorite")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "favoriteCount",
    )

    /**
     * All five properties are required. A key holding null fails at once with unexpectedNull, and
     * a key that never appears fails after endObject with missingProperty. A repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): ApiLiveEpisodeResponseEntity {
        var episode: ApiContentAndTypeEntity? = null
        var series: ApiContentAndTypeEntity? = null
        var season: ApiContentAndTypeEntity? = null
        var isFavorite: Boolean? = null
        var favoriteCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The returned index is the key's position in OPTIONS, so the branch numbers here must
            // keep the same order as that list.
            when (reader.selectName(OPTIONS)) {
                0 -> episode = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "episode", "episode", reader
                )
                1 -> series = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "series", "series", reader
                )
                2 -> season = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "season", "season", reader
                )
                3 -> isFavorite = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFavorite", "isFavorite", reader)
                4 -> favoriteCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("favoriteCount", "favoriteCount", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value. Unknown keys such as "extra": {} are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiLiveEpisodeResponseEntity(
            episode = episode ?: throw Util.missingProperty("episode", "episode", reader),
            series = series ?: throw Util.missingProperty("series", "series", reader),
            season = season ?: throw Util.missingProperty("season", "season", reader),
            isFavorite = isFavorite
                ?: throw Util.missingProperty("isFavorite", "isFavorite", reader),
            favoriteCount = favoriteCount
                ?: throw Util.missingProperty("favoriteCount", "favoriteCount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiLiveEpisodeResponseEntity?) {
        // Callers that need null support wrap this adapter with nullSafe(), which handles null
        // before this method is reached.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("episode")
        contentAdapter.toJson(writer, value_.episode)
        writer.name("series")
        contentAdapter.toJson(writer, value_.series)
        writer.name("season")
        contentAdapter.toJson(writer, value_.season)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("favoriteCount")
        intAdapter.toJson(writer, value_.favoriteCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiLiveEpisodeResponseEntity)"

    /**
     * Options prepares the key strings once, so selectName can match them without building a
     * String for each key.
     */
    private companion object {
        val OPTIONS: JsonReader.Options = JsonReader.Options.of(
            "episode",
            "series",
            "season",
            "isFavorite",
            "favoriteCount",
        )
    }
}
