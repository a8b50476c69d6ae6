/*
 * Converts a chapter between a JSON object with "duration" (a long) and "title" (a string) and the
 * Chapter entity, reading through fromJson and writing through toJson. Both keys must be present
 * with non-null values when reading, and unknown keys are skipped. The two field adapters are
 * obtained once from the Moshi instance at construction and reused in both directions.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for CdnEpisodeContentDataEntity.Chapter
 */
class CdnEpisodeContentDataEntity_ChapterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CdnEpisodeContentDataEntity.Chapter>() {
    /**
     * The indices that selectName returns follow this order, so 0 is duration and 1 is title;
     * reordering these names means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "title")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "duration")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(CdnEpisodeContentDataEntity.Chapter)"

    override fun fromJson(reader: JsonReader): CdnEpisodeContentDataEntity.Chapter? {
        reader.beginObject()
        var duration: Long? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Absent keys leave their locals null and are reported through missingProperty; for
        // example, {"title":"A"} fails on duration.
        return CdnEpisodeContentDataEntity.Chapter(
            duration?:throw Util.missingProperty("duration", "duration", reader),
            title?:throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CdnEpisodeContentDataEntity.Chapter?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("duration"); longAdapter.toJson(writer, value_.duration)
        writer.name("title"); stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
