/*
 * Reads and writes a TagGroup as a JSON object whose optional "weekday", "broadcaster" and "genre"
 * keys each hold a nested Tag object. The nested objects are handed to whatever Tag adapter the
 * Moshi instance supplies, so this class handles only the outer object. All three fields may be
 * absent or null, which leaves them null in the entity, and unknown keys are skipped.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JsonAdapter for CdnEpisodeContentDataEntity.TagGroup
 */
class CdnEpisodeContentDataEntity_TagGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CdnEpisodeContentDataEntity.TagGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("weekday", "broadcaster", "genre")
    /**
     * Fetched once at construction and shared by all three keys.
     */
    private val nullableTagAdapter: JsonAdapter<CdnEpisodeContentDataEntity.Tag?> =
        moshi.adapter(CdnEpisodeContentDataEntity.Tag::class.java, emptySet(), "weekday")

    override fun toString(): String = "GeneratedJsonAdapter(CdnEpisodeContentDataEntity.TagGroup)"

    override fun fromJson(reader: JsonReader): CdnEpisodeContentDataEntity.TagGroup? {
        reader.beginObject()
        var weekday: CdnEpisodeContentDataEntity.Tag? = null
        var broadcaster: CdnEpisodeContentDataEntity.Tag? = null
        var genre: CdnEpisodeContentDataEntity.Tag? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> weekday = nullableTagAdapter.fromJson(reader)
                1 -> broadcaster = nullableTagAdapter.fromJson(reader)
                2 -> genre = nullableTagAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An empty object {} yields a TagGroup with all three fields null.
        return CdnEpisodeContentDataEntity.TagGroup(weekday, broadcaster, genre)
    }

    override fun toJson(writer: JsonWriter, value_: CdnEpisodeContentDataEntity.TagGroup?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Null fields are passed to the Tag adapter as well rather than being skipped here.
        writer.name("weekday"); nullableTagAdapter.toJson(writer, value_.weekday)
        writer.name("broadcaster"); nullableTagAdapter.toJson(writer, value_.broadcaster)
        writer.name("genre"); nullableTagAdapter.toJson(writer, value_.genre)
        writer.endObject()
    }
}
