/*
 * Maps a JSON object with "text", "startAt" and "endAt" onto the Information entity and back.
 * Reading requires all three keys with non-null values and ignores any others, and writing emits
 * them in the same order. One long adapter serves both startAt and endAt, since they share a type.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for CdnEpisodeContentDataEntity.Information
 */
class CdnEpisodeContentDataEntity_InformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CdnEpisodeContentDataEntity.Information>() {
    /**
     * selectName returns 0, 1 or 2 in this order, which the when branches rely on; -1 marks any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "startAt", "endAt")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "startAt")

    override fun toString(): String = "GeneratedJsonAdapter(CdnEpisodeContentDataEntity.Information)"

    override fun fromJson(reader: JsonReader): CdnEpisodeContentDataEntity.Information? {
        reader.beginObject()
        var text: String? = null; var startAt: Long? = null; var endAt: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> startAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "startAt", reader)
                2 -> endAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt", "endAt", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // endObject must follow the loop so that the reader is past the closing brace before the
        // entity is built.
        reader.endObject()
        // Each missing key throws missingProperty, and the checks run in argument order, so an
        // object lacking both text and endAt reports text first.
        return CdnEpisodeContentDataEntity.Information(
            text?:throw Util.missingProperty("text", "text", reader),
            startAt?:throw Util.missingProperty("startAt", "startAt", reader),
            endAt?:throw Util.missingProperty("endAt", "endAt", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CdnEpisodeContentDataEntity.Information?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text"); stringAdapter.toJson(writer, value_.text)
        writer.name("startAt"); longAdapter.toJson(writer, value_.startAt)
        writer.name("endAt"); longAdapter.toJson(writer, value_.endAt)
        writer.endObject()
    }
}
