/*
 * Maps the Tag entity to and from a JSON object with "id" and "name" strings. Absent or null
 * values do not throw here; each one stays null, so {"id":"x"} reads as Tag("x", null). Unknown
 * keys are skipped.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JsonAdapter for CdnEpisodeContentDataEntity.Tag
 */
class CdnEpisodeContentDataEntity_TagJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CdnEpisodeContentDataEntity.Tag>() {
    /**
     * 0 selects id and 1 selects name, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(CdnEpisodeContentDataEntity.Tag)"

    override fun fromJson(reader: JsonReader): CdnEpisodeContentDataEntity.Tag? {
        reader.beginObject()
        var id: String? = null; var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When a key repeats, the last value read is kept.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return CdnEpisodeContentDataEntity.Tag(id, name)
    }

    override fun toJson(writer: JsonWriter, value_: CdnEpisodeContentDataEntity.Tag?) {
        // A null Tag is rejected, so callers with nullable values must go through nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name"); nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
