/*
 * Converts between JSON objects and ApiEpisodeResponseEntity values with Moshi's streaming reader
 * and writer, handing each nested or primitive value to a delegate adapter fetched from the Moshi
 * instance at construction. fromJson walks the object once and collects each recognised key into a
 * nullable local. Only after the closing brace does it check presence and build the entity. rank
 * is the only property that may be absent or null; every other key must appear with a non-null
 * value, or reading throws. toJson writes all ten keys in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiEpisodeResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiEpisodeResponseEntity>() {

    /**
     * fromJson's when branches depend on the position of each name here, because selectName
     * returns that index. For example, "rank" sits at index 3 and so lands in branch 3. Reordering
     * this list without renumbering the branches would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "episode",
        "series",
        "season",
        "rank",
        "isFavorite",
        "isLater",
        "isGood",
        "goodCount",
        "resume",
        "favoriteCount",
    )

    /**
     * This single adapter decodes and encodes episode, series and season alike, since all three
     * share the ApiContentAndTypeEntity type.
     */
    private val apiContentAndTypeEntityAdapter: JsonAdapter<ApiContentAndTypeEntity> =
        moshi.adapter(
            ApiContentAndTypeEntity::class.java,
            emptySet(),
            "episode",
        )

    /**
     * Declared nullable because rank is the one property stored without a null check, so a JSON
     * null here simply leaves rank null.
     */
    private val nullableRankAdapter: JsonAdapter<ApiEpisodeResponseEntity.Rank?> =
        moshi.adapter(
            ApiEpisodeResponseEntity.Rank::class.java,
            emptySet(),
            "rank",
        )

    /**
     * Shared by isFavorite, isLater and isGood; each use still checks for a null result
     * separately.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            java.lang.Boolean.TYPE,
            emptySet(),
            "isFavorite",
        )

    /**
     * goodCount is read as Long while favoriteCount below is read as Int, so the two counts accept
     * different numeric widths.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            java.lang.Long.TYPE,
            emptySet(),
            "goodCount",
        )

    private val resumeEntityAdapter: JsonAdapter<ResumeEntity> =
        moshi.adapter(
            ResumeEntity::class.java,
            emptySet(),
            "resume",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Integer.TYPE,
            emptySet(),
            "favoriteCount",
        )

    /**
     * Each local starts as null, meaning "not seen yet", which lets a missing key be told apart
     * from a decoded value. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ApiEpisodeResponseEntity {
        var episode: ApiContentAndTypeEntity? = null
        var series: ApiContentAndTypeEntity? = null
        var season: ApiContentAndTypeEntity? = null
        var rank: ApiEpisodeResponseEntity.Rank? = null
        var isFavorite: Boolean? = null
        var isLater: Boolean? = null
        var isGood: Boolean? = null
        var goodCount: Long? = null
        var resume: ResumeEntity? = null
        var favoriteCount: Int? = null

        // Requires the next token to be an object start; an array or scalar makes the reader throw
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 when
            // the name is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    episode = apiContentAndTypeEntityAdapter.fromJson(reader)
                    // A key present with an explicit JSON null fails here with unexpectedNull,
                    // which differs from the missingProperty error raised later for an absent key.
                    if (episode == null) {
                        throw Util.unexpectedNull("episode", "episode", reader)
                    }
                }
                1 -> {
                    series = apiContentAndTypeEntityAdapter.fromJson(reader)
                    if (series == null) {
                        throw Util.unexpectedNull("series", "series", reader)
                    }
                }
                2 -> {
                    season = apiContentAndTypeEntityAdapter.fromJson(reader)
                    if (season == null) {
                        throw Util.unexpectedNull("season", "season", reader)
                    }
                }
                3 -> {
                    // No null check: an explicit null and an absent key both leave rank null.
                    rank = nullableRankAdapter.fromJson(reader)
                }
                4 -> {
                    isFavorite = booleanAdapter.fromJson(reader)
                    if (isFavorite == null) {
                        throw Util.unexpectedNull("isFavorite", "isFavorite", reader)
                    }
                }
                5 -> {
                    isLater = booleanAdapter.fromJson(reader)
                    if (isLater == null) {
                        throw Util.unexpectedNull("isLater", "isLater", reader)
                    }
                }
                6 -> {
                    isGood = booleanAdapter.fromJson(reader)
                    if (isGood == null) {
                        throw Util.unexpectedNull("isGood", "isGood", reader)
                    }
                }
                7 -> {
                    goodCount = longAdapter.fromJson(reader)
                    if (goodCount == null) {
                        throw Util.unexpectedNull("goodCount", "goodCount", reader)
                    }
                }
                8 -> {
                    resume = resumeEntityAdapter.fromJson(reader)
                    if (resume == null) {
                        throw Util.unexpectedNull("resume", "resume", reader)
                    }
                }
                9 -> {
                    favoriteCount = intAdapter.fromJson(reader)
                    if (favoriteCount == null) {
                        throw Util.unexpectedNull("favoriteCount", "favoriteCount", reader)
                    }
                }
                -1 -> {
                    // Unknown names are not consumed by selectName, so the name and then its whole
                    // value (including any nested object or array) must be skipped. Extra fields
                    // therefore do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader sits after this object before the entity is
        // built or any missingProperty error is thrown.
        reader.endObject()

        // Presence is checked in constructor order, not JSON order. For example, an object holding
        // only "episode" fails on "series" first, even if later keys are also missing.
        return ApiEpisodeResponseEntity(
            episode = episode ?: throw Util.missingProperty("episode", "episode", reader),
            series = series ?: throw Util.missingProperty("series", "series", reader),
            season = season ?: throw Util.missingProperty("season", "season", reader),
            rank = rank,
            isFavorite = isFavorite ?: throw Util.missingProperty(
                "isFavorite",
                "isFavorite",
                reader,
            ),
            isLater = isLater ?: throw Util.missingProperty("isLater", "isLater", reader),
            isGood = isGood ?: throw Util.missingProperty("isGood", "isGood", reader),
            goodCount = goodCount ?: throw Util.missingProperty("goodCount", "goodCount", reader),
            resume = resume ?: throw Util.missingProperty("resume", "resume", reader),
            favoriteCount = favoriteCount ?: throw Util.missingProperty(
                "favoriteCount",
                "favoriteCount",
                reader,
            ),
        )
    }

    /**
     * Writes every key on each call, including rank, which is handed to its adapter as-is even
     * when null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiEpisodeResponseEntity?) {
        // A null top-level value is rejected outright; callers needing null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("episode")
        apiContentAndTypeEntityAdapter.toJson(writer, value_.episode)
        writer.name("series")
        apiContentAndTypeEntityAdapter.toJson(writer, value_.series)
        writer.name("season")
        apiContentAndTypeEntityAdapter.toJson(writer, value_.season)
        writer.name("rank")
        nullableRankAdapter.toJson(writer, value_.rank)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("isLater")
        booleanAdapter.toJson(writer, value_.isLater)
        writer.name("isGood")
        booleanAdapter.toJson(writer, value_.isGood)
        writer.name("goodCount")
        longAdapter.toJson(writer, value_.goodCount)
        writer.name("resume")
        resumeEntityAdapter.toJson(writer, value_.resume)
        writer.name("favoriteCount")
        intAdapter.toJson(writer, value_.favoriteCount)
        writer.endObject()
    }

    /**
     * 46 is the exact length of "GeneratedJsonAdapter(" (21) plus "ApiEpisodeResponseEntity" (24)
     * plus ")" (1). It is only a capacity hint, not a limit.
     */
    override fun toString(): String {
        return StringBuilder(46)
            .append("GeneratedJsonAdapter(")
            .append("ApiEpisodeResponseEntity")
            .append(')')
            .toString()
    }
}
