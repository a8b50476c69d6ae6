/*
 * Converts the Streaks entity to and from a JSON object holding three string identifiers,
 * "videoRefID", "mediaID" and "projectID". fromJson walks the object key by key, filling one local
 * for each recognised key and skipping the rest. It then builds the entity only if all three keys
 * were seen with non-null values. toJson writes the same three keys in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for CdnEpisodeContentDataEntity.Streaks
 */
class CdnEpisodeContentDataEntity_StreaksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CdnEpisodeContentDataEntity.Streaks>() {
    /**
     * Key names must match exactly, including case; "videoRefId" would fall to the -1 branch and
     * be skipped, leaving videoRefID missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videoRefID", "mediaID", "projectID")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "videoRefID")

    override fun toString(): String = "GeneratedJsonAdapter(CdnEpisodeContentDataEntity.Streaks)"

    override fun fromJson(reader: JsonReader): CdnEpisodeContentDataEntity.Streaks? {
        reader.beginObject()
        var videoRefID: String? = null; var mediaID: String? = null; var projectID: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> videoRefID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoRefID", "videoRefID", reader)
                1 -> mediaID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaID", "mediaID", reader)
                // A null returned for any identifier stops parsing at once through unexpectedNull,
                // before any later keys are read.
                2 -> projectID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectID", "projectID", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Reaching this point with a local still null means that key never appeared, and
        // missingProperty reports it.
        return CdnEpisodeContentDataEntity.Streaks(
            videoRefID?:throw Util.missingProperty("videoRefID", "videoRefID", reader),
            mediaID?:throw Util.missingProperty("mediaID", "mediaID", reader),
            projectID?:throw Util.missingProperty("projectID", "projectID", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CdnEpisodeContentDataEntity.Streaks?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("videoRefID"); stringAdapter.toJson(writer, value_.videoRefID)
        writer.name("mediaID"); stringAdapter.toJson(writer, value_.mediaID)
        writer.name("projectID"); stringAdapter.toJson(writer, value_.projectID)
        writer.endObject()
    }
}
