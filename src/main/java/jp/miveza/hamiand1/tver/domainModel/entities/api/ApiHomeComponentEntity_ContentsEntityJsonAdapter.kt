/*
 * Turns one JSON object into an ApiHomeComponentEntity.ContentsEntity and writes it back, reading
 * seventeen keys, each into a nullable value. The constructor looks up one Moshi adapter per value
 * type once, and fromJson and toJson reuse them, matching keys to the options table by index.
 * Reading leaves any absent key null, and writing emits keys in the same fixed order as options.
 * The nested content and resume values go to whatever adapters Moshi resolves for ApiContentEntity
 * and ResumeEntity.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiHomeComponentEntity_ContentsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiHomeComponentEntity.ContentsEntity>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson rely on this order. Inserting a key in the middle shifts every later index, and
     * each shifted branch must be changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "rank",
            "resume", "thumbnailURL", "isFavorite", "targetURL", "isLater", "favoriteCount",
            "viewCount", "id", "version", "title", "seriesTitle", "openDate", "isRelationEpisode",
            "createdAt")

    /**
     * Although the lookup is labelled "type", this one adapter reads and writes every String key:
     * type, thumbnailURL, targetURL, id, title, seriesTitle and openDate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")
    private val nullableApiContentEntityAdapter: JsonAdapter<ApiContentEntity?> =
            moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    /**
     * The boxed Integer type lets a JSON null come back as null. rank, favoriteCount, viewCount
     * and version all share this adapter, and a fractional number such as 2.5 fails instead of
     * being truncated.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rank")
    private val nullableResumeEntityAdapter: JsonAdapter<ResumeEntity?> =
            moshi.adapter(ResumeEntity::class.java, emptySet(), "resume")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFavorite")
    /**
     * Only createdAt uses Long, so a value like 3000000000, above Int's maximum of 2147483647,
     * still parses here.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "createdAt")

    /**
     * The capacity 59 is the exact length of the result: 21 characters of prefix, 37 of type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("ApiHomeComponentEntity.ContentsEntity").append(')')
    }

    override
    /**
     * Scans keys in whatever order they arrive, and a key seen twice keeps its last value. For
     * {"rank":3,"extra":true}, "rank" matches index 2 and sets rank to 3, while "extra" gives -1
     * and is skipped, so the result has rank 3 and every other field null.
     */
    fun fromJson(reader: JsonReader): ApiHomeComponentEntity.ContentsEntity {
        var type: String? = null
        var content: ApiContentEntity? = null
        var rank: Int? = null
        var resume: ResumeEntity? = null
        var thumbnailURL: String? = null
        var isFavorite: Boolean? = null
        var targetURL: String? = null
        var isLater: Boolean? = null
        var favoriteCount: Int? = null
        var viewCount: Int? = null
        var id: String? = null
        var version: Int? = null
        var title: String? = null
        var seriesTitle: String? = null
        var openDate: String? = null
        var isRelationEpisode: Boolean? = null
        var createdAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> content = nullableApiContentEntityAdapter.fromJson(reader)
                2 -> rank = nullableIntAdapter.fromJson(reader)
                3 -> resume = nullableResumeEntityAdapter.fromJson(reader)
                4 -> thumbnailURL = nullableStringAdapter.fromJson(reader)
                5 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
                6 -> targetURL = nullableStringAdapter.fromJson(reader)
                7 -> isLater = nullableBooleanAdapter.fromJson(reader)
                8 -> favoriteCount = nullableIntAdapter.fromJson(reader)
                9 -> viewCount = nullableIntAdapter.fromJson(reader)
                10 -> id = nullableStringAdapter.fromJson(reader)
                11 -> version = nullableIntAdapter.fromJson(reader)
                12 -> title = nullableStringAdapter.fromJson(reader)
                13 -> seriesTitle = nullableStringAdapter.fromJson(reader)
                14 -> openDate = nullableStringAdapter.fromJson(reader)
                15 -> isRelationEpisode = nullableBooleanAdapter.fromJson(reader)
                16 -> createdAt = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to run first because selectName leaves an unmatched name
                    // unread. This call then drops the value, including any nested array or
                    // object.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject()
        // No key is required, so an empty object {} yields an entity with every field null.
        return ApiHomeComponentEntity.ContentsEntity(
            type = type,
            content = content,
            rank = rank,
            resume = resume,
            thumbnailURL = thumbnailURL,
            isFavorite = isFavorite,
            targetURL = targetURL,
            isLater = isLater,
            favoriteCount = favoriteCount,
            viewCount = viewCount,
            id = id,
            version = version,
            title = title,
            seriesTitle = seriesTitle,
            openDate = openDate,
            isRelationEpisode = isRelationEpisode,
            createdAt = createdAt,
        )
    }

    /**
     * Writes all seventeen names in options order, each name before its value. A null field goes
     * through its adapter as a JSON null, which the writer drops along with its name unless it is
     * set to serialize nulls.
     */
    override fun toJson(writer: JsonWriter, value_: ApiHomeComponentEntity.ContentsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("content")
        nullableApiContentEntityAdapter.toJson(writer, value_.content)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value_.rank)
        writer.name("resume")
        nullableResumeEntityAdapter.toJson(writer, value_.resume)
        writer.name("thumbnailURL")
        nullableStringAdapter.toJson(writer, value_.thumbnailURL)
        writer.name("isFavorite")
        nullableBooleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("targetURL")
        nullableStringAdapter.toJson(writer, value_.targetURL)
        writer.name("isLater")
        nullableBooleanAdapter.toJson(writer, value_.isLater)
        writer.name("favoriteCount")
        nullableIntAdapter.toJson(writer, value_.favoriteCount)
        writer.name("viewCount")
        nullableIntAdapter.toJson(writer, value_.viewCount)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("seriesTitle")
        nullableStringAdapter.toJson(writer, value_.seriesTitle)
        writer.name("openDate")
        nullableStringAdapter.toJson(writer, value_.openDate)
        writer.name("isRelationEpisode")
        nullableBooleanAdapter.toJson(writer, value_.isRelationEpisode)
        writer.name("createdAt")
        nullableLongAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
