/*
 * Converts SeasonEpisodesEntity to and from a JSON object with the keys seasonTitle, hasNext and
 * contents. fromJson reads keys in any order through the options table and hands each value to a
 * child adapter fetched from Moshi when the adapter is built. toJson writes the same three keys in
 * a fixed order. An explicit null or an absent key makes reading fail, and unknown keys are
 * skipped.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SeasonEpisodesEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeasonEpisodesEntity>() {
    /**
     * selectName returns the position of a matched name in this list, so the 0, 1 and 2 branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seasonTitle", "hasNext",
        "contents")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "seasonTitle")

    /**
     * The primitive boolean type is used, so hasNext can never be null, and a JSON null for it is
     * rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasNext")

    private val mutableListOfEpisodeAdapter: JsonAdapter<MutableList<SeasonEpisodesEntity.Episode>>
            = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        SeasonEpisodesEntity.Episode::class.java), emptySet(), "contents")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("SeasonEpisodesEntity").append(')') }

    override fun fromJson(reader: JsonReader): SeasonEpisodesEntity {
        var seasonTitle: String? = null
        var hasNext: Boolean? = null
        var contents: MutableList<SeasonEpisodesEntity.Episode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key appears twice, the later value overwrites the earlier one, because each
                // branch simply reassigns its local.
                0 -> seasonTitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonTitle", "seasonTitle", reader)
                1 -> hasNext = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext", "hasNext", reader)
                2 -> contents = this.mutableListOfEpisodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents", "contents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names need both calls, one to skip the name and one to skip its
                    // value, including any nested object or array, so that the reader stays
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty here, which
        // is separate from unexpectedNull for an explicit null; for example,
        // {"seasonTitle":"a","hasNext":true} fails on contents.
        return SeasonEpisodesEntity(
            seasonTitle = seasonTitle ?: throw Util.missingProperty("seasonTitle", "seasonTitle", reader),
            hasNext = hasNext ?: throw Util.missingProperty("hasNext", "hasNext", reader),
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SeasonEpisodesEntity?) {
        if (value_ == null) {
            // A null value is refused outright rather than written as JSON null; callers must use
            // the nullSafe wrapper to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seasonTitle")
        this.stringAdapter.toJson(writer, value_.seasonTitle)
        writer.name("hasNext")
        this.booleanAdapter.toJson(writer, value_.hasNext)
        writer.name("contents")
        this.mutableListOfEpisodeAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
