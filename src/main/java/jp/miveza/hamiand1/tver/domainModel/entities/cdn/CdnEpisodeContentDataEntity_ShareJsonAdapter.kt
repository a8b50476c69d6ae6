/*
 * Reads and writes the Share entity as a JSON object with optional "text" and "url" strings.
 * Unlike the adapters for required fields, nothing here throws for absent or null values: each
 * field simply stays null, so {} reads as Share(null, null). Unknown keys are skipped.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JsonAdapter for CdnEpisodeContentDataEntity.Share
 */
class CdnEpisodeContentDataEntity_ShareJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CdnEpisodeContentDataEntity.Share>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url")
    /**
     * One nullable string adapter serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(CdnEpisodeContentDataEntity.Share)"

    override fun fromJson(reader: JsonReader): CdnEpisodeContentDataEntity.Share? {
        reader.beginObject()
        var text: String? = null; var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null, or a later duplicate key, replaces any value read earlier.
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return CdnEpisodeContentDataEntity.Share(text, url)
    }

    override fun toJson(writer: JsonWriter, value_: CdnEpisodeContentDataEntity.Share?) {
        // A null entity is rejected here, so callers that may pass null must use nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text"); nullableStringAdapter.toJson(writer, value_.text)
        writer.name("url"); nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
