/*
 * Converts CdnEpisodeContentDataEntity to and from JSON with Moshi's streaming reader and writer.
 * The constructor asks the Moshi instance once for an adapter per property type, and both
 * directions reuse those adapters. fromJson walks the object's keys in any order and matches each
 * against a fixed name table. It stores decoded values in locals and only then builds the entity,
 * throwing when a required property was null or never appeared. toJson writes all twenty
 * properties in the same fixed order, passing nullable properties through adapters typed to accept
 * null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Every adapter below is built while this constructor runs, so the given Moshi must already be
 * able to supply adapters for each nested entity type and for SVodData, or construction fails.
 */
class CdnEpisodeContentDataEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CdnEpisodeContentDataEntity>() {
    /**
     * The position of each name is the index selectName returns, and the when in fromJson relies
     * on it: 0 is id and 19 is svod. A new key must be appended together with a matching branch.
     * Inserting or reordering names shifts every later index and sends values to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "version",
        "video",
        "streaks",
        "seriesID",
        "title",
        "description",
        "broadcastProviderLabel",
        "broadcastDateLabel",
        "broadcastProviderID",
        "productionProviderLabel",
        "isSubtitle",
        "copyright",
        "isSimul",
        "viewStatus",
        "isAllowCast",
        "share",
        "information",
        "tags",
        "svod",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )
    /**
     * Requested as the primitive int type, so a JSON null for version is refused by the reader
     * inside this adapter before the null check in fromJson runs.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "version",
    )
    private val videoAdapter: JsonAdapter<CdnEpisodeContentDataEntity.Video> = moshi.adapter(
        CdnEpisodeContentDataEntity.Video::class.java,
        emptySet(),
        "video",
    )
    /**
     * Typed as nullable so that fromJson can store a JSON null for streaks without error; the same
     * holds for the share, information, tags and svod adapters below.
     */
    private val nullableStreaksAdapter: JsonAdapter<CdnEpisodeContentDataEntity.Streaks?> =
        moshi.adapter(
            CdnEpisodeContentDataEntity.Streaks::class.java,
            emptySet(),
            "streaks",
        )
    /**
     * Obtained exactly like stringAdapter. The difference lies in fromJson, where values read
     * through it are not null-checked, so description may be null or missing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )
    /**
     * Primitive boolean, used for both isSubtitle and isAllowCast; as with version, a JSON null is
     * refused by the reader here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isSubtitle",
    )
    /**
     * The boxed Boolean type is requested so that a JSON null for isSimul decodes to null instead
     * of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isSimul",
    )
    private val viewStatusAdapter: JsonAdapter<CdnEpisodeContentDataEntity.ViewStatus> =
        moshi.adapter(
            CdnEpisodeContentDataEntity.ViewStatus::class.java,
            emptySet(),
            "viewStatus",
        )
    private val nullableShareAdapter: JsonAdapter<CdnEpisodeContentDataEntity.Share?> =
        moshi.adapter(
            CdnEpisodeContentDataEntity.Share::class.java,
            emptySet(),
            "share",
        )

    private val nullableInformationAdapter: JsonAdapter<CdnEpisodeContentDataEntity.Information?> =
        moshi.adapter(
            CdnEpisodeContentDataEntity.Information::class.java,
            emptySet(),
            "information",
        )
    private val nullableTagGroupAdapter: JsonAdapter<CdnEpisodeContentDataEntity.TagGroup?> =
        moshi.adapter(
            CdnEpisodeContentDataEntity.TagGroup::class.java,
            emptySet(),
            "tags",
        )
    /**
     * A class literal cannot carry a type argument, so the List<SVodData> type is built with
     * Types.newParameterizedType; an empty JSON array yields an empty list.
     */
    private val nullableListOfSVodDataAdapter:
            JsonAdapter<List<SVodData>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SVodData::class.java),
        emptySet(),
        "svod",
    )

    /**
     * Produces GeneratedJsonAdapter(CdnEpisodeContentDataEntity); 49 is only the builder's
     * starting capacity and does not limit the text.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CdnEpisodeContentDataEntity")
        append(')')
    }

    /**
     * Every local below starts as null, meaning not yet seen. Each key's value overwrites its
     * local, so if a key appears twice the later value wins. Required properties are checked
     * twice: a JSON null is rejected when it is read, and a key that never appeared is rejected
     * when the entity is built.
     */
    override fun fromJson(reader: JsonReader): CdnEpisodeContentDataEntity {
        var id: String? = null
        var version: Int? = null
        var video: CdnEpisodeContentDataEntity.Video? = null
        var streaks: CdnEpisodeContentDataEntity.Streaks? = null
        var seriesID: String? = null
        var title: String? = null
        var description: String? = null
        var broadcastProviderLabel: String? = null
        var broadcastDateLabel: String? = null
        var broadcastProviderID: String? = null
        var productionProviderLabel: String? = null
        var isSubtitle: Boolean? = null
        var copyright: String? = null
        var isSimul: Boolean? = null
        var viewStatus: CdnEpisodeContentDataEntity.ViewStatus? = null
        var isAllowCast: Boolean? = null
        var share: CdnEpisodeContentDataEntity.Share? = null
        var information: CdnEpisodeContentDataEntity.Information? = null
        var tags: CdnEpisodeContentDataEntity.TagGroup? = null
        var svod: List<SVodData>? = null
        // The input must be a JSON object; an array, a scalar or null at this position makes the
        // reader throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, nested content included,
                    // so extra fields in the payload are ignored and do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                // unexpectedNull reports a key that is present with a null value, naming the
                // property and the reader's current path; the required branches below follow the
                // same pattern.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                }

                1 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull(
                            "version",
                            "version",
                            reader,
                        )
                    }
                }

                2 -> {
                    video = videoAdapter.fromJson(reader)
                    if (video == null) {
                        throw Util.unexpectedNull(
                            "video",
                            "video",
                            reader,
                        )
                    }
                }

                // Optional property: a JSON null and an absent key both leave streaks null, so the
                // entity cannot tell them apart; description, isSimul, share, information, tags
                // and svod behave the same way.
                3 -> {
                    streaks = nullableStreaksAdapter.fromJson(reader)
                }

                4 -> {
                    seriesID = stringAdapter.fromJson(reader)
                    if (seriesID == null) {
                        throw Util.unexpectedNull(
                            "seriesID",
                            "seriesID",
                            reader,
                        )
                    }
                }

                5 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                    }
                }

                6 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    broadcastProviderLabel = stringAdapter.fromJson(reader)
                    if (broadcastProviderLabel == null) {
                        throw Util.unexpectedNull(
                            "broadcastProviderLabel",
                            "broadcastProviderLabel",
                            reader,
                        )
                    }
                }

                8 -> {
                    broadcastDateLabel = stringAdapter.fromJson(reader)
                    if (broadcastDateLabel == null) {
                        throw Util.unexpectedNull(
                            "broadcastDateLabel",
                            "broadcastDateLabel",
                            reader,
                        )
                    }
                }

                9 -> {
                    broadcastProviderID = stringAdapter.fromJson(reader)
                    if (broadcastProviderID == null) {
                        throw Util.unexpectedNull(
                            "broadcastProviderID",
                            "broadcastProviderID",
                            reader,
                        )
                    }
                }

                10 -> {
                    productionProviderLabel = stringAdapter.fromJson(reader)
                    if (productionProviderLabel == null) {
                        throw Util.unexpectedNull(
                            "productionProviderLabel",
                            "productionProviderLabel",
                            reader,
                        )
                    }
                }

                11 -> {
                    isSubtitle = booleanAdapter.fromJson(reader)
                    if (isSubtitle == null) {
                        throw Util.unexpectedNull(
                            "isSubtitle",
                            "isSubtitle",
                            reader,
                        )
                    }
                }

                12 -> {
                    copyright = stringAdapter.fromJson(reader)
                    if (copyright == null) {
                        throw Util.unexpectedNull(
                            "copyright",
                            "copyright",
                            reader,
                        )
                    }
                }

                13 -> {
                    isSimul = nullableBooleanAdapter.fromJson(reader)
                }

                14 -> {
                    viewStatus = viewStatusAdapter.fromJson(reader)
                    if (viewStatus == null) {
                        throw Util.unexpectedNull(
                            "viewStatus",
                            "viewStatus",
                            reader,
                        )
                    }
                }

                15 -> {
                    // isAllowCast reuses the primitive booleanAdapter, so it is required in the
                    // same way as isSubtitle.
                    isAllowCast = booleanAdapter.fromJson(reader)
                    if (isAllowCast == null) {
                        throw Util.unexpectedNull(
                            "isAllowCast",
                            "isAllowCast",
                            reader,
                        )
                    }
                }

                16 -> {
                    share = nullableShareAdapter.fromJson(reader)
                }

                17 -> {
                    information = nullableInformationAdapter.fromJson(reader)
                }

                18 -> {
                    tags = nullableTagGroupAdapter.fromJson(reader)
                }

                19 -> {
                    svod = nullableListOfSVodDataAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace; the whole object must be read before the entity is built.
        reader.endObject()
        // Missing required keys are reported here by missingProperty, one at a time in parameter
        // order. For example, {"id":"a"} passes the loop and then fails at version, the first
        // required property still null. Optional properties are passed through as they are.
        return CdnEpisodeContentDataEntity(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            ),
            version = version ?: throw Util.missingProperty(
                "version",
                "version",
                reader,
            ),
            video = video ?: throw Util.missingProperty(
                "video",
                "video",
                reader,
            ),
            streaks = streaks,
            seriesID = seriesID ?: throw Util.missingProperty(
                "seriesID",
                "seriesID",
                reader,
            ),
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader,
            ),
            description = description,
            broadcastProviderLabel = broadcastProviderLabel ?: throw Util.missingProperty(
                "broadcastProviderLabel",
                "broadcastProviderLabel",
                reader,
            ),
            broadcastDateLabel = broadcastDateLabel ?: throw Util.missingProperty(
                "broadcastDateLabel",
                "broadcastDateLabel",
                reader,
            ),
            broadcastProviderID = broadcastProviderID ?: throw Util.missingProperty(
                "broadcastProviderID",
                "broadcastProviderID",
                reader,
            ),
            productionProviderLabel = productionProviderLabel ?: throw Util.missingProperty(
                "productionProviderLabel",
                "productionProviderLabel",
                reader,
            ),
            isSubtitle = isSubtitle ?: throw Util.missingProperty(
                "isSubtitle",
                "isSubtitle",
                reader,
            ),
            copyright = copyright ?: throw Util.missingProperty(
                "copyright",
                "copyright",
                reader,
            ),
            isSimul = isSimul,
            viewStatus = viewStatus ?: throw Util.missingProperty(
                "viewStatus",
                "viewStatus",
                reader,
            ),
            isAllowCast = isAllowCast ?: throw Util.missingProperty(
                "isAllowCast",
                "isAllowCast",
                reader,
            ),
            share = share,
            information = information,
            tags = tags,
            svod = svod,
        )
    }

    /**
     * A null entity is refused with NullPointerException and is never written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CdnEpisodeContentDataEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order of options and match the names fromJson looks up; each
        // value goes through the same adapter used to read it.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value.id,
        )
        writer.name("version")
        intAdapter.toJson(
            writer,
            value.version,
        )
        writer.name("video")
        videoAdapter.toJson(
            writer,
            value.video,
        )
        // A null streaks goes through the nullable adapter as a JSON null; whether the name and
        // the null appear in the output depends on the writer's serializeNulls setting.
        writer.name("streaks")
        nullableStreaksAdapter.toJson(
            writer,
            value.streaks,
        )
        writer.name("seriesID")
        stringAdapter.toJson(
            writer,
            value.seriesID,
        )
        writer.name("title")
        stringAdapter.toJson(
            writer,
            value.title,
        )
        writer.name("description")
        nullableStringAdapter.toJson(
            writer,
            value.description,
        )
        writer.name("broadcastProviderLabel")
        stringAdapter.toJson(
            writer,
            value.broadcastProviderLabel,
        )
        writer.name("broadcastDateLabel")
        stringAdapter.toJson(
            writer,
            value.broadcastDateLabel,
        )
        writer.name("broadcastProviderID")
        stringAdapter.toJson(
            writer,
            value.broadcastProviderID,
        )
        writer.name("productionProviderLabel")
        stringAdapter.toJson(
            writer,
            value.productionProviderLabel,
        )
        writer.name("isSubtitle")
        booleanAdapter.toJson(
            writer,
            value.isSubtitle,
        )
        writer.name("copyright")
        stringAdapter.toJson(
            writer,
            value.copyright,
        )
        writer.name("isSimul")
        nullableBooleanAdapter.toJson(
            writer,
            value.isSimul,
        )
        writer.name("viewStatus")
        viewStatusAdapter.toJson(
            writer,
            value.viewStatus,
        )
        writer.name("isAllowCast")
        booleanAdapter.toJson(
            writer,
            value.isAllowCast,
        )
        writer.name("share")
        nullableShareAdapter.toJson(
            writer,
            value.share,
        )
        writer.name("information")
        nullableInformationAdapter.toJson(
            writer,
            value.information,
        )
        writer.name("tags")
        nullableTagGroupAdapter.toJson(
            writer,
            value.tags,
        )
        writer.name("svod")
        nullableListOfSVodDataAdapter.toJson(
            writer,
            value.svod,
        )
        // Closes the object opened above, after every property has been written between the two
        // calls.
        writer.endObject()
    }
}
