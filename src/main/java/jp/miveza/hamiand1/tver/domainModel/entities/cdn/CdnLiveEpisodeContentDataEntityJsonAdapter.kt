/*
 * Converts the live-episode content object between JSON and CdnLiveEpisodeContentDataEntity using
 * Moshi's streaming reader and writer. Reading walks the object once and matches each key by its
 * position in the options table. It fills one local per field through a per-type delegate adapter,
 * then builds the entity, failing if a required field never appeared. Writing emits all 21 fields
 * in a fixed order through the same delegates. Fields of one type share a delegate, so the options
 * table, the when branches and the toJson sequence must be kept aligned whenever a field is added
 * or renamed.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 *
 * 自動生成用クラス
 *
 */
class CdnLiveEpisodeContentDataEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CdnLiveEpisodeContentDataEntity>() {

    /**
     * Key table for selectName; a key's position is its branch number in fromJson, so id is 0 and
     * episodeSponsor is 20, and inserting or reordering a key without renumbering the branches
     * routes values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "version", "dvrVideo", "liveVideo", "title", "seriesID", "description", "no",
        "broadcastProviderLabel", "broadcastDateLabel", "broadcastChannelID", "productionProviderLabel",
        "copyright", "dvr", "share", "viewStatus", "mrss", "svod", "vrAccountID", "openAnnounceDescription",
        "episodeSponsor"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )

    /**
     * Looked up by primitive type because version is a non-null Int; a JSON null reaching it is
     * rejected in fromJson.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(), "version"
    )

    /**
     * Shared by dvrVideo and liveVideo, which are both required Video objects.
     */
    private val videoAdapter = moshi.adapter<CdnLiveEpisodeContentDataEntity.Video>(
        CdnLiveEpisodeContentDataEntity.Video::class.java, emptySet(), "dvrVideo"
    )

    /**
     * Same String type as stringAdapter, but used for fields whose null is kept: seriesID,
     * description, broadcastChannelID, vrAccountID, openAnnounceDescription and episodeSponsor.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "seriesID"
    )

    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!, emptySet(), "no"
    )

    private val dVRAdapter = moshi.adapter<CdnLiveEpisodeContentDataEntity.DVR>(
        CdnLiveEpisodeContentDataEntity.DVR::class.java, emptySet(), "dvr"
    )

    private val nullableShareAdapter = moshi.adapter<CdnLiveEpisodeContentDataEntity.Share?>(
        CdnLiveEpisodeContentDataEntity.Share::class.java, emptySet(), "share"
    )

    private val viewStatusAdapter = moshi.adapter<CdnLiveEpisodeContentDataEntity.ViewStatus>(
        CdnLiveEpisodeContentDataEntity.ViewStatus::class.java, emptySet(), "viewStatus"
    )

    private val nullableMrssAdapter = moshi.adapter<CdnLiveEpisodeContentDataEntity.Mrss?>(
        CdnLiveEpisodeContentDataEntity.Mrss::class.java, emptySet(), "mrss"
    )

    /**
     * List<SVodData> needs a parameterized type so Moshi can pick an element adapter; a null or
     * absent svod stays null rather than becoming an empty list.
     */
    private val nullableListOfSVodDataAdapter = moshi.adapter<List<SVodData>?>(
        Types.newParameterizedType(List::class.java, SVodData::class.java), emptySet(), "svod"
    )

    override fun toString(): String {
        // 53 is the exact length of the result: 21 characters for the prefix, 31 for the class
        // name and 1 for the closing parenthesis.
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("CdnLiveEpisodeContentDataEntity").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CdnLiveEpisodeContentDataEntity {
        reader.beginObject()
        // Each local starts as null to mean not seen yet; required fields are checked against this
        // after the loop, so null is never accepted as a read result for them.
        var id: String? = null
        var version: Int? = null
        var dvrVideo: CdnLiveEpisodeContentDataEntity.Video? = null
        var liveVideo: CdnLiveEpisodeContentDataEntity.Video? = null
        var title: String? = null
        var seriesID: String? = null
        var description: String? = null
        var no: Long? = null
        var broadcastProviderLabel: String? = null
        var broadcastDateLabel: String? = null
        var broadcastChannelID: String? = null
        var productionProviderLabel: String? = null
        var copyright: String? = null
        var dvr: CdnLiveEpisodeContentDataEntity.DVR? = null
        var share: CdnLiveEpisodeContentDataEntity.Share? = null
        var viewStatus: CdnLiveEpisodeContentDataEntity.ViewStatus? = null
        var mrss: CdnLiveEpisodeContentDataEntity.Mrss? = null
        var svod: List<SVodData>? = null
        var vrAccountID: String? = null
        var openAnnounceDescription: String? = null
        var episodeSponsor: String? = null
        // Keys may arrive in any order; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required field present but JSON null: unexpectedNull builds a JsonDataException
                // naming the field and the reader path, and it is thrown at once.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> version = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("version", "version", reader)
                2 -> dvrVideo = videoAdapter.fromJson(reader)
                    ?: throw unexpectedNull("dvrVideo", "dvrVideo", reader)
                3 -> liveVideo = videoAdapter.fromJson(reader)
                    ?: throw unexpectedNull("liveVideo", "liveVideo", reader)
                4 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)
                // Nullable fields take the value as read, so an explicit null and a missing key
                // end up the same.
                5 -> seriesID = nullableStringAdapter.fromJson(reader)
                6 -> description = nullableStringAdapter.fromJson(reader)
                7 -> no = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("no", "no", reader)
                8 -> broadcastProviderLabel = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("broadcastProviderLabel",
                            "broadcastProviderLabel", reader)
                9 -> broadcastDateLabel = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("broadcastDateLabel",
                            "broadcastDateLabel", reader)
                10 -> broadcastChannelID = nullableStringAdapter.fromJson(reader)
                11 -> productionProviderLabel = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("productionProviderLabel",
                            "productionProviderLabel", reader)
                12 -> copyright = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("copyright", "copyright", reader)
                13 -> dvr = dVRAdapter.fromJson(reader)
                    ?: throw unexpectedNull("dvr", "dvr", reader)
                14 -> share = nullableShareAdapter.fromJson(reader)
                15 -> viewStatus = viewStatusAdapter.fromJson(reader)
                    ?: throw unexpectedNull("viewStatus", "viewStatus", reader)
                16 -> mrss = nullableMrssAdapter.fromJson(reader)
                17 -> svod = nullableListOfSVodDataAdapter.fromJson(reader)
                18 -> vrAccountID = nullableStringAdapter.fromJson(reader)
                19 -> openAnnounceDescription = nullableStringAdapter.fromJson(reader)
                20 -> episodeSponsor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: selectName returned -1 without consuming the name, so both the
                    // name and its whole value, nested or not, are skipped to keep the reader in
                    // step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace first; only after that are required fields checked.
        reader.endObject()
        // A required field still null here was never in the JSON, and the first such field in
        // argument order is reported, e.g. an object lacking both title and no fails on title.
        return CdnLiveEpisodeContentDataEntity(
            id = id ?: throw missingProperty("id", "id", reader),
            version = version ?: throw missingProperty("version", "version", reader),
            dvrVideo = dvrVideo ?: throw missingProperty("dvrVideo", "dvrVideo", reader),
            liveVideo = liveVideo ?: throw missingProperty("liveVideo", "liveVideo", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            seriesID = seriesID,
            description = description,
            no = no ?: throw missingProperty("no", "no", reader),
            broadcastProviderLabel = broadcastProviderLabel ?: throw missingProperty("broadcastProviderLabel",
                    "broadcastProviderLabel", reader),
            broadcastDateLabel = broadcastDateLabel ?: throw missingProperty("broadcastDateLabel",
                    "broadcastDateLabel", reader),
            broadcastChannelID = broadcastChannelID,
            productionProviderLabel = productionProviderLabel ?: throw missingProperty("productionProviderLabel",
                    "productionProviderLabel", reader),
            copyright = copyright ?: throw missingProperty("copyright", "copyright", reader),
            dvr = dvr ?: throw missingProperty("dvr", "dvr", reader),
            share = share,
            viewStatus = viewStatus ?: throw missingProperty("viewStatus", "viewStatus", reader),
            mrss = mrss,
            svod = svod,
            vrAccountID = vrAccountID,
            openAnnounceDescription = openAnnounceDescription,
            episodeSponsor = episodeSponsor
        )
    }

    /**
     * Writes every property with the same delegates used for reading and in the same order as the
     * options table, so the output carries every key fromJson requires.
     */
    override fun toJson(writer: JsonWriter, value_: CdnLiveEpisodeContentDataEntity?) {
        if (value_ == null) {
            // A null entity is refused rather than written as JSON null; callers who need that
            // wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("dvrVideo")
        videoAdapter.toJson(writer, value_.dvrVideo)
        writer.name("liveVideo")
        videoAdapter.toJson(writer, value_.liveVideo)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("seriesID")
        // A null nullable field is handed to the writer as null; whether its key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.seriesID)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("no")
        longAdapter.toJson(writer, value_.no)
        writer.name("broadcastProviderLabel")
        stringAdapter.toJson(writer, value_.broadcastProviderLabel)
        writer.name("broadcastDateLabel")
        stringAdapter.toJson(writer, value_.broadcastDateLabel)
        writer.name("broadcastChannelID")
        nullableStringAdapter.toJson(writer, value_.broadcastChannelID)
        writer.name("productionProviderLabel")
        stringAdapter.toJson(writer, value_.productionProviderLabel)
        writer.name("copyright")
        stringAdapter.toJson(writer, value_.copyright)
        writer.name("dvr")
        dVRAdapter.toJson(writer, value_.dvr)
        writer.name("share")
        nullableShareAdapter.toJson(writer, value_.share)
        writer.name("viewStatus")
        viewStatusAdapter.toJson(writer, value_.viewStatus)
        writer.name("mrss")
        nullableMrssAdapter.toJson(writer, value_.mrss)
        writer.name("svod")
        nullableListOfSVodDataAdapter.toJson(writer, value_.svod)
        writer.name("vrAccountID")
        nullableStringAdapter.toJson(writer, value_.vrAccountID)
        writer.name("openAnnounceDescription")
        nullableStringAdapter.toJson(writer, value_.openAnnounceDescription)
        writer.name("episodeSponsor")
        nullableStringAdapter.toJson(writer, value_.episodeSponsor)
        writer.endObject()
    }
}
